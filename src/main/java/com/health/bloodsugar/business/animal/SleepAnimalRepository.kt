/*
 * Picks the sleep animal whose rules best fit a user's sleep records and fills it with averages,
 * report rows, hit-day counts and the records themselves. findDataByTargetDay and loadHistoryData
 * read sleep records grouped by the DAO and pass each chosen group to
 * combineAnimalAndSleepEntityData for matching. loadSleepAnimal supplies the animal definitions
 * from a local table, refreshed from the network once the cached rows are more than a day old.
 * When there are no animals, no groups or no group for the target time, getSimulationAnimalData
 * fills the first animal with sample data from ReportViewModel and tags it with dataType instead.
 * All database and network work runs on Dispatchers.IO.
 */
package com.health.bloodsugar.business.animal

import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepAnimalEntity
import com.health.bloodsugar.dp.table.SleepEntity
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.ui.main.report.model.ReportSleepEntity
import com.health.bloodsugar.ui.main.report.viewmodel.ReportViewModel
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.logDebugWithTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.max

/**
 * 官方睡眠动物 加工处理
 */
object SleepAnimalRepository {

    /**
     * 查找对应的动物与当前用户的关系
     */
    private suspend fun combineAnimalAndSleepEntityData(
        inputSleepEntities: MutableList<SleepEntity>,
        animals: List<SleepAnimalEntity>,
        notNeedReport: Boolean,
        fillSleepEntitiesSizeTo7: Boolean
    ): SleepAnimalEntity? =
        withContext(Dispatchers.IO) {
            var commonList: MutableList<SleepAnimalEntity>?
            var data: SleepAnimalEntity? = null
            //入睡时间判断
            var inBedTimeDuration = 0L
            //时间判断
            var inBedTimeStart = 0
            // Sums durations in milliseconds and start times as minutes since midnight. For
            // example, starts at 23:30 and 00:30 add up to 1410 + 30 = 1440, averaging 720, so the
            // average start does not wrap around midnight.
            with(inputSleepEntities) {
                forEach { sleepEntity ->
                    inBedTimeDuration += sleepEntity.endTime - sleepEntity.startTime
                    inBedTimeStart += (DateUtils.getHourOfDay(sleepEntity.startTime) * 60 + DateUtils.getMinute(sleepEntity.startTime))
                }
            }
            // Both averages use integer division and are 0 for an empty list. For example, 7 h and
            // 8 h (25,200,000 and 28,800,000 ms) average to 27,000,000 ms.
            val inBedTimeAverageDuration = if (inputSleepEntities.size == 0) {
                0
            } else inBedTimeDuration / inputSleepEntities.size

            val inBedTimeAverageStartTime = if (inputSleepEntities.size == 0) {
                0
            } else inBedTimeStart / inputSleepEntities.size
            // Matching runs in stages. Animals whose duration range holds the average duration
            // come first. Only if none match is the start-time range tried, and then animals whose
            // begin and end times are both 0.
            commonList = animals.filter { it.isInDuration(inBedTimeAverageDuration) }.toMutableList()
            data = if (commonList.isEmpty()) {
                commonList = animals.filter { it.isInTimeRange(inBedTimeAverageStartTime) }
                    .toMutableList()
                if (commonList.isNullOrEmpty()) {
                    commonList = animals.filter { it.sleepEndTime == 0 && it.sleepBeginTime == 0 }
                        .toMutableList()
                    // Zero-time matches are returned as copies flagged isHitZeroTime. With several
                    // matches, the one with the smallest inDurationMinDifAbs wins.
                    if (commonList.isNullOrEmpty()) {
                        null
                    } else if (commonList.size == 1) {
                        // The flag is set on the copy, not on the element of animals.
                        commonList.firstOrNull()?.copy()?.apply {
                            this.isHitZeroTime = true
                        }
                    } else {
                        // 如果有多个，计算哪个最匹配
                        var difference = Int.MAX_VALUE
                        // animalIndex stays -1 only if no item's difference is below
                        // Int.MAX_VALUE. Because the comparison is strict, ties keep the earliest
                        // item.
                        var animalIndex = -1
                        commonList.forEachIndexed { i, item ->
                            val absDif = item.inDurationMinDifAbs(inBedTimeAverageDuration)
                            if (absDif < difference) {
                                difference = absDif.toInt()
                                animalIndex = i
                            }
                        }
                        if (animalIndex == -1)
                            commonList.firstOrNull()?.copy()?.apply {
                                this.isHitZeroTime = true
                            }
                        else commonList[animalIndex].copy().apply { this.isHitZeroTime = true }
                    }
                } else if (commonList.size == 1) {
                    commonList.firstOrNull()?.copy()
                } else {
                    // 如果有多个，计算哪个最匹配
                    var difference = Int.MAX_VALUE
                    // The time-range stage uses the same closest-duration choice. The -1 fallback
                    // below returns the element of animals itself rather than a copy, so later
                    // writes to data land on that element.
                    var animalIndex = -1
                    commonList.forEachIndexed { i, item ->
                        val absDif = item.inDurationMinDifAbs(inBedTimeAverageDuration)
                        if (absDif < difference) {
                            difference = absDif.toInt()
                            animalIndex = i
                        }
                    }
                    if (animalIndex == -1) {
                        commonList.firstOrNull()
                    } else commonList[animalIndex].copy()
                }
            } else {
                // When several animals match by duration, the first one also in the time range is
                // preferred, then the first zero-time animal (flagged), then the first match.
                if (commonList.size == 1) {
                    commonList.firstOrNull()?.copy()
                } else {
                    (commonList.firstOrNull {
                        it.isInTimeRange(
                            inBedTimeAverageStartTime
                        )
                    }?.copy() ?: commonList.firstOrNull { it.sleepEndTime == 0 && it.sleepBeginTime == 0 }?.copy()?.apply { this.isHitZeroTime = true } ?: commonList.firstOrNull()?.copy())
                }
            }
            // data is null when no stage finds an animal, including when animals is empty; the
            // error is logged and null is returned.
            if (data == null) {
                //这是一个错误的处理
                logDebugWithTag("SleepAnimal>>>>数据匹配错误获取 list为空", "sleepdev")
                data
            } else {
                // realSize counts only the real records, because padding with placeholders happens
                // later in this method.
                data.realSize = inputSleepEntities.size
                data.inBedTimeAverageDuration = inBedTimeAverageDuration
                data.inBedTimeAverageStartTime = inBedTimeAverageStartTime as Int
                // Report rows and hit-day counts are built only when notNeedReport is false. The
                // prevAnimal and history paths pass true and skip both.
                if (!notNeedReport) {
                    if (inputSleepEntities.isNotEmpty()) {
                        val reportSleepEntities = withContext(Dispatchers.IO) {
                            //初始化分类源信息
                            val result: MutableList<List<ReportSleepEntity>> = mutableListOf()
                            //有数据的天信息
                            with(inputSleepEntities) {
                                forEach {
                                    //查询该条睡眠的分类事件
                                    val fetchAllSleepData1 =
                                        SQLDatabase.getDatabase().sleepDao
                                            .querySleepClassifyEvent(it.id)
                                    // A record with no classify events adds no row, so result can
                                    // hold fewer rows than there are input records before padding.
                                    if (fetchAllSleepData1.isNotEmpty()) {
                                        var averageConfidence = 0
                                        fetchAllSleepData1.forEach { item ->
                                            averageConfidence += item.confidence
                                        }
                                        // The score is the mean confidence, truncated. For
                                        // example, confidences 80, 85 and 90 give 255 / 3 = 85.
                                        val sleepClassify = (averageConfidence * 1f /
                                                fetchAllSleepData1.size).toInt()
                                        //表示有数据
                                        val sleepStartTime = it.startTime
                                        val sleepEndTime = it.endTime
                                        //保证数据冲突操作
                                        val sleepDuration
                                                = max(0L, sleepEndTime - sleepStartTime)


                                        var reportSleepEntity = ReportSleepEntity(
                                            it.id,
                                            0,
                                            0,
                                            sleepStartTime = sleepStartTime,
                                            sleepEndTime = sleepEndTime,
                                            sleepDuration = sleepDuration,
                                            score = sleepClassify
                                        )

                                        val reportSleepEntityGroup =
                                            listOf(
                                                reportSleepEntity,
                                            )

                                        result.add(reportSleepEntityGroup)
                                    }
                                }
                            }
                            // Pads up to seven rows with placeholder entries built with the flag
                            // argument true. More than seven real rows are kept as they are.
                            var size = result.size
                            //填充数据
                            while (size < 7) {
                                result.add(
                                    listOf(
                                        ReportSleepEntity(0L, 0, 0, true)
                                    )
                                )
                                size = result.size
                            }
                            result
                        }
                        data.reportSleepEntities = reportSleepEntities
                    }
                    if (inputSleepEntities.isNotEmpty()) {
                        with(inputSleepEntities) {
                            var durationSize = 0
                            var startDayTime = 0
                            this.forEach {
                                // Each record is checked against the chosen animal's own ranges.
                                // An animal chosen only by its start-time range can therefore
                                // still end up with hitDurationDay 0.
                                if (data.isInDuration((it.endTime - it.startTime))) {
                                    durationSize += 1
                                }
                                if (data.isInTimeRange((DateUtils.getHourOfDay(it.startTime) * 60 + DateUtils.getMinute(it.startTime)))) {
                                    startDayTime += 1
                                }
                            }
                            data.hitDurationDay = durationSize
                            data.hitTimeDay = startDayTime
                        }
                    }
                }
                // Padding appends SleepEntity placeholders to the list passed in; the callers
                // shown pass a fresh toMutableList() copy. Because the averages and hit counts are
                // computed before this step, the placeholders never affect them.
                if (fillSleepEntitiesSizeTo7) {
                    //需要补充到7天
                    while (inputSleepEntities.size < 7) {
                        inputSleepEntities.add(SleepEntity(0, 0, isEmptyEvent = true))
                    }
                }
                //业务数据匹配特征数据
                data.sleepEntities = inputSleepEntities
                data
            }
        }


