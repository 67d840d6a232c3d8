/*
 * Fills the view model for the mood tag screen. It either loads an existing record or builds a new
 * one from a tag's icon, keeps a copy of it, then builds displayTags from the stored tag list with
 * the record's tags marked selected. dataLoaded is posted when the load finishes or no record
 * results.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.MoodTagEntity
import com.health.bloodsugar.dp.table.RecordMoodEntity
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.utils.NetTime

class LoadDataAction(
    private val model: RecordTagAndContentViewModel,
    private val recordId: Int?,
    private val tag: String?,
    private val moodId: Long?,
    private val timestamp: Long?
) {
    suspend operator fun invoke() {
        // { 参数 }
        model.record = if (recordId != null) {
            SQLDatabase.getDatabase().recordMoodDao.queryRecordMoodByIdData(
                UserControl.userId(), recordId
            )
        } else if (tag.isNullOrEmpty()) {
            null
        } else {
            // With no icon for the tag, the method returns before anything is assigned, so record
            // keeps its old value and dataLoaded is not posted.
            val icon = SQLDatabase.getDatabase().moodDao.queryIconByTag(tag) ?: return
            RecordMoodEntity(
                uid = UserControl.userId(),
                sleepId = moodId.takeIf { it != -1L },
                dbMoodIconBean = icon,
                recordTime = timestamp ?: NetTime.now(),
            )
        }
        model.recordBackup = model.record?.copy()
        if (model.record == null) {
            model.ui.dataLoaded.postValue(null)
            return
        }

        // { 获取数据 }
        model.allTags = MoodRepository.loadMoodTags()?.toMutableList()
        val tags = mutableListOf<MoodTagEntity>()
        // If the stored tag list is null or empty, displayTags ends up empty even when the record
        // has tags.
        if (!model.allTags.isNullOrEmpty()) {
            // { 增加只内部存在的Tag }
            if (model.record!!.dbMoodTagBeans.isNullOrEmpty().not()) {
                model.record!!.dbMoodTagBeans!!.forEach {
                    if (model.allTags!!.firstOrNull { inner -> inner.localId == it.localId } == null) {
                        tags += it.copy().apply {
                            this.isSelect = true
                            this.isOnlyLocalExist = true
                        }
                    }
                }
            }

            // { 标记选中Tag }
            model.allTags!!.forEach {
                // Example: allTags ids [1, 2, 3] and record tags [2, 7] give [7 (local only), 1, 2
                // (selected), 3].
                tags += it.copy().apply {
                    this.isSelect = model.record!!.dbMoodTagBeans?.find { inner -> inner.localId == it.localId } != null
                }
            }
        }
        model.displayTags = tags
        model.ui.dataLoaded.postValue(null)
    }
}
