/*
 * Collects the view model's newsInfo flow and binds each value to the activity once its lifecycle
 * is at least STARTED.
 */
package com.health.bloodsugar.ui.news

import androidx.lifecycle.withStarted

class NewsInfoObserver(private val copy: NewsDetailsActivityCopy) {

    suspend fun observe() {
        val viewModel = copy.viewModel as NewsViewModel
        viewModel.newsInfo.collect {
            copy.lifecycle.withStarted {
                copy.bindNewsInfo(it)
            }
        }
    }

}
