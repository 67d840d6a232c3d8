/*
 * Turns the news content blocks into adapter items, parsed against the tvParse view, then queues a
 * NewsTaskRunnable with 0 on the scroll view.
 */
package com.health.bloodsugar.ui.news

import com.health.bloodsugar.data.NewsData
import com.health.bloodsugar.ui.news.utils.NewsUtil

internal fun parsePageData(activity: NewsDetailsActivity2, contents: List<NewsData.NewsContentMulti>) {
    activity.contentAdapter.data = NewsUtil.parseContent(activity.binding.tvParse, contents)
    activity.binding.viewScroll.post(NewsTaskRunnable(activity, 0))
}
