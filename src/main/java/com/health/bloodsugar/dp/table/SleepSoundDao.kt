/*
 * Reads, writes and merges the stored records of sleep sound recording. There is one
 * SleepSoundEntity per sleep session, SleepSoundFileEntity clips under it with a snore type and
 * score, and SleepSoundVolumeEntity samples tied to both a session and a clip. Most reads keep
 * only rows with delStatus 1 and, for clips, a matching isDetect flag, while the delete queries
 * remove rows outright. The three WithTimeCheck methods merge downloaded sync records by syncCid:
 * locally deleted ones are dropped, unknown ones are inserted under their local parents, and known
 * ones are overwritten only when the remote timestamp is newer. Parents are matched by sync id, so
 * sleeps, then sessions, then clips must already be stored for their children to be added.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.health.bloodsugar.business.breath.BreatheSoundCacheUtil
import com.health.bloodsugar.dp.SQLDatabase
import java.io.File

/**
 * Room generates the implementation; each REPLACE insert deletes any row whose key clashes and
 * inserts the new one, returning the row ids in input order.
 */
@Dao
interface SleepSoundDao {
    /**
     * Because existing primary keys are replaced, this serves both for new sessions and for
     * writing back edited ones, as the session merge below does.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSleepSound(data: Array<SleepSoundEntity>): List<Long>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSleepSoundVolume(data: Array<SleepSoundVolumeEntity>): List<Long>

    @Transaction
    @Query("select * from SleepSoundEntity where sleepId =:sleepId")
    suspend fun querySleepSound(sleepId: Long): List<SleepSoundEntity>

    /**
     * Returns the clips of one session that have the given isDetect flag (true by default) and
     * delStatus 1, in the table's natural order; querySleepSoundFileDesc applies the same filter
     * with the newest id first.
     */
    @Transaction
    @Query("select * from SleepSoundFileEntity where soundId =:soundId AND isDetect =:isDetect AND delStatus=1")
    suspend fun querySleepSoundFile(soundId: Long, isDetect: Boolean = true): List<SleepSoundFileEntity>

    /**
     * Not suspend, so it blocks the caller; Room rejects it on the main thread unless the database
     * allows main-thread queries. Returns null when no row has exactly this path.
     */
    @Query("select * from SleepSoundFileEntity where filePath =:filePath limit 1")
    fun querySleepSoundFileByPath(filePath: String): SleepSoundFileEntity?

    @Transaction
    @Query("select * from SleepSoundFileEntity where soundId =:soundId AND isDetect =:isDetect AND delStatus=1 order by id desc")
    suspend fun querySleepSoundFileDesc(soundId: Long, isDetect: Boolean = true): List<SleepSoundFileEntity>

    /**
     * Sorts by highest snoreScore first, so the first element is the top-scored clip of that type
     * in the session.
     */
    @Transaction
    @Query("select * from SleepSoundFileEntity where soundId =:soundId AND snoreType =:soundType AND isDetect =:isDetect AND delStatus=1 order by snoreScore desc")
    suspend fun querySleepSoundFileBySnoreScore(
        soundId: Long,
        soundType: Int,
        isDetect: Boolean = true
    ): List<SleepSoundFileEntity>

    @Transaction
    @Query("select * from SleepSoundFileEntity where soundId =:soundId AND snoreType =:soundType AND isDetect =:isDetect AND delStatus=1")
    suspend fun querySleepSoundFileWithType(
        soundId: Long,
        soundType: Int = 1,
        isDetect: Boolean = true
    ): List<SleepSoundFileEntity>

    /**
     * Applies the same filter as querySleepSoundFileWithType, but across every session.
     */
    @Transaction
    @Query("select * from SleepSoundFileEntity where snoreType =:soundType AND isDetect =:isDetect AND delStatus=1")
    suspend fun querySleepSoundFileWithType2(
        soundType: Int = 1,
        isDetect: Boolean = true
    ): List<SleepSoundFileEntity>

