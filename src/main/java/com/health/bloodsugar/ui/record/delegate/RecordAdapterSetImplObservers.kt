/*
 * Each function suspends for as long as its SyncRepository flow is collected. Progress ids go to
 * DownloadIdCollector, and download results go to PlaybackStatusCollector.
 */
package com.health.bloodsugar.ui.record.delegate

import com.health.bloodsugar.ui.main.me.SyncRepository

internal suspend fun observeSyncIds(adapter: RecordAdapterSetImpl) {
    SyncRepository.progressFlow.collect(DownloadIdCollector(adapter))
}

internal suspend fun observeDownloadResults(adapter: RecordAdapterSetImpl) {
    SyncRepository.downloadResults.collect(PlaybackStatusCollector(adapter))
}
