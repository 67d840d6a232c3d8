/*
 * Binds one music item to a no-argument action that saves its unlock time later.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import com.health.bloodsugar.network.entity.resp.MusicData

/**
 * 记录音乐的解锁时间.
 */
class SaveMusicUnlockTime(
    private val musicData: MusicData,
) : () -> Unit {
    override fun invoke() {
        musicData.saveUnlockTime()
    }
}
