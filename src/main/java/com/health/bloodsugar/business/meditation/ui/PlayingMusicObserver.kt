/*
 * Collects the player's playingMusicFlow into a PlayingMusicCollector that shares playingIdRef,
 * and suspends while collecting.
 */
package com.health.bloodsugar.business.meditation.ui

import com.health.bloodsugar.player.MusicPlayerManager
import kotlin.jvm.internal.Ref

suspend fun observePlayingMusic(activity: MeditationDetailsActivity, playingIdRef: Ref.ObjectRef<String>) {
    MusicPlayerManager.player.playingMusicFlow.collect(PlayingMusicCollector(playingIdRef, activity))
}
