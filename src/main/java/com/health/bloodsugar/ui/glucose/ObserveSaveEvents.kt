/*
 * Suspends while collecting saveEventsFlow. For each emission, once the lifecycle is at least
 * STARTED, it opens GlucoseResultActivity with the current entity and then finishes this screen.
 */
package com.health.bloodsugar.ui.glucose

import androidx.lifecycle.withStarted
import com.health.bloodsugar.ui.glucose.viewmodel.BloodGlucoseAddViewModel

internal suspend fun observeSaveEvents(activity: GlucoseAddActivity) {
    val vm = activity.viewModel
    vm.saveEventsFlow.collect {
        activity.lifecycle.withStarted {
            GlucoseResultActivity.start(activity, activity.entity!!)
            activity.finish()
        }
    }
}
