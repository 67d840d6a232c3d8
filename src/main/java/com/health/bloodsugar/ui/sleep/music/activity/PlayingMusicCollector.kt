package com.health.bloodsugar.ui.sleep.music.activity

import com.health.bloodsugar.player.MusicPlayerManager
import com.kunminx.player.bean.dto.PlayingMusic
import kotlinx.coroutines.flow.FlowCollector

internal class PlayingMusicCollector(
    private val activity: MusicPlayerActivity
) : FlowCollector<PlayingMusic> {
    override suspend fun emit(value: PlayingMusic) {
        activity.apply {
            updateCollectView()
            updateProgress(value)

            // timerTag is recorded only while playing, so after a start clears it, the first
            // playing emission stores value.musicId.
            if (timerTag != value.musicId) {
                if (MusicPlayerManager.isPlaying()) {
                    timerTag = value.musicId
                }
            }
        }
    }

}
