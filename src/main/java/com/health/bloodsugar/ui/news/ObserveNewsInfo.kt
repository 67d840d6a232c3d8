/*
 * Shows each collected news info once the activity is at least STARTED.
 */
package com.health.bloodsugar.ui.news

import androidx.lifecycle.withStarted

suspend fun NewsDetailsActivity.observeNewsInfo() {
    vm.newsInfo.collect {
        lifecycle.withStarted {
            showNewsInfo(it)
        }
    }
}
