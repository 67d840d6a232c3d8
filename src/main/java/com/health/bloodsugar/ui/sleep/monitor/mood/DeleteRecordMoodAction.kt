/*
 * Deletes the view model's current mood record: it saves the record locally, asks the server to
 * delete it when a user is logged in and the record has a server id, then starts a sync check,
 * posts a change event and signals the page.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.event.RecordMoodChangeEvent
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.network.entity.BaseResponse
import com.health.bloodsugar.network.entity.req.DeleteRecordMoodReq
import com.health.bloodsugar.utils.NetTime

class DeleteRecordMoodAction(
    private val viewModel: RecordTagAndContentViewModel
) {
    /**
     * Does nothing when the view model holds no record; the local write happens before any network
     * call, so it is kept even if the request fails.
     */
    suspend operator fun invoke() {
        // { 软删除机制 }
        val record = viewModel.record ?: return
        record.updateTime = NetTime.now()
        record.isLocalDelete = 0
        record.isSynced = 0

        // { 保存到数据库 }
        SQLDatabase.getDatabase().recordMoodDao.insertOrUpdate(arrayOf(record))

        // { 云端删除 }
        if (UserControl.isLoggedIn() && record.recordId != null) {
            val request = DeleteRecordMoodReq(record.recordId)
            val result = NetApi.instance.requestWithSimpleApi { it.deleteMoodRecord(request) }
            val response = result.data as BaseResponse<*>?
            if (result.exception == null && response != null && response.isCodeOk()) {
                // 云端删除成功，更新同步状态
                record.isSynced = 2
                // Saved a second time only when the response succeeds; otherwise the stored record
                // keeps isSynced 0.
                SQLDatabase.getDatabase().recordMoodDao.insertOrUpdate(arrayOf(record))
            }
        }

        // { 触发数据同步 }
        RecordMoodSynRepository.checkRecordMoodUploadAndSyncData()
        val event = RecordMoodChangeEvent()
        val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore
        // Keyed by the event class name so subscribers to RecordMoodChangeEvent receive it.
        eventBusCore.postEvent(event, RecordMoodChangeEvent::class.java.name)
        viewModel.ui.recordDeleted.postValue(null)
    }
}
