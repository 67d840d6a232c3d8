/*
 * Accepts a loaded list of NoiseMixed entries and returns without acting on it.
 */
package com.health.bloodsugar.ui.sleep.snore

import com.health.bloodsugar.network.entity.resp.NoiseMixed

private suspend fun onAiLabelListLoaded(it: List<NoiseMixed>) {

}
