/*
 * Collects MusicPlayerManager.state.playingFlow into a PlayingStateCollector that shares
 * playingIdRef, and suspends while collecting.
 */
package com.health.bloodsugar.business.meditation.ui

import com.health.bloodsugar.player.MusicPlayerManager
import kotlin.jvm.internal.Ref

suspend fun observePlayingState(activity: MeditationDetailsActivity, playingIdRef: Ref.ObjectRef<String>) {
    MusicPlayerManager.state.playingFlow.collect(PlayingStateCollector(activity, playingIdRef))
}
