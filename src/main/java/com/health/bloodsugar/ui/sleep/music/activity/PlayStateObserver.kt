/*
 * Feeds the player's playing flow into a PlayStateCollector, suspending the caller while
 * collecting.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import com.health.bloodsugar.player.MusicPlayerManager

/**
 * 监听播放状态的流
 */
internal suspend fun MusicPlayerActivity.observePlayState() {
    MusicPlayerManager.state.playingFlow.collect(PlayStateCollector(this))
}
