/*
 * Feeds the player's auto-play flow into an AutoPlayCollector; the call suspends while collecting.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import com.health.bloodsugar.player.MusicPlayerManager

/**
 * 监听自动播放的状态变化，并刷新播放状态
 */
internal suspend fun MusicPlayerActivity.observeAutoPlay() {
    MusicPlayerManager.state.autoPlayFlow.collect(AutoPlayCollector(this))
}
