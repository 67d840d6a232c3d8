/*
 * Switches to the main thread to publish the built weight list to its observers.
 */
package com.health.bloodsugar.ui.bmi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BMIViewModel.postWeightItems(weightItems: ArrayList<BMIViewModel.MultiItem>) {
    withContext(Dispatchers.Main) {
        weightListLive.value = weightItems
    }
}
