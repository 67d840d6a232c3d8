/*
 * A swipe-to-refresh gesture reloads the fragment's current article type through its view model.
 */
package com.health.bloodsugar.ui.main.articles

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class CommonArticlesRefreshListener(private val fragment: CommonArticlesFragment) :
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.viewModel.loadData(fragment.articlesType)
    }
}
