/*
 * Room data-access layer for sleep sessions (SleepEntity) and two child tables, classification
 * events and un-detected intervals, both tied to a session through sleepId. Plain queries feed
 * reports and sync. The default methods hold logic: opening and closing intervals for the session
 * whose id is in CacheControl.sleepCurrentEntityId, picking each day's longest session, merging
 * downloaded sync rows into local rows by syncCid, and finishing a session. A finished session is
 * deleted, or kept as a short or report session with MMKV flags and flow events. Child sync looks
 * up parents by syncCid, so sessions must be merged first.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.common.android.flowbus.flowEventPost
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.data.RedDotCheckType
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.event.RedDotEvent
import com.health.bloodsugar.event.SleepReportTipShowEvent
import com.health.bloodsugar.event.SleepShortComplete
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.logDebugWithTag
import com.health.bloodsugar.utils.MMKVUtils
import kotlin.math.max

@Dao
interface SleepDao {

    /**
     * Counts non-empty sessions with short ones included; loadCount below also leaves out rows
     * with isShort set.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM SleepEntity WHERE isEmptyEvent == 0")
    suspend fun loadCountAll(): Int

    @Transaction
    @Query("SELECT COUNT(*) FROM SleepEntity WHERE isEmptyEvent == 0 AND isShort == 0")
    suspend fun loadCount(): Int


    /**
     * Matches the row by its primary key; if no row has that key, nothing is written.
     */
    @Transaction
    @Update
    suspend fun update(entity: SleepEntity)

    /**
     * Every session row, short and empty ones included, newest start first.
     */
    @Transaction
    @Query("select * from SleepEntity order by startTime desc")
    suspend fun queryAllContainShort(): List<SleepEntity>

    /**
     * With the default isShort of 0 this returns only non-short sessions; pass 1 to get the short
     * ones.
     */
    @Transaction
    @Query("select * from SleepEntity WHERE isShort == :isShort order by startTime desc")
    suspend fun queryAll(isShort: Int = 0): List<SleepEntity>

    /**
     * With REPLACE, a row that clashes on a key is deleted and the new one inserted; the returned
     * list holds the row id of each inserted row, in argument order.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateSleepClassifyEvent(vararg data: SleepClassifyEventEntity): List<Long>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateSleepUnDetectEntity(vararg data: SleepUnDetectEntity): List<Long>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateSleepEntity(vararg data: SleepEntity): List<Long>

    /**
     * Forwards every row unchanged to insertOrUpdateSleepEntity, so it has the same REPLACE
     * behaviour and return value.
     */
    @Transaction
    suspend fun insetSleepEntityWithLimit(vararg data: SleepEntity): List<Long> {
        return insertOrUpdateSleepEntity(*data)
    }

    @Transaction
    @Delete
    suspend fun delete(vararg data: SleepEntity)

    /**
     * Removes all classify events of one session; deleteOrUpdateSleepEntity pairs it with the
     * session and interval deletes.
     */
    @Transaction
    @Query("delete from SleepClassifyEventEntity where sleepId =:sleepId")
    suspend fun deleteSleepClassifyEventEntity(sleepId: Long)

    @Transaction
    @Query("delete from SleepEntity where id =:id")
    suspend fun deleteSleepEntity(id: Long)

    @Transaction
    @Query("delete from SleepUnDetectEntity where sleepId =:sleepId")
    suspend fun deleteSleepUnDetectEntity(sleepId: Long)


    /**
     * 查询出时间戳在开始时间戳至结束时间戳范围内的数据
     */
    @Transaction
    @Query("select * from SleepClassifyEventEntity  where timestamp >= :startTime AND timestamp <= :endTime ")
    suspend fun queryClassifyDataByDate(startTime: Long, endTime: Long): List<SleepClassifyEventEntity>

    /**
     * 查询出时间戳在开始时间戳至结束时间戳范围内的数据
     */
    @Transaction
    @Query("select * from SleepEntity  where endTime >= :startTime AND endTime <= :endTime ")
    suspend fun querySleepDataByDate(startTime: Long, endTime: Long): List<SleepEntity>

    /**
     * 查询出时间戳在开始时间戳至结束时间戳范围内的数据
     */
    @Transaction
    @Query("select * from SleepUnDetectEntity where endTime >= :startTime AND endTime <= :endTime ")
    suspend fun queryUnDetectDataByDate(startTime: Long, endTime: Long): List<SleepUnDetectEntity>

    /**
     * The query has no ORDER BY, so the order of the returned rows is not defined by it.
     */
    @Transaction
    @Query("select * from SleepEntity WHERE id in (:ids)")
    suspend fun querySleepDataByIds(ids: List<Long>): List<SleepEntity>

    /**
     * 查询出睡眠的未佩戴时间，通过sleepId查询
     */
    @Transaction
    @Query("select * from SleepUnDetectEntity where sleepId =:sleepId order by id desc")
    suspend fun querySleepUnDetectEntity(sleepId: Long): List<SleepUnDetectEntity>?

    @Transaction
    @Query("select * from SleepUnDetectEntity where sleepId =:sleepId and isUnDetect =:isUnDetect")
    suspend fun querySleepUnDetect(sleepId: Long, isUnDetect: Boolean = true): List<SleepUnDetectEntity>

    /**
     * Without ORDER BY the row order is not defined by the query.
     */
    @Transaction
    @Query("select * from SleepClassifyEventEntity where sleepId =:sleepId")
    suspend fun querySleepClassifyEvent(sleepId: Long): List<SleepClassifyEventEntity>

    /**
     * Used as a guard: a session with zero classify events gets no interval writes and, on finish,
     * is deleted unless saveShort is set.
     */
    @Transaction
    @Query("select count(*) from SleepClassifyEventEntity where sleepId =:sleepId")
    suspend fun count(sleepId: Long): Int

    /*
    这里注意，上面用的是suspend，而下面用的是普通方法，确保数据在使用前已经在工作线程中处理或插入
     */
    @Transaction
    @Query("select count(*) from SleepClassifyEventEntity where sleepId =:sleepId")
    fun countInWorkThread(sleepId: Long): Int

    /**
     * Counts only syncStatus equal to 1, while the queryUnSync methods take every syncStatus above
     * 0.
     */
    @Query("SELECT COUNT(*) FROM SleepClassifyEventEntity WHERE syncStatus = 1") // 0 is STATUS_SYNCED
    fun countClassifyEventUnSynced(): Int

    /**
     * Rows with endTime 0 are left out, here and in queryUnSyncUnDetectData, so only intervals
     * with an end time set are counted.
     */
    @Query("SELECT COUNT(*) FROM SleepUnDetectEntity WHERE syncStatus = 1 And endTime != 0") // 0 is STATUS_SYNCED
    fun countUnDetectUnSynced(): Int

    /**
     * Same endTime != 0 rule as queryUnSyncSleepData, so sessions without an end time are not
     * counted.
     */
    @Query("SELECT COUNT(*) FROM SleepEntity WHERE syncStatus = 1  And endTime != 0") // 0 is STATUS_SYNCED
    fun countSleepUnSynced(): Int

    /**
     * Returns null when no session has this id; deleteOrUpdateSleepEntity then skips the update.
     */
    @Transaction
    @Query("select * from SleepEntity where id =:id ")
    suspend fun query(id: Long): SleepEntity?

    @Transaction
    suspend fun setUnDetectStartEvent() {
        // Starts or restarts an un-detected interval for the current session; any exception is
        // printed and swallowed, so callers always see a normal return.
        try {
            // -1 marks that no session is being recorded, so there is nothing to attach an
            // interval to.
            if (CacheControl.sleepCurrentEntityId == -1L)
                return
            val currentTime = System.currentTimeMillis()
            // The query sorts by id descending, so this is the most recently created interval of
            // the session.
            val entity = querySleepUnDetectEntity(CacheControl.sleepCurrentEntityId)?.firstOrNull()
            //纠错
            if (entity != null && entity.startTime >= 0 && !entity.isUnDetect && entity.startTime < currentTime) {
                // An open interval (isUnDetect still false) that began earlier is reused: its
                // start moves to now instead of a second open row being added. Example: an open
                // row starting at 1000, called at 4000, leaves one row starting at 4000.
                entity.startTime = currentTime
                // The current id is read again from CacheControl after the suspending queries
                // instead of being kept in a local, so a value changed by other code in between is
                // seen; a session without classify events gets no write.
                if (CacheControl.sleepCurrentEntityId != -1L && count(CacheControl.sleepCurrentEntityId) > 0) {
                    insertOrUpdateSleepUnDetectEntity(entity)
                }
                // Returning here keeps a reused open interval from also producing a new row.
                return
            }
            if (CacheControl.sleepCurrentEntityId == -1L)
                return
            // Reached when there is no interval yet, the latest one is closed, or its start is not
            // before now; a fresh row starting now is inserted.
            if (count(CacheControl.sleepCurrentEntityId) > 0) {
                insertOrUpdateSleepUnDetectEntity(
                    SleepUnDetectEntity(
                        CacheControl.sleepCurrentEntityId,
                        currentTime
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @Transaction
    suspend fun setUnDetectEndEvent() {
        // Closes the latest interval of the current session at the current time; exceptions are
        // printed and not rethrown.
        try {
            if (CacheControl.sleepCurrentEntityId == -1L)
                return
            val currentTime = System.currentTimeMillis()
            // Only the newest row by id is looked at; older intervals are not touched here.
            querySleepUnDetectEntity(CacheControl.sleepCurrentEntityId)?.let {
                it.firstOrNull()?.let {

                    // A closed interval or one with a negative start is left alone, so a second
                    // call does not move the end time.
                    if (it.startTime < 0 || it.isUnDetect) {
                        return
                    }
                    // A start at or after now would give an empty or negative span, so nothing is
                    // written.
                    if (it.startTime >= currentTime) {
                        return
                    }
                    // isUnDetect true marks the interval as closed, and the next
                    // setUnDetectStartEvent then creates a new row. Example: start 1000, called at
                    // 5000, gives startTime 1000 and endTime 5000.
                    it.isUnDetect = true
                    it.endTime = currentTime
                    if (CacheControl.sleepCurrentEntityId == -1L)
                        return
                    // Same guard as in setUnDetectStartEvent: the change is saved only when the
                    // session has classify events.
                    if (count(CacheControl.sleepCurrentEntityId) > 0) {
                        insertOrUpdateSleepUnDetectEntity(it)
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Finds an interval whose span includes time, both ends inclusive; with several matches Room
     * returns the first row of the result.
     */
    @Transaction
    @Query("SELECT * FROM SleepUnDetectEntity WHERE startTime <= :time AND endTime >= :time")
    suspend fun querySleepUnDetectEntityWithTime(time: Long): SleepUnDetectEntity?

    suspend fun loadAllLongSleepData(): List<SleepEntity>? {
        // Builds one session per calendar day: the longest non-short session of that day that has
        // classify events. Returns null when there is no non-empty, non-short session at all, and
        // may return an empty list when no day qualifies.
        val allEntity =
            SQLDatabase.getDatabase().sleepDao.queryReport(Int.MAX_VALUE).let { allEntity ->
                if (allEntity.isEmpty()) {
                    null
                } else {
                    for (value in allEntity) {
                        // dateText is written onto each loaded entity so distinctBy can key on the
                        // day of endTime.
                        value.dateText =
                            DateUtils.formatMillis(value.endTime, DateUtils.DATE_PATTERN)
                    }
                    // distinctBy keeps the first entity of each date; it only serves as a sample
                    // of that day for the next step.
                    allEntity.distinctBy {
                        it.dateText
                    }
                }
            }

        allEntity?.let {
            // For each sampled day, every non-short session ending inside that day's bounds is
            // loaded with no limit, and days without a usable session are dropped by mapNotNull.
            return allEntity.mapNotNull { it ->
                SQLDatabase.getDatabase().sleepDao.queryLatestSleepDataByEndTime(
                    DateUtils.getStartOfDay(it.endTime),
                    DateUtils.getEndOfDay(it.endTime), Int.MAX_VALUE, 0
                ).let { list ->

                    val noEmptyEvent = list.filter {
                        // Sessions without any classify event are skipped, even if they are the
                        // longest of the day.
                        SQLDatabase.getDatabase().sleepDao.querySleepClassifyEvent(it.id)
                            .isNotEmpty()
                    }
                    if (noEmptyEvent.isEmpty()) {
                        null
                    } else {
                        // Picks the longest session by endTime minus startTime; the strict
                        // comparison keeps the first of equal lengths, and the list is ordered by
                        // endTime descending, so the later-ending one wins a tie. Example: spans
                        // of 7h and 2h pick the 7h row.
                        var maxDurationId = 0L
                        var maxDuration = 0L
                        noEmptyEvent.forEach {
                            if (noEmptyEvent.isNotEmpty() && it.endTime - it.startTime > maxDuration) {
                                maxDuration = it.endTime - it.startTime
                                maxDurationId = it.id
                            }
                        }
                        // If no span exceeds 0, maxDurationId stays 0, so the day yields null
                        // unless a session has id 0.
                        noEmptyEvent.firstOrNull {
                            it.id == maxDurationId
                        }
                    }
                }
            }
        } ?: return null
    }

    suspend fun loadAllLongSleepDataBy7DayGroup(): List<List<SleepEntity>>? {

        // Splits the per-day list into consecutive groups of at most 7, keeping the newest-first
        // order. Example: 16 days become groups of 7, 7 and 2. Returns null when
        // loadAllLongSleepData does.
        return loadAllLongSleepData()?.toList()?.let { allData ->
            val txtList = ArrayList<List<SleepEntity>>()
            var startIndex = 0
            while (startIndex < allData.size) {
                // 计算子列表的结束索引（注意：不要包含结束索引本身）
                val endIndex = minOf(startIndex + 7, allData.size)
                // 提取子列表并添加到结果列表
                txtList.add(allData.subList(startIndex, endIndex))
                // 更新起始索引
                startIndex = endIndex
            }
            txtList
        } ?: return null
    }

    /**
     * Returns rows with any syncStatus above 0, newest timestamp first; the default limit takes
     * them all.
     */
    @Transaction
    @Query("select * from SleepClassifyEventEntity  where syncStatus>0 order by timestamp desc limit :limit")
    suspend fun queryUnSyncClassifyData(limit: Int = Integer.MAX_VALUE): List<SleepClassifyEventEntity>?

    @Transaction
    @Query("select * from SleepUnDetectEntity  where syncStatus>0 And endTime != 0 order by endTime desc limit :limit")
    suspend fun queryUnSyncUnDetectData(limit: Int = Integer.MAX_VALUE): List<SleepUnDetectEntity>?

    @Transaction
    @Query("select * from SleepEntity  where syncStatus>0 And endTime != 0 order by endTime desc limit :limit")
    suspend fun queryUnSyncSleepData(limit: Int = Integer.MAX_VALUE): List<SleepEntity>?

    /**
     * 查询报告数据
     */
    @Transaction
    @Query("SELECT * FROM SleepEntity WHERE isEmptyEvent == 0 AND isShort == 0 ORDER BY startTime DESC LIMIT :limit")
    suspend fun queryReport(limit: Int = 1): List<SleepEntity>


    /**
     * No LIMIT, but with a single-object return Room keeps only the first row, the latest-ending
     * one in [startTime, endTime); short rows are included here.
     */
    @Transaction
    @Query("SELECT * FROM SleepEntity WHERE endTime >= :startTime AND endTime < :endTime ORDER BY endTime DESC")
    suspend fun queryLatestSleepDataByEndTimeAll(startTime: Long, endTime: Long): SleepEntity?


    @Transaction
    @Query("SELECT * FROM SleepEntity WHERE endTime >= :startTime AND endTime < :endTime AND isShort == :isShort ORDER BY endTime DESC LIMIT :limitCount")
    suspend fun queryLatestSleepDataByEndTime(
        startTime: Long,
        endTime: Long,
        limitCount: Int = 1,
        isShort: Int = 0
    ): List<SleepEntity>


    /**
     * Same half-open endTime window as queryLatestSleepDataByEndTime, but only short sessions.
     */
    @Transaction
    @Query("SELECT * FROM SleepEntity WHERE endTime >= :startTime AND endTime < :endTime AND isShort == 1 ORDER BY endTime DESC LIMIT :limitCount")
    suspend fun queryLatestSleepDataByEndTimeShort(
        startTime: Long,
        endTime: Long,
        limitCount: Int = 1
    ): List<SleepEntity>


    /**
     * Applies no isShort filter, so short and non-short sessions in the window are both returned.
     */
    @Transaction
    @Query("SELECT * FROM SleepEntity WHERE endTime >= :startTime AND endTime < :endTime ORDER BY endTime DESC LIMIT :limitCount")
    suspend fun queryLatestSleepDataByEndTimeWithoutShort(
        startTime: Long,
        endTime: Long,
        limitCount: Int = 1
    ): List<SleepEntity>

    /**
     * The window is on startTime here, unlike the endTime-based queries; returns the
     * latest-starting non-short session or null.
     */
    @Transaction
    @Query("SELECT * FROM SleepEntity WHERE startTime >= :startTime AND startTime < :endTime AND isShort == 0 ORDER BY startTime DESC LIMIT 1")
    suspend fun queryLatestSleepDataByStartTime(startTime: Long, endTime: Long): SleepEntity?

    @Transaction
    @Query("SELECT COUNT(*) FROM SleepEntity WHERE endTime > :time AND isShort == 0")
    suspend fun hasNextCount(time: Long): Int

    /**
     * Non-zero means at least one non-short session started before time; hasNextCount checks
     * endTime after time instead.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM SleepEntity WHERE startTime < :time AND isShort == 0")
    suspend fun hasPrevCount(time: Long): Int


    /**
     * Merges downloaded classify events into the local table by matching each incoming cid with a
     * local syncCid. Returns the cids that were written, updates first and then inserts.
     */
    @Transaction
    suspend fun insertOrUpdateClassifyWithTimeCheck(entities: List<SleepSyncClassifyEventEntity>): List<Long> {
        if (entities.isEmpty()) return emptyList()

        val classifyEntityList = mutableListOf<Long>().apply {
            entities.forEach {
                add(it.cid)
            }
        }
        // Local rows already linked to the incoming cids; there may be fewer than incoming, or
        // none.
        val serverClassifyEntity = queryClassifyBySyncCidList(classifyEntityList)

        // A local row marked delStatus 2 blocks its cid: the incoming copy is ignored, so this
        // merge does not revive a locally deleted row.
        val delClassifyCidList = serverClassifyEntity.filter {
            it.delStatus == 2   //是删除的数据
        }.map {
            it.syncCid
        }
        val downClassifyEntity = if (delClassifyCidList.isNotEmpty()) {
            entities.filter {
                !delClassifyCidList.contains(it.cid)
            }
        } else {
            entities
        }

        // Map of syncCid to local timestamp for live rows; a null syncCid is stored under key 0.
        val serverClassifyEntityTimeList = mutableMapOf<Long, Long>().apply {
            serverClassifyEntity.filter {
                it.delStatus != 2
            }.forEach {
                put(it.syncCid ?: 0, it.timestamp)
            }
        }

        // Cids with no live local row are inserted as new rows.
        val newClassifyEntityList = downClassifyEntity.filter {
            serverClassifyEntityTimeList.containsKey(it.cid).not()
        }

        // Cids with a live local row are updated only when the incoming timestamp is strictly
        // newer. Example: local 100 and incoming 150 updates; incoming 100 or 90 is skipped and
        // not returned.
        val addClassifyEntityList = downClassifyEntity.filter {
            serverClassifyEntityTimeList.containsKey(it.cid)
        }.filter {
            serverClassifyEntityTimeList[it.cid]!! < it.timestamp
        }

        val tempNewSleepEntity = mutableListOf<SleepClassifyEventEntity>()
        if (newClassifyEntityList.isNotEmpty()) {
            // Parent sessions are found by matching the incoming syncSleepCid against local
            // SleepEntity syncCids, which requires sessions to be merged before their events.
            val syncSleepCidList = mutableListOf<Long>().apply {
                entities.forEach {
                    add(it.syncSleepCid)
                }
            }
            val serverSleepEntity = querySleepBySyncCidList(syncSleepCidList)
            // An event whose parent session is not found locally is dropped and left out of the
            // result. New rows get syncStatus 0 and syncProcessStatus 1 and keep the server cid as
            // syncCid.
            newClassifyEntityList.forEach { entityItem ->
                val entity = serverSleepEntity.firstOrNull {
                    it.syncCid == entityItem.syncSleepCid
                }?.let { data ->
                    SleepClassifyEventEntity(
                        sleepId = data.id,
                        confidence = entityItem.confidence,
                        light = entityItem.light,
                        timestamp = entityItem.timestamp,
                        motion = entityItem.motion,
                        delStatus = entityItem.delStatus,
                        syncStatus = 0,
                        syncProcessStatus = 1,
                        syncCid = entityItem.cid
                    )
                }
                entity?.let { data ->
                    tempNewSleepEntity.add(data)
                }
            }
            // Runs even when every event was dropped, with an empty vararg.
            insertOrUpdateSleepClassifyEvent(*tempNewSleepEntity.toTypedArray())
        }

        // Updates reuse the matched local row, so its primary key and sleepId stay and only the
        // synced fields are overwritten before REPLACE writes it back.
        val tempNewClassifyEntity = mutableListOf<SleepClassifyEventEntity>().also { list ->
            addClassifyEntityList.forEach { entityItem ->
                serverClassifyEntity.firstOrNull {
                    it.syncCid == entityItem.cid
                }?.let {
                    it.confidence = entityItem.confidence
                    it.light = entityItem.light
                    it.timestamp = entityItem.timestamp
                    it.motion = entityItem.motion
                    it.delStatus = entityItem.delStatus
                    it.syncProcessStatus = 1
                    it.syncStatus = 0
                    list.add(it)
                }
            }
        }

        if (tempNewClassifyEntity.isNotEmpty()) {
            insertOrUpdateSleepClassifyEvent(*tempNewClassifyEntity.toTypedArray())
        }

        // Example: incoming cids 5, 6 and 7, with local 5 deleted, local 6 older and 7 unknown but
        // with a known parent, returns [6, 7].
        return (tempNewClassifyEntity + tempNewSleepEntity).map {
            it.syncCid ?: 0L
        }
    }


    /**
     * Same merge as insertOrUpdateClassifyWithTimeCheck, for un-detected intervals, but freshness
     * is compared on endTime instead of timestamp.
     */
    @Transaction
    suspend fun insertOrUpdateUnDetectWithTimeCheck(entities: List<SleepSyncUnDetectEntity>): List<Long> {
        if (entities.isEmpty()) return emptyList()

        val undetectEntityList = mutableListOf<Long>().apply {
            entities.forEach {
                add(it.cid)
            }
        }
        val serverUndetectEntity = queryUnDetectByCidList(undetectEntityList)

        val delUndetectCidList = serverUndetectEntity.filter {
            it.delStatus == 2   //是删除的数据
        }.map {
            it.syncCid
        }
        val downUndetectEntity = if (delUndetectCidList.isNotEmpty()) {
            entities.filter {
                !delUndetectCidList.contains(it.cid)
            }
        } else {
            entities
        }

        val serverClassifyEntityTimeList = mutableMapOf<Long, Long>().apply {
            serverUndetectEntity.filter {
                it.delStatus != 2
            }.forEach {
                // Keyed by syncCid, with the local endTime as the value to compare against.
                put(it.syncCid ?: 0, it.endTime)
            }
        }

        val newUnDetectEntityList = downUndetectEntity.filter {
            serverClassifyEntityTimeList.containsKey(it.cid).not()
        }

        val addUnDetectEntityList = downUndetectEntity.filter {
            serverClassifyEntityTimeList.containsKey(it.cid)
        }.filter {
            // Strictly newer endTime only; an equal endTime leaves the local interval as it is.
            serverClassifyEntityTimeList[it.cid]!! < it.endTime
        }

        val newUndetectEntity = mutableListOf<SleepUnDetectEntity>()
        if (newUnDetectEntityList.isNotEmpty()) {
            val syncSleepCidList = mutableListOf<Long>().apply {
                entities.forEach {
                    add(it.syncSleepCid)
                }
            }
            val serverSleepEntity = querySleepBySyncCidList(syncSleepCidList)
            // Intervals whose parent session has no local row with a matching syncCid are dropped.
            newUnDetectEntityList.forEach { entityItem ->
                val entity = serverSleepEntity.firstOrNull {
                    it.syncCid == entityItem.syncSleepCid
                }?.let { data ->
                    SleepUnDetectEntity(
                        sleepId = data.id,
                        startTime = entityItem.startTime,
                        endTime = entityItem.endTime,
                        isUnDetect = entityItem.isUnDetect,
                        syncStatus = 0,
                        syncProcessStatus = 1,
                        delStatus = entityItem.delStatus,
                        syncCid = entityItem.cid
                    )
                }
                entity?.let { data ->
                    newUndetectEntity.add(data)
                }
            }
            insertOrUpdateSleepUnDetectEntity(*newUndetectEntity.toTypedArray())
        }

        val tempNewUndetectEntity = mutableListOf<SleepUnDetectEntity>().also { list ->
            addUnDetectEntityList.forEach { entityItem ->
                serverUndetectEntity.firstOrNull {
                    it.syncCid == entityItem.cid
                }?.let {
                    // startTime, endTime, isUnDetect and delStatus come from the download; the id
                    // and sleepId of the local row stay.
                    it.startTime = entityItem.startTime
                    it.endTime = entityItem.endTime
                    it.isUnDetect = entityItem.isUnDetect
                    it.delStatus = entityItem.delStatus
                    it.syncProcessStatus = 1
                    it.syncStatus = 0
                    list.add(it)
                }
            }
        }

        if (tempNewUndetectEntity.isNotEmpty()) {
            insertOrUpdateSleepUnDetectEntity(*tempNewUndetectEntity.toTypedArray())
        }

        return (tempNewUndetectEntity + newUndetectEntity).map {
            it.syncCid ?: 0L
        }
    }


    /**
     * Merges downloaded sessions by cid like the child merges, comparing endTime; sessions need no
     * parent lookup, so every new cid is inserted. Run it before the classify and interval merges
     * so their parent lookups find these rows.
     */
    @Transaction
    suspend fun insertOrUpdateSleepWithTimeCheck(entities: List<SleepSyncEntity>): List<Long> {
        if (entities.isEmpty()) return emptyList()

        val sleepEntityList = mutableListOf<Long>().apply {
            entities.forEach {
                add(it.cid)
            }
        }
        val serverSleepEntity = querySleepBySyncCidList(sleepEntityList)

        val delSleepCidList = serverSleepEntity.filter {
            it.delStatus == 2   //是删除的数据
        }.map {
            it.syncCid
        }
        val downSleepEntity = if (delSleepCidList.isNotEmpty()) {
            entities.filter {
                !delSleepCidList.contains(it.cid)
            }
        } else {
            entities
        }

        val serverSleepEntityTimeList = mutableMapOf<Long, Long>().apply {
            serverSleepEntity.filter {
                it.delStatus != 2
            }.forEach {
                put(it.syncCid ?: 0, it.endTime)
            }
        }

        val newSleepEntityList = downSleepEntity.filter {
            serverSleepEntityTimeList.containsKey(it.cid).not()
        }

        val addSleepEntityList = downSleepEntity.filter {
            serverSleepEntityTimeList.containsKey(it.cid)
        }.filter {
            serverSleepEntityTimeList[it.cid]!! < it.endTime
        }

        // New sessions copy the server fields, set syncStatus 0 and syncProcessStatus 1 and store
        // the server cid in syncCid; no id is passed, so the row id comes from the SleepEntity
        // default.
        val newSleepEntity = mutableListOf<SleepEntity>().apply {
            newSleepEntityList.forEach {
                val entity = SleepEntity(
                    startTime = it.startTime,
                    endTime = it.endTime,
                    isEmptyEvent = it.isEmptyEvent,
                    isLiked = it.isLiked,
                    isShort = it.isShort,
                    addStatistics = it.addStatistics,
                    delStatus = it.delStatus,
                    syncStatus = 0,
                    syncProcessStatus = 1,
                    syncCid = it.cid
                )
                add(entity)
            }
        }
        // Called even when the list is empty, which inserts nothing.
        insertOrUpdateSleepEntity(*newSleepEntity.toTypedArray())

        // Updated sessions keep their local id, so child rows linked by sleepId stay attached.
        val tempNewSleepEntity = mutableListOf<SleepEntity>().also { list ->
            addSleepEntityList.forEach { serverItem ->
                serverSleepEntity.firstOrNull {
                    it.syncCid == serverItem.cid
                }?.let {
                    it.startTime = serverItem.startTime
                    it.endTime = serverItem.endTime
                    it.isEmptyEvent = serverItem.isEmptyEvent
                    it.isLiked = serverItem.isLiked
                    it.isShort = serverItem.isShort
                    it.addStatistics = serverItem.addStatistics
                    it.delStatus = serverItem.delStatus
                    it.syncProcessStatus = 1
                    it.syncStatus = 0
                    list.add(it)
                }
            }
        }

        if (tempNewSleepEntity.isNotEmpty()) {
            insertOrUpdateSleepEntity(*tempNewSleepEntity.toTypedArray())
        }

        // Updated cids come first, then newly inserted ones.
        return (tempNewSleepEntity + newSleepEntity).map {
            it.syncCid ?: 0L
        }
    }

    @Transaction
    @Query("SELECT * FROM SleepClassifyEventEntity WHERE syncCid IN (:syncCidList)")
    suspend fun queryClassifyBySyncCidList(syncCidList: List<Long>): List<SleepClassifyEventEntity>

    @Transaction
    @Query("SELECT * FROM SleepUnDetectEntity WHERE syncCid IN (:syncCidList)")
    suspend fun queryUnDetectByCidList(syncCidList: List<Long>): List<SleepUnDetectEntity>

    @Transaction
    @Query("SELECT * FROM SleepEntity WHERE syncCid IN (:syncCidList)")
    suspend fun querySleepBySyncCidList(syncCidList: List<Long>): List<SleepEntity>

    /**
     * Finishes the session with this id, with three outcomes: deleted together with its children,
     * kept as a report session, or kept as a short session. Negative ids are ignored.
     */
    @Transaction
    suspend fun deleteOrUpdateSleepEntity(id: Long, endTime: Long, isOver30Minute: Boolean, saveShort: Boolean) {
        if (id < 0) return
        // Short and not to be kept: the session, its classify events and its intervals are all
        // deleted without further checks.
        if (!isOver30Minute && !saveShort) {
            deleteSleepEntity(id)
            deleteSleepClassifyEventEntity(id)
            deleteSleepUnDetectEntity(id)
            return
        }
        try {
            // Reached only when isOver30Minute or saveShort is true. A session with no classify
            // events is deleted unless saveShort asks to keep it.
            if (count(id) <= 0 && !saveShort) {
                deleteSleepEntity(id)
                deleteSleepClassifyEventEntity(id)
                deleteSleepUnDetectEntity(id)
            } else {
                // Duration is end minus start, floored at 0. Example: start 1_000_000 and end
                // 2_800_000 give 1_800_000 ms; an end before the start gives 0.
                var sleepDuration = 0L
                var sleepEntity: SleepEntity? = null
                query(id)?.let {
                    it.endTime = endTime
                    it.isEmptyEvent = false
                    sleepDuration = max(0L, endTime - it.startTime)
                    sleepEntity = it
                    // Only long sessions are written here; short ones are written in the else
                    // branch below after isShort is set, which also saves the new endTime.
                    if (isOver30Minute) update(it)
                }
                // Set in every kept case; if query returned null, the stored duration is 0.
                MMKVUtils.putBoolean("sleep_report_tip_show", true, false)
                MMKVUtils.putLong(sleepDuration, "sleep_last_sleep_duration", false)
                // Reaching this point with saveShort false means isOver30Minute is true, so this
                // branch runs exactly when the session is over 30 minutes.
                if (isOver30Minute || !saveShort) {
                    val list = querySleepClassifyEvent(id)
                    var allScore = 0
                    list.forEach {
                        allScore += it.confidence
                    }
                    // The score is the mean confidence of the session's events; with no events, 0
                    // / 0.0f is NaN and toInt() gives 0. Example: confidences 80, 90 and 70 give
                    // 80.
                    val avg = allScore * 1.0f / list.size
                    MMKVUtils.putInt(avg.toInt(), "sleep_last_sleep_score", false)
                    // Records the session as an unread report in both CacheControl and MMKV, then
                    // posts the red-dot and tip events.
                    CacheControl.noReadReportPushId = id
                    MMKVUtils.putLong(id, "sleep_no_read_report_push_id", false)
                    CacheControl.sleepReportRed = true
                    MMKVUtils.putBoolean("key_sleep_report_red", true, false)
                    flowEventPost(RedDotEvent(RedDotCheckType.REPORT))
                    flowEventPost(SleepReportTipShowEvent(true))
                } else {
                    // A short session kept by saveShort is marked short and saved; nothing happens
                    // if the row was not found.
                    sleepEntity?.let {
                        it.isShort = true
                        update(it)
                        logDebugWithTag("=SleepShortComplete=1", "BooldLog")
                        flowEventPost(SleepShortComplete())
                    }
                }
            }
        } catch (e: Exception) {
            // Errors are printed and not rethrown, so the body ends normally and writes made
            // before the failure are kept.
            e.printStackTrace()
        }
    }

}
