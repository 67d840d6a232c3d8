/*
 * Starts both player-state collectors in the scope; they run until it is cancelled.
 */
package com.health.bloodsugar.business.meditation.widget

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun MeditationView.launchPlayerCollectors(scope: CoroutineScope) {
    scope.launch { collectStopMusic() }
    scope.launch { collectPlayingState() }
}
