/*
 * Publishes the latest weight on the main thread. A null argument leaves the current value
 * unchanged.
 */
package com.health.bloodsugar.ui.bmi

import com.health.bloodsugar.dp.table.WeightEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BMIViewModel.postLastWeight(weightEntity: WeightEntity?) {
    withContext(Dispatchers.Main) {
        if (weightEntity != null) {
            lastWeightLive.value = weightEntity
        }
    }
}