    /**
     * Orders by newest id first; querySleepSoundFileWithSoundType uses it when desc is true.
     */
    @Query("select * from SleepSoundFileEntity where soundId =:soundId AND snoreType =:soundType AND isDetect =:isDetect AND delStatus=1 order by id desc")
    suspend fun querySleepSoundFileWithTypeDesc(
        soundId: Long,
        soundType: Int = 1,
        isDetect: Boolean = true
    ): List<SleepSoundFileEntity>

    /**
     * Includes deleted and undetected clips, since neither flag is checked.
     */
    @Transaction
    @Query("select * from SleepSoundFileEntity order by id desc")
    suspend fun querySleepSoundFileAll(): List<SleepSoundFileEntity>

    /**
     * Resolves a sleep id to its sound session in two steps, then lists that session's detected,
     * undeleted clips, in ascending order by default or by id descending when desc is true.
     */
    @Transaction
    suspend fun querySleepSoundFileWithSleepId(sleepId: Long, desc: Boolean = false): List<SleepSoundFileEntity>? {
        // Only the first session row for the sleep is used; if the sleep has none, or that row has
        // no id, the result is null rather than an empty list.
        val soundData = querySleepSound(sleepId).firstOrNull()
        val soundId = soundData?.id ?: return null
        return if (desc) querySleepSoundFileDesc(soundId) else querySleepSoundFile(
            soundId
        )
    }

    /**
     * Uses the same two-step lookup as querySleepSoundFileWithSleepId, narrowed to one snoreType
     * (1 by default).
     */
    @Transaction
    suspend fun querySleepSoundFileWithSoundType(
        sleepId: Long,
        soundType: Int = 1,
        desc: Boolean = false
    ): List<SleepSoundFileEntity>? {
        val soundData = querySleepSound(sleepId).firstOrNull()
        val soundId = soundData?.id ?: return null
        return if (desc) querySleepSoundFileWithTypeDesc(
            soundId,
            soundType
        ) else querySleepSoundFileWithType(soundId, soundType)
    }

    /**
     * Returns the volume samples recorded against one clip, skipping rows whose delStatus is not
     * 1.
     */
    @Transaction
    @Query("select * from SleepSoundVolumeEntity where soundFileId =:soundFileId AND delStatus=1")
    suspend fun querySleepSoundVolume(soundFileId: Long): List<SleepSoundVolumeEntity>

    @Transaction
    @Query("select * from SleepSoundVolumeEntity")
    suspend fun querySleepSoundVolumeAll(): List<SleepSoundVolumeEntity>

    @Transaction
    @Query("select * from SleepSoundVolumeEntity where sleepId =:sleepId AND delStatus=1")
    suspend fun querySleepSoundVolumeBySleepId(sleepId: Long): List<SleepSoundVolumeEntity>

    /**
     * Returns one undeleted volume row of the session, or null when it has none.
     */
    @Transaction
    @Query("select * from SleepSoundVolumeEntity where sleepId =:sleepId AND delStatus=1 order by sleepId DESC limit 1")
    suspend fun querySleepSoundVolumeBySleepId2(sleepId: Long): SleepSoundVolumeEntity?

    @Transaction
    @Query("select * from SleepSoundEntity where startTime >= :from and startTime <= :to")
    suspend fun querySleepSoundWithDuration(from: Long, to: Long): List<SleepSoundEntity>

    /**
     * An empty id list matches no rows.
     */
    @Transaction
    @Query("select * from SleepSoundVolumeEntity where soundFileId in (:soundFileIds)")
    suspend fun querySleepSoundVolumes(soundFileIds: List<Long>): List<SleepSoundVolumeEntity>

    /**
     * Removes the rows physically instead of changing delStatus.
     */
    @Transaction
    @Query("delete from SleepSoundVolumeEntity where soundFileId =:soundFileId")
    suspend fun deleteSleepVolumeEntity(soundFileId: Long)

    /**
     * A clip removed here leaves no delStatus 2 row behind. A later
     * insertOrUpdateSoundFileWithTimeCheck therefore treats the same syncCid as new and inserts it
     * again if its session is found.
     */
    @Transaction
    @Query("delete from SleepSoundFileEntity where id =:id")
    suspend fun deleteSleepFileEntityWithId(id: Long)

