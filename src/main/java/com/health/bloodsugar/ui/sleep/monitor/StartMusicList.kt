/*
 * Suspend function with an empty body; calling it does nothing and returns at once.
 */
package com.health.bloodsugar.ui.sleep.monitor

internal suspend fun startMusicList() {
}
