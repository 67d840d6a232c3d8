/*
 * Resets the control view whenever MultiplePlayersManager's stop flow emits, whatever the emitted
 * value.
 */
package com.health.bloodsugar.ui.sleep.music.view

import com.health.bloodsugar.utils.logDebug
import kotlinx.coroutines.flow.FlowCollector

internal class MultiplayerStopCollector(
    private val controlView: MusicPlayControlViewNew,
) : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    if (controlView.isLogEnabled) {
                        logDebug("PlayControlViewNew=======================MultiplePlayersManager_stopFlow:$value")
                    }
                    // Play icons are reset first. Then the music status and the default state are
                    // both set from defaultValue().
                    controlView.resetPlayIcons()
                    controlView.setMusicStatus(MusicPlayControlViewNew.defaultValue())
                    controlView.setDefaultState(MusicPlayControlViewNew.defaultValue())
                }
            }
