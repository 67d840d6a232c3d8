/*
 * Reacts to each StopMusic from the single player by showing the STOP state and resetting the
 * music status.
 */
package com.health.bloodsugar.ui.sleep.music.view

import com.health.bloodsugar.ui.sleep.music.view.MusicPlayControlViewNew.PlayState
import com.health.bloodsugar.utils.logDebugWithTag
import com.kunminx.player.bean.dto.StopMusic
import kotlinx.coroutines.flow.FlowCollector

internal class StopMusicCollector(
    private val controlView: MusicPlayControlViewNew,
) : FlowCollector<StopMusic> {
                override suspend fun emit(value: StopMusic) {
                    if (controlView.isLogEnabled) {
                        logDebugWithTag("PlayControlViewNew=======================PlayerManager_stopMusicResult", "BooldLog")
                    }
                    // The StopMusic value is not read. Every emission does the same two steps:
                    // STOP first, then the status from defaultValue().
                    controlView.setPlayState(
                        PlayState.STOP
                    )
                    controlView.setMusicStatus(MusicPlayControlViewNew.defaultValue())
                }
            }
