/*
 * Suspends while collecting deleteEventsFlow. For each emission it waits until the lifecycle is at
 * least STARTED, then finishes the activity.
 */
package com.health.bloodsugar.ui.glucose

import androidx.lifecycle.withStarted
import com.health.bloodsugar.ui.glucose.viewmodel.BloodGlucoseAddViewModel

internal suspend fun observeDeleteEvents(activity: GlucoseAddActivity) {
    val vm = activity.viewModel
    vm.deleteEventsFlow.collect {
        activity.lifecycle.withStarted {
            activity.finish()
        }
    }
}
