/*
 * Runnable that, when run, replaces the article adapter's list with the view's current items.
 */
package com.health.bloodsugar.ui.main.info.widget

class ArticleListRefresher(private val infoArticleView: InfoArticleView) : Runnable {
    override fun run() {
        infoArticleView.dataAdapter.setList(infoArticleView.items)
    }

}
