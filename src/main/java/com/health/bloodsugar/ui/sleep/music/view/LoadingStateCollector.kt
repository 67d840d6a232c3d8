/*
 * Turns loading-flow values into play states on the control view.
 */
package com.health.bloodsugar.ui.sleep.music.view

import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.ui.sleep.music.view.MusicPlayControlViewNew.PlayState
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingStateCollector(
    private val controlView: MusicPlayControlViewNew,
) : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    // true shows LOADING. false shows PLAY or PAUSE, depending on whether
                    // MusicPlayerManager reports playing at that moment.
                    val playState = if (value) PlayState.LOADING
                    else if (MusicPlayerManager.isPlaying()) PlayState.PLAY
                    else PlayState.PAUSE
                    controlView.setPlayState(playState)
                }
            }
