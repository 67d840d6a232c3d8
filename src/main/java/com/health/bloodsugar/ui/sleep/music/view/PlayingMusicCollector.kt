/*
 * Pushes each playing-music update into the control view's progress and time labels.
 */
package com.health.bloodsugar.ui.sleep.music.view

import com.kunminx.player.bean.dto.PlayingMusic
import kotlinx.coroutines.flow.FlowCollector

internal class PlayingMusicCollector(
    private val controlView: MusicPlayControlViewNew,
) : FlowCollector<PlayingMusic> {
                override suspend fun emit(value: PlayingMusic) {
                    val stopPositionInMillis = value.playerPosition
                    val totalDurationInMillis = value.duration
                    // The position is passed as is. A duration of zero or less is sent as 0, so -1
                    // becomes 0.
                    controlView.updateProgress(
                        stopPositionInMillis,
                        if (totalDurationInMillis > 0) totalDurationInMillis else 0
                    )
                    val positionText = value.nowTime
                    val durationText = value.allTime
                    // The time labels use the player's preformatted nowTime and allTime strings
                    // rather than the millisecond values.
                    controlView.updateTimeText(positionText, durationText, false)
                }
            }