    /**
     * 根据目标选择对应的时间戳
     * @param notUserFaceGroup 是否跳过报告数据的处理
     */
    suspend fun findDataByTargetDay(
        time: Long,
        notUserFaceGroup: Boolean,
        fetchOld: Boolean
    ): SleepAnimalEntity? =
        withContext(Dispatchers.IO) {
            // With no animals, simulation type 2 reloads the animals and returns null if there are
            // still none.
            val animals = loadSleepAnimal()
            if (animals.isNullOrEmpty()) {
                return@withContext getSimulationAnimalData(2)
            }
            val allLongSleepDataBy7 =
                SQLDatabase.getDatabase().sleepDao.loadAllLongSleepDataBy7DayGroup()
            if (allLongSleepDataBy7.isNullOrEmpty()) {
                // No grouped records at all gives simulation type 1.
                return@withContext getSimulationAnimalData(1)
            }
            //第一层过滤
            //1.过滤到最后一天的最后一个数据的时间段信息
            var sleepEntities: List<SleepEntity>? = null
            var findSleepEntities: List<SleepEntity>? = null
            //设置最后一天最后一个数据的时间段信息
            val maxTime =
                allLongSleepDataBy7.lastOrNull()?.lastOrNull()?.endTime ?: 0
            // Groups are searched only when the target is on a different day from maxTime and is
            // either earlier than it or the last group has at least seven records. Otherwise, for
            // example when the target falls on the day of the latest record, the last group is
            // used.
            if ((time < maxTime || allLongSleepDataBy7.last().size >= 7) && !DateUtils.isSameDay(time, maxTime)) {
                //需要过滤 过来到对应的数据信息
                if (time >= maxTime && (allLongSleepDataBy7.last().size == 7)) {
                    sleepEntities = listOf()
                    findSleepEntities = allLongSleepDataBy7.last()
                } else run loop@{
                    allLongSleepDataBy7.forEachIndexed { index, item ->
                        val startDayTime = DateUtils.getMinuteStart(item.first().endTime)
                        val endDayTime = if (index == allLongSleepDataBy7.size - 1) {
                            DateUtils.getDayEndMillis(item.last().endTime)
                        } else {
                            //这里使用下一天的第一个数据的时间 位与当前天的最后一个时间 再减一毫秒就是当前天的最后一个时
                            DateUtils.getMinuteStart(allLongSleepDataBy7[index + 1].first().endTime) - 1
                        }
                        if (startDayTime <= time && time <= endDayTime) {
                            sleepEntities = item
                            if (fetchOld) {
                                // The first group has no predecessor, so findSleepEntities stays
                                // null for it.
                                if (index != 0) {
                                    findSleepEntities = allLongSleepDataBy7[index - 1]
                                }
                            }
                            // Leaves run at the first matching group. If no group matches,
                            // sleepEntities stays null and the result is simulation type 3.
                            return@loop
                        }
                    }
                }
            } else {
                //否则使用最后一组数据
                sleepEntities = allLongSleepDataBy7.last()
                if (fetchOld) {
                    if (allLongSleepDataBy7.size > 1) {
                        findSleepEntities = allLongSleepDataBy7[allLongSleepDataBy7.size - 2]
                    }
                }
            }
            //表示这一堆是有数据的信息
            var animalData: SleepAnimalEntity?
            if (!sleepEntities.isNullOrEmpty()) {
                // The main animal honours notUserFaceGroup and is padded to seven records.
                // prevAnimal always skips the report and the padding.
                animalData =
                    combineAnimalAndSleepEntityData(
                        sleepEntities?.toMutableList()!!,
                        animals,
                        notUserFaceGroup,
                        true
                    )

                if (findSleepEntities != null && animalData != null) {
                    animalData.prevAnimal =
                        combineAnimalAndSleepEntityData(
                            findSleepEntities?.toMutableList()!!,
                            animals,
                            true,
                            false
                        )
                }
            } else {
                // In this branch prevAnimal comes from the last group even when fetchOld is false.
                animalData = getSimulationAnimalData(3)
                val toMutableList = allLongSleepDataBy7.lastOrNull()
                if (toMutableList != null && animalData != null) {
                    animalData.prevAnimal =
                        combineAnimalAndSleepEntityData(
                            toMutableList.toMutableList(),
                            animals,
                            true,
                            false
                        )
                }
            }

            animalData
        }

