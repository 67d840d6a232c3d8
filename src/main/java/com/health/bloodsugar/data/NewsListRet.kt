/*
 * Builds a RecommendNewsReq from the size string, a fixed 1 and the type's code, then returns the
 * result of getRecommendNews from the receiver service.
 */
package com.health.bloodsugar.data

import com.health.bloodsugar.network.news.ApiNewsService
import com.health.bloodsugar.network.news.entity.RecommendNewsReq

suspend fun ApiNewsService.newsListRet(type: NewsData.NewsType, size: String) =
    this@newsListRet.getRecommendNews(RecommendNewsReq(size, 1, type.code))
