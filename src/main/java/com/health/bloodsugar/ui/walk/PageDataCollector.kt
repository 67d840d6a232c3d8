package com.health.bloodsugar.ui.walk

import androidx.lifecycle.withStarted
import com.health.bloodsugar.ui.walk.viewmodel.WalkViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Flow collector used by [collectPageData]; updates the page once the activity is started. */
internal class PageDataCollector(
    private val activity: WalkActivity,
) : FlowCollector<WalkViewModel.PageData> {
    override suspend fun emit(value: WalkViewModel.PageData) {
        // Suspends until the activity is at least started, so each emitted page waits rather than
        // being dropped.
        activity.lifecycle.withStarted {
            WalkActivity.updatePage(activity, value)
        }
    }
}