    @Transaction
    @Query("delete from SleepSoundFileEntity where id =:id")
    suspend fun deleteSleepFileEntityById(id: Long)

    @Transaction
    @Query("delete from SleepSoundFileEntity where soundId =:soundId")
    suspend fun deleteSleepFileEntity(soundId: Long)

    /**
     * Deletes every session row of the sleep; this query does not touch the clips and volume
     * samples under them.
     */
    @Transaction
    @Query("delete from SleepSoundEntity where sleepId =:sleepId")
    suspend fun deleteSleepEntity(sleepId: Long)

    /**
     * Deletes the downloaded files of the scene sounds with these ids. A file is named after its
     * sound's url (as NoisePlayEntity.fileName), which the stored scenes hold.
     */
    suspend fun deleteSoundSceneFile(ids: MutableList<Int>) {
        // Ids that no stored scene sound has are ignored, and a missing file only makes
        // File.delete return false; no database row is changed.
        SQLDatabase.getDatabase().sleepMaterialDao.queryAll().flatMap { it.soundList.orEmpty() }
            .filter { it.id in ids }
            .forEach { File(BreatheSoundCacheUtil.getFolderPath("noise"), it.url.substringAfterLast("/")).delete() }
    }

    @Transaction
    @Query("select * from SleepSoundEntity WHERE id in (:ids)")
    suspend fun querySoundDataByIds(ids: List<Long>): List<SleepSoundEntity>

    @Transaction
    @Query("select * from SleepSoundFileEntity WHERE id in (:ids)")
    suspend fun querySoundFileDataByIds(ids: List<Long>): List<SleepSoundFileEntity>

    /**
     * Both bounds are inclusive. Only detected clips are returned, deleted ones included, since
     * delStatus is not checked.
     */
    @Transaction
    @Query("select * from SleepSoundFileEntity  where createTime >= :startTime And isDetect=1 AND createTime <= :endTime ")
    suspend fun querySoundFileDataByDate(startTime: Long, endTime: Long): List<SleepSoundFileEntity>

    /**
     * Same range as querySoundFileDataByDate, limited to clips that already have an upload url.
     */
    @Transaction
    @Query("select * from SleepSoundFileEntity where createTime >= :startTime AND createTime <= :endTime And isDetect=1 And syncUploadUrl IS NOT NULL")
    suspend fun querySoundFileDataByDateAndUploaded(startTime: Long, endTime: Long): List<SleepSoundFileEntity>

    /**
     * Sessions are matched by endTime, so a session with a null endTime never falls in the range.
     */
    @Transaction
    @Query("select * from SleepSoundEntity  where endTime >= :startTime AND endTime <= :endTime ")
    suspend fun querySoundDataByDate(startTime: Long, endTime: Long): List<SleepSoundEntity>

    @Transaction
    @Query("select * from SleepSoundVolumeEntity  where time >= :startTime AND time <= :endTime ")
    suspend fun querySoundVolumeDataByDate(startTime: Long, endTime: Long): List<SleepSoundVolumeEntity>

    /**
     * Looks up stored rows by their sync ids; the merge methods use these queries to find existing
     * copies and parents.
     */
    @Transaction
    @Query("select * from SleepSoundEntity WHERE syncCid in (:syncList)")
    suspend fun querySoundDataBySyncCidList(syncList: List<Long>): List<SleepSoundEntity>

    @Transaction
    @Query("select * from SleepSoundFileEntity WHERE syncCid in (:syncList)")
    suspend fun querySoundFileDataBySyncCidList(syncList: List<Long>): List<SleepSoundFileEntity>

    @Transaction
    @Query("select * from SleepSoundVolumeEntity WHERE syncCid in (:syncList)")
    suspend fun querySoundVolumeDataBySyncCidList(syncList: List<Long>): List<SleepSoundVolumeEntity>