    /**
     * Builds one animal per group of exactly seven records, in reverse DAO order, with no report
     * rows, hit counts or padding. Returns null when there are no animals or the DAO returns null,
     * and leaves out groups that match no animal.
     */
    suspend fun loadHistoryData() = withContext(Dispatchers.IO) {
        val animals = loadSleepAnimal()
        if (animals.isNullOrEmpty()) {
            return@withContext null
        }
        val allLongSleepDataBy7 =
            SQLDatabase.getDatabase().sleepDao.loadAllLongSleepDataBy7DayGroup()
        if (allLongSleepDataBy7 == null) {
            return@withContext null
        }
        val complete7DaysData = allLongSleepDataBy7.filter { it.size == 7 }
        val reportList: MutableList<SleepAnimalEntity> = mutableListOf()
        //表示这一堆是有数据的信息
        complete7DaysData.reversed().forEach {
            val data = combineAnimalAndSleepEntityData(it.toMutableList(), animals, true, false)
            data?.let {   item-> reportList.add(item) }
        }
        reportList
    }

    /**
     * 模拟动物数据
     * 特殊分析
     */
    private suspend fun getSimulationAnimalData(type: Int) =
        withContext(Dispatchers.IO) {
            // Reloads animals rather than taking them from the caller, so this path can trigger
            // its own network refresh.
            val animals = loadSleepAnimal()
            if (animals.isNullOrEmpty()) {
                return@withContext null
            }
            // The first loaded animal itself is filled in and returned, not a copy.
            val firstOrNull = animals.firstOrNull()
            //获取虚拟的数据
            firstOrNull?.let {
                // Only the first entry of each sample group is used, with missing times read as 0.
                val entityData = ReportViewModel().sampleSleepData.first
                val sleepEntities = mutableListOf<SleepEntity>()
                entityData.forEach {
                    val firstOrNull1 = it.first()
                    sleepEntities.add(
                        SleepEntity(
                            firstOrNull1.sleepStartTime ?: 0,
                            firstOrNull1.sleepEndTime ?: 0,
                            false
                        )
                    )
                }
                withContext(Dispatchers.IO) {
                    //计算睡眠时间
                    var inBedTimeDuration = 0L
                    var inBedTimeStart = 0
                    sleepEntities.forEach { item ->
                        inBedTimeDuration += item.endTime - item.startTime
                        inBedTimeStart += (DateUtils.getHourOfDay(item.startTime) * 60 + DateUtils.getMinute(item.startTime))
                    }
                    // The averages are computed as in combineAnimalAndSleepEntityData. The hit-day
                    // counts are fixed at 6 and 5 rather than counted.
                    firstOrNull.realSize = sleepEntities.size
                    //入睡时间判断
                    firstOrNull.inBedTimeAverageDuration =
                        (inBedTimeDuration / sleepEntities.size)
                    //需要满足的天
                    firstOrNull.hitDurationDay = 6
                    firstOrNull.hitTimeDay = 5
                    firstOrNull.inBedTimeAverageStartTime =
                        (inBedTimeStart / sleepEntities.size)
                    firstOrNull.sleepEntities = sleepEntities
                    firstOrNull.reportSleepEntities = entityData
                    // dataType records the reason for sample data: 1 for no grouped records, 2 for
                    // no animals, 3 for no group matching the target time.
                    firstOrNull.dataType = type
                }
                firstOrNull
            }
        }

