/*
 * Collects the player's stopMusicFlow into a StopMusicCollector that shares playingIdRef, and
 * suspends while collecting.
 */
package com.health.bloodsugar.business.meditation.ui

import com.health.bloodsugar.player.MusicPlayerManager
import kotlin.jvm.internal.Ref

suspend fun observeStopMusic(activity: MeditationDetailsActivity, playingIdRef: Ref.ObjectRef<String>) {
    MusicPlayerManager.player.stopMusicFlow.collect(StopMusicCollector(activity, playingIdRef))
}
