package com.health.bloodsugar.ui.main.articles

import com.health.bloodsugar.ui.main.articles.widget.ArticlesView.ArticleItem

class ArticlesStartedAction(
    private val fragment: CommonArticlesFragment,
    private val data: ArrayList<ArticleItem>
) : () -> Unit {

    override fun invoke() {

        // When binding or swipeRefresh is null, the spinner reset is skipped.
        fragment.binding?.swipeRefresh?.isRefreshing = false
        fragment.showArticles(data)
    }
}
