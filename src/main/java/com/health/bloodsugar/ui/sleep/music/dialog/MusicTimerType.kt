/*
 * Lists the sleep-timer choices, each carrying its length in minutes, with CANCEL standing for
 * zero minutes.
 */
package com.health.bloodsugar.ui.sleep.music.dialog

/** Sleep timer of the players; stored by name in CacheControl.musicTimerType / noiseTimerType. */
enum class MusicTimerType(val minutes: Int) {
    CANCEL(0),
    MIN15(15),
    MIN30(30),
    MIN60(60)
}
