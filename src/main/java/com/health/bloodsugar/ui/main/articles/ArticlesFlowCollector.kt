package com.health.bloodsugar.ui.main.articles

import androidx.lifecycle.withStarted
import com.health.bloodsugar.ui.main.articles.widget.ArticlesView.ArticleItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * emit suspends until the list is shown, so a newer emission waits while the fragment is stopped.
 */
class ArticlesFlowCollector(
    private val fragment: CommonArticlesFragment,
) : FlowCollector<ArrayList<ArticleItem>> {

    override suspend fun emit(value: ArrayList<ArticleItem>) {

        // Waits until the fragment's lifecycle is at least STARTED before updating the list
        fragment.lifecycle.withStarted(ArticlesStartedAction(fragment, value))
    }
}
