/*
 * Collects the article flow and waits until the activity is at least STARTED before handling each
 * value. Null emissions are skipped; otherwise the article is stored, then displayed.
 */
package com.health.bloodsugar.ui.main.articles

import androidx.lifecycle.withStarted
import com.health.bloodsugar.network.entity.resp.Articles
import kotlinx.coroutines.flow.FlowCollector

class ArticleObserverCollector(private val activity: ArticleDetailsActivity) :
    FlowCollector<Articles?> {
    override suspend fun emit(value: Articles?) {
        activity.lifecycle.withStarted {
            if (value == null) {
                return@withStarted
            }
            activity.article = value
            value.bgColor
            activity.showArticle(value)
        }
    }
}
