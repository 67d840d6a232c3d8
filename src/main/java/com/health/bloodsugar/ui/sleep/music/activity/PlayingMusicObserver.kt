/*
 * Feeds playing-music updates into a PlayingMusicCollector, which refreshes progress and timerTag;
 * the caller suspends meanwhile.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import com.health.bloodsugar.player.MusicPlayerManager

internal suspend fun MusicPlayerActivity.observePlayingMusic() {
    MusicPlayerManager.state.playingMusicFlow.collect(PlayingMusicCollector(this))
}
