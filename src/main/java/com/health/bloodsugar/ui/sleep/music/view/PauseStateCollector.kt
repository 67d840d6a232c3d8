/*
 * Updates the control view's play state from the single player's pause-result flow.
 */
package com.health.bloodsugar.ui.sleep.music.view

import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.ui.sleep.music.view.MusicPlayControlViewNew.PlayState
import com.health.bloodsugar.utils.logDebug
import kotlinx.coroutines.flow.FlowCollector

internal class PauseStateCollector(
    private val controlView: MusicPlayControlViewNew,
) : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    if (controlView.isLogEnabled) {
                        logDebug("PlayControlViewNew=======================PlayerManager_pauseResult====$value")
                    }
                    // true always shows PAUSE. false shows PLAY only if MusicPlayerManager is
                    // playing at that moment; otherwise the current state is left unchanged.
                    if (value) {
                        controlView.setPlayState(
                            PlayState.PAUSE
                        )
                    } else if (MusicPlayerManager.isPlaying()) {
                        controlView.setPlayState(
                            PlayState.PLAY
                        )
                    }
                }
            }
