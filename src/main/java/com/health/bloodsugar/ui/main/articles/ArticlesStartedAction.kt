/*
 * Applies a loaded article list to the fragment: clears the refresh spinner, then shows the list.
 */
package com.health.bloodsugar.ui.main.articles

import com.health.bloodsugar.network.entity.resp.Articles
import com.health.bloodsugar.ui.main.articles.CommonArticlesFragment.Companion.showArticles

class ArticlesStartedAction(
    private val fragment: CommonArticlesFragment,
    private val data: ArrayList<Articles>
) : () -> Unit {

    override fun invoke() {

        // Skipped when binding is null.
        fragment.binding?.swipeRefresh?.isRefreshing = false
        fragment.showArticles(data)
    }
}
