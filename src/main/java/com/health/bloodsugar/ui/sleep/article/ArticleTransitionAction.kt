/*
 * Opens the sleep article detail screen for a recommended article and chooses one of two start
 * calls. The choice depends on whether the given rect is as tall as the tapped view.
 */
package com.health.bloodsugar.ui.sleep.article

import android.graphics.Rect
import android.view.View
import androidx.core.util.Pair
import com.health.bloodsugar.model.NewsShowSource
import com.health.bloodsugar.network.entity.resp.SleepArticles

private class ArticleTransitionAction(
    private val rect: Rect,
    private val view: View,
    private val articles: SleepArticles,
    private val activity: SleepFaqDetailActivity
) : () -> Unit {

    override fun invoke() {
        // The rect's height equal to the view's height is the only case that adds a view pair
        // named transitionName plus the article id. Otherwise the article opens without a pair.
        if (rect.height() == view.height) {
            SleepFaqDetailActivity.start(
                activity,
                articles,
                NewsShowSource.Recommend,
                Pair(view, "transitionName${articles.id}")
            )
        } else {
            SleepFaqDetailActivity.start(
                activity,
                articles,
                NewsShowSource.Recommend
            )
        }
    }
}
