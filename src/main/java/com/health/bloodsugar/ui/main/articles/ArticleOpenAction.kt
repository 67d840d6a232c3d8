/*
 * Click action for a recommended row. It reads the article at its adapter position, logs a click
 * event and opens another details screen tagged with the SciencePostDetail source.
 */
package com.health.bloodsugar.ui.main.articles

import com.health.bloodsugar.track.EventReport

internal class ArticleOpenAction(
    private val adapter: ArticleDetailsActivity.ContentAdapter,
    private val position: Int,
    private val activity: ArticleDetailsActivity
) : () -> Unit {
    override fun invoke() {
        // Rows without an article do nothing and log no event.
        val articles = adapter.data[position].article ?: return
        EventReport.logEvent("Sum_SciencePostDetail_Click")
        ArticleDetailsActivity.start(
            activity,
            articles,
            ArticleDetailsActivity.Companion.Source.SciencePostDetail
        )
    }
}