    /**
     * Counts ended sessions with syncStatus 1; like querySleepSoundFileByPath, it blocks the
     * caller.
     */
    @Query("SELECT COUNT(*) FROM SleepSoundEntity WHERE syncStatus = 1 AND endTime IS NOT NULL")
    fun countSoundUnSynced(): Int

    /**
     * Only detected clips are counted.
     */
    @Query("SELECT COUNT(*) FROM SleepSoundFileEntity WHERE syncStatus = 1 And isDetect=1")
    fun countSoundFileUnSynced(): Int

    @Query("SELECT COUNT(*) FROM SleepSoundVolumeEntity WHERE syncStatus = 1")
    fun countSoundVolumeUnSynced(): Int

    /**
     * Takes any syncStatus above 0. The default limit of Int.MAX_VALUE leaves the list uncapped in
     * practice, with the most recently ended sessions first.
     */
    @Transaction
    @Query("select * from SleepSoundEntity  where syncStatus>0 And endTime IS NOT NULL order by endTime desc limit :limit")
    suspend fun queryUnSyncSoundData(limit: Int = Int.MAX_VALUE): List<SleepSoundEntity>

    @Transaction
    @Query("select * from SleepSoundFileEntity  where syncStatus>0 And isDetect=1 order by createTime desc limit :limit")
    suspend fun queryUnSyncSoundFileData(limit: Int = Int.MAX_VALUE): List<SleepSoundFileEntity>

    @Transaction
    @Query("select * from SleepSoundVolumeEntity  where syncStatus>0 order by time desc limit :limit")
    suspend fun queryUnSyncSoundVolumeData(limit: Int = Int.MAX_VALUE): List<SleepSoundVolumeEntity>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSleepSoundFile(data: Array<SleepSoundFileEntity>): List<Long>

    /**
     * Merges downloaded clips into the clip table in one transaction and returns the sync ids of
     * the stored clips it overwrote.
     */
    @Transaction
    suspend fun insertOrUpdateSoundFileWithTimeCheck(
        entities: List<SleepSyncSoundFileEntity>
    ): List<Long> {
        // Empty input returns before any query or write.
        if (entities.isEmpty()) return emptyList()
        val syncSoundFileIds = entities.map { it.cid }
        val localData = querySoundFileDataBySyncCidList(syncSoundFileIds)
        // Records deleted locally (delStatus 2) are not brought back by sync
        val deletedId = localData.filter { it.delStatus == 2 }.map { it.syncCid }
        val filterData = if (deletedId.isNotEmpty()) {
            entities.filter { !deletedId.contains(it.cid) }
        } else {
            entities
        }
        // Maps syncCid to the local createTime of live rows; a stored row without a syncCid is
        // keyed as 0.
        val localTimeMap = localData.filter { it.delStatus != 2 }
            .associateBy({ it.syncCid ?: 0L }, { it.createTime })
        val newList = filterData.filter { it.cid !in localTimeMap }
        // diffList holds remote clips that have a live local copy. For example, with a local
        // createTime of 1000 for cid 7, a remote createTime of 1200 passes the check below, while
        // 1000 or 900 leaves the local row as it is.
        val diffList = filterData.filter { it.cid in localTimeMap }
        // Only remote records newer than the local copy replace it
        val diff = diffList.filter { (localTimeMap[it.cid] ?: 0L) < it.createTime }
        val addList = arrayListOf<SleepSoundFileEntity>()
        if (newList.isNotEmpty()) {
            // Parents are looked up for all incoming clips in one query, not only the new ones. A
            // new clip whose session has no stored row with a matching syncCid is skipped, not
            // inserted.
            val soundSyncCidList = entities.map { it.syncSoundCid }
            val soundList = querySoundDataBySyncCidList(soundSyncCidList)
            newList.forEach { item ->
                val find = soundList.firstOrNull { it.syncCid == item.syncSoundCid }
                if (find != null) {
                    // Inserted rows get syncStatus 1 and syncProcessStatus 0, the reverse of the
                    // rows overwritten below.
                    val data = SleepSoundFileEntity(
                        soundId = find.id ?: 0,
                        filePath = item.filePath,
                        createTime = item.createTime,
                        snoreScore = item.snoreScore,
                        isUpload = item.isUpload,
                        originSnoreType = item.originSnoreType,
                        snoreType = item.snoreType,
                        isDetect = item.isDetect,
                        isCollect = item.isCollect,
                        isRead = item.isRead,
                        syncCid = item.cid,
                        syncSoundCid = find.syncCid ?: 0,
                        syncUploadUrl = item.syncUploadUrl,
                        delStatus = item.delStatus,
                        syncStatus = 1,
                        syncProcessStatus = 0
                    )
                    addList.add(data)
                }
            }
        }
        // Runs even when addList is empty, in which case nothing is written.
        insertSleepSoundFile(addList.toTypedArray())
        val updateList = arrayListOf<SleepSoundFileEntity>()
        diff.forEach { item ->
            val find = localData.firstOrNull { it.syncCid == item.cid }
            if (find != null) {
                find.filePath = item.filePath
                find.createTime = item.createTime
                find.snoreScore = item.snoreScore
                find.isUpload = item.isUpload
                find.originSnoreType = item.originSnoreType
                find.snoreType = item.snoreType
                find.isDetect = item.isDetect
                find.isCollect = item.isCollect
                find.isRead = item.isRead
                find.syncUploadUrl = item.syncUploadUrl
                find.delStatus = item.delStatus
                find.syncStatus = 0
                find.syncProcessStatus = 1
                updateList.add(find)
            }
        }
        if (updateList.isNotEmpty()) {
            insertSleepSoundFile(updateList.toTypedArray())
        }
        // The result holds the syncCid of each overwritten clip, minus any that equal an inserted
        // one under the entity's equals; freshly inserted clips are not reported.
        return (updateList - addList).map { it.syncCid ?: 0 }
    }

