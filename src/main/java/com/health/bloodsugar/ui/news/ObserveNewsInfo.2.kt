/*
 * Collects the view model's news details and binds each one to the activity, waiting until its
 * lifecycle is at least STARTED.
 */
package com.health.bloodsugar.ui.news

import androidx.lifecycle.withStarted

internal suspend fun observeNewsInfo(activity: NewsDetailsActivity2) {
    activity.viewModel.newsInfo.collect { details ->
        activity.lifecycle.withStarted {
            bindNewsInfo(activity, details)
        }
    }
}
