/*
 * Collects MultiplePlayersManager.preparingFlow into a MultiplePlayingCollector and suspends for
 * as long as that collection runs.
 */
package com.health.bloodsugar.business.meditation.ui

import com.health.bloodsugar.player.multiple.MultiplePlayersManager

suspend fun observeMultiplePlaying(activity: MeditationDetailsActivity) {
    MultiplePlayersManager.preparingFlow.collect(MultiplePlayingCollector(activity))
}
