/*
 * Downloads user data and reports the outcome: the sync state flow gets true or false, and only on
 * success a DataSyncSuccess event is posted, keyed by its class name.
 */
package com.health.bloodsugar.ui.main.me

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.event.DataSyncSuccess

/**
 * 下载用户数据并通知界面
 */
suspend fun syncDataAndNotify() {
    if (SyncRepository.downloadData()) {
        SyncRepository.mutableSyncState.emit(true)
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
            DataSyncSuccess(),
            DataSyncSuccess::class.java.name
        )
    } else {
        SyncRepository.mutableSyncState.emit(false)
    }
}
