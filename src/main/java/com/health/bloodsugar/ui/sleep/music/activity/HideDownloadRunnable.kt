/*
 * Hides the player's download button; GONE also removes it from the layout.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import android.view.View

/**
 * 隐藏下载按钮.
 */
class HideDownloadRunnable(private val activity: MusicPlayerActivity) : Runnable {
    override fun run() {
        activity.mViewBind.ivDownload.visibility = View.GONE
    }
}
