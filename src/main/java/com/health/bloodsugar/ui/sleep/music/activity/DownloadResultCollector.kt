/*
 * Handles each download result by calling stopAnimation with the track id, then, only when that
 * track is the one currently loaded, updates its downloaded flag and the download icon.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.ui.sleep.music.MusicRepository
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.flow.FlowCollector

internal class DownloadResultCollector(
    private val activity: MusicPlayerActivity
) : FlowCollector<MusicRepository.MusicDownloadResult> {
    override suspend fun emit(value: MusicRepository.MusicDownloadResult) {
        val musicId = value.musicData.id
        // This runs for every result, even when the id does not match the current track.
        activity.stopAnimation(musicId)
        val extra = MusicPlayerManager.getCurrentMusic()?.extra
        // The flag and icon change only when the current track is the MusicData whose id
        // the result names.
        if (extra is MusicData && extra.id == musicId) {
            if (value.downloaded) {
                extra.isDownloaded = true
                activity.mViewBind.ivDownload.setImageResource(R.drawable.svg_ic_finish)
                // HideDownloadRunnable runs 800 ms later, leaving the finish icon in place until
                // then.
                activity.mViewBind.ivDownload.postDelayed(HideDownloadRunnable(activity), 800)
            } else {
                // A false result puts the plain download icon back.
                activity.mViewBind.ivDownload.setImageResource(R.drawable.svg_downloads)
            }
        }
    }
}
