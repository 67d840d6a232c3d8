/*
 * Collects the view model's page data flow into a PageDataCollector, suspending while it runs.
 */
package com.health.bloodsugar.ui.walk

internal suspend fun collectPageData(activity: WalkActivity) {
    (activity.viewModel.pageDataFlow).collect(PageDataCollector(activity))
}
