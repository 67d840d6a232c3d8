/*
 * Saves the edited mood record: it stamps the time, marks it unsynced, writes it and asks the sync
 * repository to check uploads. It then posts a RecordMoodChangeEvent, reports usage and signals
 * dataSaved. With no record loaded it does nothing, not even dataSaved.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.event.RecordMoodChangeEvent
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.utils.NetTime

class SaveDataAction(
    private val model: RecordTagAndContentViewModel
) {
    suspend operator fun invoke() {
        if (model.record == null) return
        model.record!!.updateTime = NetTime.now()
        model.record!!.isSynced = 0

        // { 保存数据 }
        SQLDatabase.getDatabase().recordMoodDao.insertOrUpdate(arrayOf(model.record!!))
        RecordMoodSynRepository.checkRecordMoodUploadAndSyncData()
        val event = RecordMoodChangeEvent()
        val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore
        eventBusCore.postEvent(event, RecordMoodChangeEvent::class.java.name)
        EventReport.report(
            eventName = "Sum_MoodRecord_Use",
        )
        model.ui.dataSaved.postValue(null)
    }
}
