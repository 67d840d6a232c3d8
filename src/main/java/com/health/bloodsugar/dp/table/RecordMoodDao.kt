/*
 * Reads mood records from RecordMoodEntity, scoped to one user by uid, and turns raw rows into
 * display-ready records. Most query methods have a companion ending in Data that runs convOutData
 * on each result; convOutData fills the resolved icon and tag pairs through moodDao lookups.
 * queryAllRecordByUnUploadConv2SynData builds on that to produce upload payloads. insertOrUpdate
 * is the only write.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.network.entity.req.RecordInfo
import com.health.bloodsugar.network.entity.req.TagInfo

@Dao
interface RecordMoodDao {
    /**
     * There is no uid condition, so rows of every user are counted.
     */
    @Query("SELECT COUNT(*) FROM RecordMoodEntity WHERE isSynced = 0")
    fun countUnSynced(): Int

    /**
     * Rows come back raw; their icon and tag details stay unresolved until convOutData runs on
     * them.
     */
    @Query("select * from RecordMoodEntity where isSynced = :isSynced and uid=:uid limit :limit")
    @Transaction
    suspend fun queryAllRecordByUnUpload(
        isSynced: Int = 0,
        uid: Long,
        limit: Int
    ): List<RecordMoodEntity>

    /**
     * Returns the upload payloads paired with the entities they were built from.
     */
    suspend fun queryAllRecordByUnUploadConv2SynData(
        isSynced: Int = 0,
        uid: Long,
        limit: Int = 20
    ): Pair<List<RecordInfo>, List<RecordMoodEntity>> {
        val list = queryAllRecordByUnUpload(isSynced, uid, 20)
        val listInfo = mutableListOf<RecordInfo>()
        list.forEach {
            // This must run before the tag loop, because moodTagAssemblyBeans is only filled here;
            // without it, each payload would carry no tags.
            it.convOutData()
            val tags = mutableListOf<TagInfo>()
            it.moodTagAssemblyBeans?.forEach {
                // A null tag name becomes an empty string. The content string comes from the
                // stored tag together with the looked-up tag.
                tags.add(TagInfo(it.first.tag ?: "", it.first.convOutContentToStr(it.second)))
            }

            val iconBean = it.dbMoodIconBean.conv2MoodIconInfo()
            RecordInfo(it.recordId, it.cid, it.sleepId, it.recordContent, tags, iconBean,it.isLocalDelete, it.recordTime).apply {
                listInfo.add(this)
            }
        }

        // Both lists keep the same order, so payload i was built from entity i, and a caller can
        // match each sent payload to its row.
        return listInfo to list
    }


    /**
     * Rows are returned newest first and only where isLocalDelete equals the argument, which is 1
     * unless given.
     */
    @Query("select * from RecordMoodEntity where uid=:uid AND isLocalDelete=:isLocalDelete order by recordTime desc")
    suspend fun queryAll(uid: Long, isLocalDelete: Int = 1): List<RecordMoodEntity>

    /**
     * Each row triggers its own mood-table lookups, so cost grows with the number of rows.
     */
    suspend fun queryAllData(uid: Long): List<RecordMoodEntity> {
        val list = queryAll(uid)
        list.forEach {
            it.convOutData()
        }
        return list
    }

    @Query("select * from RecordMoodEntity")
    suspend fun queryAllBySync(): List<RecordMoodEntity>

    @Query("SELECT * FROM RecordMoodEntity WHERE sleepId IS NOT NULL")
    @Transaction
    suspend fun queryAllWithSleepId(): List<RecordMoodEntity>

    @Query("SELECT * FROM RecordMoodEntity Where uid=:uid AND cid=:cid LIMIT 1")
    suspend fun queryRecordMoodByCid(uid: Long, cid: Long): RecordMoodEntity?


    @Query("SELECT * FROM RecordMoodEntity Where uid=:uid AND localId=:localId  AND isLocalDelete=:isLocalDelete LIMIT 1")
    suspend fun queryRecordMoodById(uid: Long, localId: Int, isLocalDelete: Int = 1): RecordMoodEntity?

    suspend fun queryRecordMoodByIdData(uid: Long, localId: Int): RecordMoodEntity? {
        return queryRecordMoodById(uid, localId)?.apply {
            convOutData()
        }
    }


    @Query("SELECT * FROM RecordMoodEntity Where uid=:uid AND sleepId=:sleepId AND isLocalDelete=:isLocalDelete LIMIT 1")
    suspend fun queryRecordMoodBySleepId(uid: Long, sleepId: Long,isLocalDelete: Int = 1): RecordMoodEntity?


    suspend fun queryRecordMoodBySleepIdData(uid: Long, sleepId: Long): RecordMoodEntity? {
        return queryRecordMoodBySleepId(uid, sleepId)?.apply {
            convOutData()
        }
    }

    /**
     * The time window is half-open. With startTime 100 and endTime 200, a record at 100 is
     * included and one at 200 is not. Results are newest first, and limit defaults to 1.
     */
    @Query("SELECT * FROM RecordMoodEntity WHERE uid=:uid AND recordTime >= :startTime AND recordTime < :endTime and isLocalDelete=:isLocalDelete ORDER BY recordTime DESC LIMIT :limit")
    @Transaction
    suspend fun queryRangeRecordMood(uid: Long, startTime: Long, endTime: Long, limit: Int = 1,isLocalDelete: Int = 1): List<RecordMoodEntity>

    suspend fun queryRangeRecordMoodData(uid: Long, startTime: Long, endTime: Long, limit: Int = 1): List<RecordMoodEntity>? {
        return queryRangeRecordMood(uid, startTime, endTime, limit).apply {
            this?.forEach {
                it.convOutData()
            }
        }
    }

    /**
     * The comparison is strict here and in hasNextCount, so a record at exactly time is counted by
     * neither.
     */
    @Query("SELECT COUNT(*) FROM RecordMoodEntity WHERE uid=:uid AND recordTime < :time AND isLocalDelete=:isLocalDelete")
    @Transaction
    suspend fun hasPrevCount(uid: Long, time: Long,isLocalDelete: Int = 1): Int

    @Query("SELECT COUNT(*) FROM RecordMoodEntity WHERE uid=:uid AND recordTime > :time AND isLocalDelete=:isLocalDelete")
    @Transaction
    suspend fun hasNextCount(uid: Long, time: Long,isLocalDelete: Int = 1): Int




    @Query("SELECT COUNT(*) FROM RecordMoodEntity where uid=:uid AND isLocalDelete=:isLocalDelete")
    @Transaction
    suspend fun loadCountAll(uid: Long, isLocalDelete: Int = 1): Int


    /**
     * Picks the row with the largest recordTime, or null when the user has no matching row.
     */
    @Query("SELECT * FROM RecordMoodEntity where uid=:uid AND isLocalDelete=:isLocalDelete order by recordTime desc LIMIT 1")
    suspend fun queryLatest(uid: Long, isLocalDelete: Int = 1): RecordMoodEntity?

    suspend fun queryLatestData(uid: Long): RecordMoodEntity? {
        return queryLatest(uid)?.apply {
            convOutData()
        }
    }

    /**
     * Resolves the stored mood icon and the tag details of this record from the mood tables.
     */
    suspend fun  RecordMoodEntity.convOutData(){
        this.apply {
            // This is overwritten on every call with the lookup result for the stored icon tag.
            this.outMoodIconBean = SQLDatabase.getDatabase().moodDao.queryIconByTag(this.dbMoodIconBean.tag)
            if (this.dbMoodTagBeans.isNullOrEmpty()) {

            }else{
                // A fresh list is assigned on each call, so running convOutData twice does not
                // duplicate pairs.
                this.moodTagAssemblyBeans = mutableListOf()
                // Each tag is looked up by localId, using -1 when it is null. Tags with no match
                // are skipped, so the resulting list can be shorter than dbMoodTagBeans.
                this.dbMoodTagBeans!!.forEach { tag ->
                    SQLDatabase.getDatabase().moodDao.queryTagsById(tag.localId ?: -1)?.apply {
                        val pair = tag to this
                        (this@convOutData.moodTagAssemblyBeans as MutableList).add(pair)
                    }
                }
            }
        }
    }


    /**
     * With REPLACE, an entity whose key already exists overwrites that row. The result holds one
     * row id per array element.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(entity: Array<RecordMoodEntity>): List<Long>
}
