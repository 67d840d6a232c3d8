package com.health.bloodsugar.ui.main.articles

import androidx.lifecycle.withStarted
import com.health.bloodsugar.network.entity.resp.Articles
import kotlinx.coroutines.flow.FlowCollector

/**
 * emit suspends until the list is shown, so a newer emission waits while the fragment is stopped.
 */
class ArticlesFlowCollector(
    private val fragment: CommonArticlesFragment,
) : FlowCollector<ArrayList<Articles>> {

    override suspend fun emit(value: ArrayList<Articles>) {

        // Waits until the fragment's lifecycle is at least STARTED before updating the list
        fragment.lifecycle.withStarted(ArticlesStartedAction(fragment, value))
    }
}
