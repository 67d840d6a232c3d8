/*
 * Feeds the repository's download results into a DownloadResultCollector, suspending the caller
 * while collecting.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import com.health.bloodsugar.ui.sleep.music.MusicRepository

internal suspend fun MusicPlayerActivity.observeDownloadResult() {
    MusicRepository.downloadFlow.collect(DownloadResultCollector(this))
}
