/*
 * Removes the tags whose localId is in removeIds from the database, from the loaded mood record
 * and from the view model's tag lists, then signals tagsChanged. Tags that exist only on the
 * record skip the database write. In mode 2 the stored copy of the record is also rewritten and
 * synced. The in-memory lists are filtered last.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.event.RecordMoodChangeEvent
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.utils.NetTime

class DeleteTagsAction(
    private val viewModel: RecordTagAndContentViewModel,
    private val removeIds: List<Long>
) {
    suspend operator fun invoke() {
        // { 删除数据库中的非本地唯一标签 }
        val matchedTags = viewModel.displayTags
            ?.filter { it.localId in removeIds }
        // Tags flagged isOnlyLocalExist come only from the record, not from the tag table, so they
        // are left out of the database write.
        val deleteTags = matchedTags
            ?.filterNot { it.isOnlyLocalExist }
        deleteTags?.forEach { it.isLocalDelete = 0 }
        deleteTags?.toTypedArray()?.let {
            SQLDatabase.getDatabase().moodDao.insertOrUpdateTags(*it)
        }

        // { 从记录中移除已删除的Tag }
        val localIds = matchedTags?.map { it.localId }

        // The record is filtered by localIds, not by removeIds, so only ids that were found in
        // displayTags leave it. For example, removeIds [5, 9] with only 5 displayed drops just tag
        // 5 from the record.
        fun removeDeletedTagsFromRecode() {
            if (viewModel.record?.dbMoodTagBeans.isNullOrEmpty()) return
            if (localIds.isNullOrEmpty()) return
            viewModel.record!!.dbMoodTagBeans = viewModel.record!!.dbMoodTagBeans
                ?.filter { it.localId !in localIds }
        }

        fun removeDeletedTagsFromAllTags() {
            viewModel.allTags = viewModel.allTags?.filter { it.localId !in removeIds }?.toMutableList()
        }

        fun removeDeletedTagsFromDisplayTags() {
            viewModel.displayTags = viewModel.displayTags?.filter { it.localId !in removeIds }?.toMutableList()
        }

        // { 删除Tag需要同步到数据库中 }
        if (viewModel.mode == 2 && !localIds.isNullOrEmpty()) {
            val recordMoodDao = SQLDatabase.getDatabase().recordMoodDao
            val targetRecord = recordMoodDao.queryRecordMoodByIdData(
                UserControl.userId(), viewModel.record!!.localId ?: -1
            )
            if (!targetRecord?.dbMoodTagBeans.isNullOrEmpty()) {
                targetRecord!!.dbMoodTagBeans = targetRecord.dbMoodTagBeans?.filter { it.localId !in localIds }
                targetRecord.updateTime = NetTime.now()
                targetRecord.isSynced = 0

                recordMoodDao.insertOrUpdate(
                    arrayOf(targetRecord)
                )

                // { 数据变化 }
                RecordMoodSynRepository.checkRecordMoodUploadAndSyncData()
                val event = RecordMoodChangeEvent()
                val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore
                eventBusCore.postEvent(event, RecordMoodChangeEvent::class.java.name)
            }
        }
        // localIds was taken from displayTags before displayTags is replaced, so the record filter
        // still sees the matched tags.
        removeDeletedTagsFromRecode()
        removeDeletedTagsFromAllTags()
        removeDeletedTagsFromDisplayTags()
        viewModel.ui.tagsChanged.postValue(null)
    }
}
