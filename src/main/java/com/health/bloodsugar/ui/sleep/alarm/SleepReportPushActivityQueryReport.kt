/*
 * Loads one day's sleep report for the push-report screen and passes it to the activity. With no
 * explicit time and no stored records, it shows the empty report. Otherwise it takes the first
 * long record and the first short record that fall within the day. It turns the long record's
 * classification events into a list of timed stages, marking undetected stretches with confidence
 * -1. It then loads snore data and calls showReport. Every UI call is switched to
 * Dispatchers.Main.
 */
package com.health.bloodsugar.ui.sleep.alarm

import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.model.SleepStagesBean
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.logDebug
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SleepReportPushActivity.queryReport(time: Long?) {
    val sleepDao = SQLDatabase.getDatabase().sleepDao
    // The stored record count is only checked when no explicit time was given
    if (time == null && sleepDao.loadCountAll() <= 0) {
        withContext(Dispatchers.Main) {
            showEmptyReport()
        }
        return
    }
    // The day window comes from the given time, or from the present moment when no time is given.
    val current = time ?: System.currentTimeMillis()
    val start = DateUtils.getStartOfDay(current)
    val end = DateUtils.getEndOfDay(current)
    val sleepEntities = sleepDao.queryLatestSleepDataByEndTime(start, end)
    val validSleepEntity = sleepEntities.firstOrNull()
    val sleepEntityShort = sleepDao.queryLatestSleepDataByEndTimeShort(start, end).firstOrNull()
    logDebug("sleepEntityShort $sleepEntityShort")
    if (validSleepEntity == null && sleepEntityShort == null) {
        withContext(Dispatchers.Main) {
            showNoSleepReport()
        }
        return
    }
    // When only a short record exists, start and end stay 0 and stageEvents is null, so
    // resultStages stays empty.
    var startTime = validSleepEntity?.startTime ?: 0L
    var endTime = validSleepEntity?.endTime ?: 0L
    val stageEvents = validSleepEntity?.let { sleepDao.querySleepClassifyEvent(it.id) }
    val notDetectEventList =
        SQLDatabase.getDatabase().sleepDao.querySleepUnDetect(validSleepEntity?.id ?: -1L)
    val resultStages = mutableListOf<SleepStagesBean>()
    var startEventTime = startTime
    stageEvents?.let {
        val averageConfidence = it.fold(0) { acc, sleepClassifyRecordEntity ->
            acc + sleepClassifyRecordEntity.confidence
        } * 1.0f / it.size
        it.forEachIndexed { index, sleepClassifyRecordEntity ->
            run {
                // Events outside the record's span are skipped and leave startEventTime unchanged.
                if (sleepClassifyRecordEntity.timestamp in startTime..endTime) {
                    // This matches the first undetected interval of positive length that contains
                    // the event's timestamp.
                    val detectAble = notDetectEventList?.firstOrNull {
                        it.endTime > it.startTime && it.startTime <= sleepClassifyRecordEntity.timestamp && sleepClassifyRecordEntity.timestamp <= it.endTime
                    }
                    if (detectAble != null) {
                        //关闭上一个阶段，暂停状态接续上一个阶段
                        resultStages.add(
                            SleepStagesBean(
                                startEventTime, min(
                                    sleepClassifyRecordEntity.timestamp, endTime
                                ), sleepClassifyRecordEntity.confidence
                            )
                        )

                        //开始新的阶段 不检测状态
                        startEventTime = sleepClassifyRecordEntity.timestamp
                        //结束时间取不检测结束时间和阶段中的最小值
                        val stageEndTime = min(
                            sleepClassifyRecordEntity.timestamp, endTime
                        )

                        // Here stageEndTime equals the timestamp, because it already lies within
                        // endTime. With timestamp 500 and an undetected span of 400..700, a
                        // non-last event gives a -1 stage of 500..500, while the last event gives
                        // 500..700.
                        val detectableEndTime = if (index == it.size - 1) {
                            max(detectAble.endTime, stageEndTime)
                        } else {
                            min(detectAble.endTime, stageEndTime)
                        }
                        resultStages.add(
                            SleepStagesBean(
                                startEventTime, detectableEndTime, -1
                            )
                        )
                        //开始时间为不检测结束时间
                        startEventTime = detectableEndTime
                    } else {
                        //接续上一个阶段
                        var maxEndTime = min(
                            sleepClassifyRecordEntity.timestamp, endTime
                        )
                        // For the last event this resolves to endTime, so the final stage reaches
                        // the end of the record. For example, with a previous event at 800, a
                        // timestamp of 900 and an end of 1000, the stage runs 800..1000.
                        if (index == it.size - 1) {
                            maxEndTime = max(
                                sleepClassifyRecordEntity.timestamp, endTime
                            )
                        }
                        resultStages.add(
                            SleepStagesBean(
                                startEventTime, maxEndTime, sleepClassifyRecordEntity.confidence
                            )
                        )
                        // The next stage begins at this event's timestamp.
                        startEventTime = sleepClassifyRecordEntity.timestamp
                    }
                }
            }
        }
    }

    //当SleepEntity的结束时间大于当前实时睡眠的结束时间，采用SleepEntity
    val isFetchRecord = if (validSleepEntity != null) {
        (validSleepEntity.endTime > (sleepEntityShort?.endTime ?: 0L))
    } else {
        // The record list is loaded only when the long record ends strictly after the short one,
        // or when there is no short record.
        false
    }
    var snoreLabels: List<SleepReportSnoreItem>
    if (isFetchRecord) {
        // The return value is not used, so only the call's side effects matter.
        getRecordList(validSleepEntity!!.id)
    }
    // Snore labels are queried in every case, whether or not the record list was loaded.
    snoreLabels = querySnoreReport()
    withContext(Dispatchers.Main) {
        showReport(
            endTime, startTime, this@queryReport, resultStages, snoreLabels
        )
    }
}