    /**
     * Merges downloaded sound sessions the same way as the clip merge, comparing endTime or, when
     * that is null, startTime.
     */
    @Transaction
    suspend fun insertOrUpdateSoundWithTimeCheck(
        entities: List<SleepSyncSoundEntity>
    ): List<Long> {
        if (entities.isEmpty()) return emptyList()
        val syncSoundIds = entities.map { it.cid }
        val localData = querySoundDataBySyncCidList(syncSoundIds)
        // Records deleted locally (delStatus 2) are not brought back by sync
        val deletedId = localData.filter { it.delStatus == 2 }.map { it.syncCid }
        val filterData = if (deletedId.isNotEmpty()) {
            entities.filter { !deletedId.contains(it.cid) }
        } else {
            entities
        }
        // A session with no endTime uses its startTime instead. For example, a local startTime of
        // 500 with no end, against a remote endTime of 900, counts as older and is overwritten.
        val localTimeMap = localData.filter { it.delStatus != 2 }.associateBy({ it.syncCid ?: 0L }, { it.endTime ?: it.startTime })
        val newList = filterData.filter { it.cid !in localTimeMap }
        val diffList = filterData.filter { it.cid in localTimeMap }
        // Only remote records newer than the local copy replace it
        val diff = diffList.filter { (localTimeMap[it.cid] ?: 0L) < (it.endTime ?: it.startTime) }
        val addList = arrayListOf<SleepSoundEntity>()
        if (newList.isNotEmpty()) {
            // A new session is only added when its sleep is already stored with the matching
            // syncCid; its sleepId becomes that sleep's local id.
            val sleepCidList = entities.map { it.syncSleepCid }
            val sleepList = SQLDatabase.getDatabase().sleepDao.querySleepBySyncCidList(sleepCidList)
            newList.forEach { item ->
                val find = sleepList.firstOrNull { it.syncCid == item.syncSleepCid }
                if (find != null) {
                    val data = SleepSoundEntity(
                        sleepId = find.id,
                        startTime = item.startTime,
                        endTime = item.endTime,
                        syncCid = item.cid,
                        delStatus = item.delStatus,
                        syncStatus = 1,
                        syncProcessStatus = 0
                    )
                    addList.add(data)
                }
            }
        }
        insertSleepSound(addList.toTypedArray())
        val updateList = arrayListOf<SleepSoundEntity>()
        diff.forEach { item ->
            val find = localData.firstOrNull { it.syncCid == item.cid }
            if (find != null) {
                // Only the times and delStatus are copied; sleepId keeps its local value.
                find.startTime = item.startTime
                find.endTime = item.endTime
                find.delStatus = item.delStatus
                find.syncStatus = 0
                find.syncProcessStatus = 1
                updateList.add(find)
            }
        }
        if (updateList.isNotEmpty()) {
            insertSleepSound(updateList.toTypedArray())
        }
        return (updateList - addList).map { it.syncCid ?: 0L }
    }

