/*
 * When the music is not yet downloaded, this animates the download button, queues a start-download
 * toast and starts the download; the Boolean argument only sets the toast's delay.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import androidx.lifecycle.lifecycleScope
import com.health.bloodsugar.databinding.ActivityMusicPlayerBinding
import com.health.bloodsugar.ext.toToastShortDelay
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.ui.sleep.music.MusicRepository
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.launch

/**
 * 音乐尚未下载时: 播放下载按钮动画, 延迟提示开始下载, 并发起下载.
 */
class MusicDownloadCheck(
    private val musicData: MusicData,
    private val activity: MusicPlayerActivity,
    private val binding: ActivityMusicPlayerBinding,
) : (Boolean) -> Unit {

    override fun invoke(isAdded: Boolean) {
        // Music that is already downloaded gets no animation, no toast and no download.
        if (musicData.isUnDownload()) {
            val downloadButton = binding.ivDownload
            activity.startAnimation(downloadButton, musicData.id)

            // For example, isAdded true gives a 3000 ms wait before the toast and false shows it
            // at once; the download starts immediately either way.
            val delay = if (isAdded) 3000L else 0L
            // Launching in lifecycleScope cancels the pending toast if the activity is destroyed
            // first.
            activity.lifecycleScope.launch { toToastShortDelay(delay, R.string.App_Start_Download) }

            MusicRepository.downloadMusic(musicData)
        }
    }
}
