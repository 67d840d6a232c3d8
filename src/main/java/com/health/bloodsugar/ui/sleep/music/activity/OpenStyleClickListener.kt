/*
 * A singleton click handler that logs the Music_OpenMusicStyle_Click event before asking the
 * player manager to open the music style.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import android.view.View
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.track.EventReport

/**
 * 点击打开音乐风格: 上报埋点并通知播放管理器.
 */
object OpenStyleClickListener : (View) -> Unit {
    override fun invoke(it: View) {
        EventReport.logEvent("Music_OpenMusicStyle_Click")
        val manager = MusicPlayerManager
        manager.openMusicStyle()
    }
}