    /**
     * Merges downloaded volume samples the same way as the other two merges, comparing their time
     * field and returning the sync ids of overwritten samples.
     */
    @Transaction
    suspend fun insertOrUpdateVolumeWithTimeCheck(
        entities: List<SleepSyncSoundVolumeEntity>
    ): List<Long> {
        if (entities.isEmpty()) return emptyList()
        val syncSoundVolumeIds = entities.map { it.cid }
        val localData = querySoundVolumeDataBySyncCidList(syncSoundVolumeIds)
        // Records deleted locally (delStatus 2) are not brought back by sync
        val deletedId = localData.filter { it.delStatus == 2 }.map { it.syncCid }
        val filterData = if (deletedId.isNotEmpty()) {
            entities.filter { !deletedId.contains(it.cid) }
        } else {
            entities
        }
        val localTimeMap = localData.filter { it.delStatus != 2 }.associateBy({ it.syncCid ?: 0L }, { it.time })
        val newList = filterData.filter { it.cid !in localTimeMap }
        val diffList = filterData.filter { it.cid in localTimeMap }
        // Only remote records newer than the local copy replace it
        val diff = diffList.filter { (localTimeMap[it.cid] ?: 0L) < it.time }
        val addList = arrayListOf<SleepSoundVolumeEntity>()
        if (newList.isNotEmpty()) {
            val sleepCidList = entities.map { it.syncSleepCid }
            val soundFileCidList = entities.map { it.syncFileCid }
            val sleepList = SQLDatabase.getDatabase().sleepDao.querySleepBySyncCidList(sleepCidList)
            val soundFileList = querySoundFileDataBySyncCidList(soundFileCidList)
            newList.forEach { item ->
                val findSleep = sleepList.firstOrNull { it.syncCid == item.syncSleepCid }
                val syncSoundFile = soundFileList.firstOrNull { it.syncCid == item.syncFileCid }
                // A new sample needs both its sleep and its clip already stored, matched by
                // syncSleepCid and syncFileCid. Otherwise it is dropped, so clips must be merged
                // before their samples.
                if (findSleep != null && syncSoundFile != null) {
                    val data = SleepSoundVolumeEntity(
                        sleepId = findSleep.id,
                        volume = item.volume,
                        sleepIndex = item.sleepIndex,
                        time = item.time,
                        syncCid = item.cid,
                        soundFileId = syncSoundFile.id,
                        delStatus = item.delStatus,
                        syncStatus = 1,
                        syncProcessStatus = 0
                    )
                    addList.add(data)
                }
            }
        }
        insertSleepSoundVolume(addList.toTypedArray())
        val updateList = arrayListOf<SleepSoundVolumeEntity>()
        diff.forEach { item ->
            val find = localData.firstOrNull { it.syncCid == item.cid }
            if (find != null) {
                // soundFileId and sleepId keep their local values; only volume, sleepIndex, time
                // and delStatus are taken from the remote copy.
                find.volume = item.volume
                find.sleepIndex = item.sleepIndex
                find.time = item.time
                find.delStatus = item.delStatus
                find.syncStatus = 0
                find.syncProcessStatus = 1
                updateList.add(find)
            }
        }
        if (updateList.isNotEmpty()) {
            insertSleepSoundVolume(updateList.toTypedArray())
        }
        return (updateList - addList).map { it.syncCid ?: 0L }
    }

}
