package com.health.bloodsugar.business.story.view

import com.health.bloodsugar.player.MusicPlayerManager

/**
 * Suspend function: collect the music player's shared flow with a PlayingStateCollector for the given view.
 */
suspend fun observePlayingState(hor: StoryAssemblyViewHor) {
    // collect suspends the caller for as long as the flow keeps emitting; cancelling the caller's
    // coroutine is what stops it.
    MusicPlayerManager.instance.eventFlow.collect(PlayingStateCollector(hor))
}