    /**
     * 获取睡眠的官方动物
     */
    suspend fun loadSleepAnimal(doingIt: (suspend (List<SleepAnimalEntity>?) -> Unit)? = null): List<SleepAnimalEntity>? =
        withContext(Dispatchers.IO) {
            val fetchSleepAnimalEntities =
                SQLDatabase.getDatabase().sleepAnimalDao.querySleepAnimalEntities()
            val currentTimeMillis = System.currentTimeMillis()
            // With an empty cache, the list is fetched synchronously with execute(). A network
            // exception, or a null or empty body, returns the empty cached value instead.
            if (fetchSleepAnimalEntities.isNullOrEmpty()) {
                var result: List<SleepAnimalEntity>?
                try {
                    result = NetApi.api.getAnimalList().execute().body()?.data?.list
                } catch (e: Exception) {
                    e.printStackTrace()
                    return@withContext fetchSleepAnimalEntities
                }
                if (result.isNullOrEmpty()) {
                    result = fetchSleepAnimalEntities
                } else {
                    //表示获取到了数据就默认是缓存有效期为1天
                    result.forEach { item -> item.updateTime = currentTimeMillis }
                    //更新本地缓存
                    try {
                        // The table is cleared before inserting. If clearing throws, the fetched
                        // list is returned without being written. An insert failure is only
                        // logged, and the fetched list is still returned.
                        SQLDatabase.getDatabase().sleepAnimalDao
                            .clear()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return@withContext result
                    }
                    //本次操作是将所有的数据全部替换处理
                    try {
                        SQLDatabase.getDatabase().sleepAnimalDao
                            .insertSleepAnimalEntity(*result.toTypedArray())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return@withContext result
            } else {
                // 24 h is 86,400,000 ms. Freshness is judged only from the first cached row's
                // updateTime.
                val durationTime = 24 * 60 * 60 * 1000
                // 如果大于
                if ((currentTimeMillis - fetchSleepAnimalEntities.first().updateTime) > durationTime) {
                    //说明数据过期了 需要更新本地数据
                    if (doingIt != null) {
                        //开始更新了
                        doingIt(fetchSleepAnimalEntities)
                    }
                    var result: List<SleepAnimalEntity>?
                    try {
                        result = NetApi.api.getAnimalList().execute().body()?.data?.list
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return@withContext fetchSleepAnimalEntities
                    }
                    //表示获取到了数据就默认是缓存有效期为1天
                    if (null == result) {
                        return@withContext null
                    }
                    result.forEach { item ->
                        item.updateTime = currentTimeMillis
                    }
                    //更新本地缓存
                    try {
                        SQLDatabase.getDatabase().sleepAnimalDao
                            .clear()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return@withContext result
                    }
                    //本次操作是将所有的数据全部替换处理
                    try {
                        SQLDatabase.getDatabase().sleepAnimalDao
                            .insertSleepAnimalEntity(*result.toTypedArray())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return@withContext result
                }
                // A cache younger than a day is returned without any network call.
                return@withContext fetchSleepAnimalEntities
            }
        }
}
