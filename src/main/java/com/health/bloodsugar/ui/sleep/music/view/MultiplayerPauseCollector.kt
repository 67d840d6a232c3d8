/*
 * Mirrors MultiplePlayersManager's pause flow onto the control view's play state, logging each
 * value when logging is enabled.
 */
package com.health.bloodsugar.ui.sleep.music.view

import com.health.bloodsugar.ui.sleep.music.view.MusicPlayControlViewNew.PlayState
import com.health.bloodsugar.utils.logDebug
import kotlinx.coroutines.flow.FlowCollector

internal class MultiplayerPauseCollector(
    private val controlView: MusicPlayControlViewNew,
) : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    if (controlView.isLogEnabled) {
                        logDebug("PlayControlViewNew=======================MultiplePlayersManager_pauseLiveData:$value")
                    }
                    // true maps to PAUSE and false to PLAY, without checking whether anything is
                    // actually playing.
                    controlView.setPlayState(
                        if (value) PlayState.PAUSE
                        else PlayState.PLAY
                    )
                }
            }
