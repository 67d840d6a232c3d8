/*
 * Binds one meditation bar to a no-argument action; the unlock time is saved only on invoke, never
 * at construction.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import com.health.bloodsugar.network.entity.resp.MeditationBarEntity

/**
 * 记录冥想分段的解锁时间.
 */
class SaveMeditationBarUnlockTime(
    private val meditationBar: MeditationBarEntity,
) : () -> Unit {
    override fun invoke() {
        meditationBar.saveUnlockTime()
    }
}
