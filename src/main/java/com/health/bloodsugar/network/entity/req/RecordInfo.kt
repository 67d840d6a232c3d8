/*
 * Maps a mood record received from the network, with Gson key names for the snake_case fields,
 * onto the local RecordMoodEntity row. conv2RecordMoodEntity looks up the current user's stored
 * row by cid. It then either builds a new entity or overwrites the found one in place with the
 * incoming fields. The entity is only returned and is not written to the database here.
 */
package com.health.bloodsugar.network.entity.req

import com.google.gson.annotations.SerializedName
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.RecordMoodEntity
import com.health.bloodsugar.network.UserControl

data class RecordInfo(
    @SerializedName("record_id")
    val recordId: Long?,
    val cid: Long,
    @SerializedName("sleep_id")
    val sleepId: Long?,
    val content: String?,
    val tags: List<TagInfo>?,
    @SerializedName("mood_icon_info")
    val moodIconInfo: MoodIconInfo,
    val status: Int,
    @SerializedName("record_time")
    val recordTime: Long,
) {
    suspend fun conv2RecordMoodEntity(): RecordMoodEntity? {
        val dao = SQLDatabase.getDatabase().recordMoodDao
        // The lookup is scoped to the current user, so a matching cid under another user id yields
        // a new entity.
        var dbRecord = dao.queryRecordMoodByCid(UserControl.getUserId(), cid)
        // One timestamp is taken before branching and used as the update time
        val currentTime = System.currentTimeMillis()
        // Keep both branches' field mapping in step; each stores status as isLocalDelete and sets
        // isSynced = 2.
        when (dbRecord == null) {
            true -> {
                dbRecord = RecordMoodEntity(
                    dbMoodTagBeans = tags?.map { it.conv2MoodTagEntity() }?.toMutableList(),
                    uid = UserControl.getUserId(),
                    cid = cid,
                    sleepId = sleepId,
                    dbMoodIconBean = moodIconInfo.conv2MoodIconEntity(),
                    recordContent = content,
                    recordId = recordId,
                    recordTime = recordTime,
                    updateTime = currentTime,
                    isLocalDelete = status,
                    isSynced = 2
                )
                return dbRecord
            }

            false -> {
                dbRecord.apply {
                    // A null tags list sets the stored tags to null rather than keeping the old
                    // ones.
                    dbMoodTagBeans = tags?.map { it.conv2MoodTagEntity() }?.toMutableList()
                    dbMoodIconBean = moodIconInfo.conv2MoodIconEntity()
                    // Qualified with this@RecordInfo because the entity has properties of the same
                    // names inside apply.
                    sleepId = this@RecordInfo.sleepId
                    cid = this@RecordInfo.cid
                    recordId = this@RecordInfo.recordId
                    recordContent = content
                    isLocalDelete = status
                    recordTime = this@RecordInfo.recordTime
                    updateTime = currentTime
                    isSynced = 2
                }
                // uid is never reassigned here, so an updated row keeps the uid it already had.
                return dbRecord
            }
        }
    }
}
