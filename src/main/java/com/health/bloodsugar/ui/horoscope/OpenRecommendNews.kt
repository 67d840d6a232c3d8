/*
 * Loads one recommended news item's details and opens the detail screen, marking the item read
 * first.
 */
package com.health.bloodsugar.ui.horoscope

import com.health.bloodsugar.network.entity.resp.Recommend
import com.health.bloodsugar.network.news.NewsApi
import com.health.bloodsugar.network.news.entity.NewsInfoReq
import com.health.bloodsugar.ui.news.NewsDetailsActivity

internal suspend fun openRecommendNews(recommend: Recommend, activity: HoroscopeActivity) {
    NewsApi.requestWithSimpleApi {
        getNewsInfo(NewsInfoReq(recommend.id.toLong()))
    }.apply {
        if (exception != null) {
            return
        }

        data?.data?.newsInfo?.let {
            // Marks the item read only once details arrive, so failed or empty responses leave it
            // unread.
            HoroscopeRepository.markAsRead(recommend)

            NewsDetailsActivity.start(activity, it, NewsDetailsActivity.Companion.Source.NEWS)
        }
    }
}
