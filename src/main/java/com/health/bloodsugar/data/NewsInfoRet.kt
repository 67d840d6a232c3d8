/*
 * Wraps a news id in NewsInfoReq and returns the result of getNewsInfo, as an inline suspending
 * extension on ApiNewsService.
 */
package com.health.bloodsugar.data

import com.health.bloodsugar.network.news.ApiNewsService
import com.health.bloodsugar.network.news.entity.NewsInfoReq

suspend inline fun ApiNewsService.newsInfoRet(newsId: Long) =
    this@newsInfoRet.getNewsInfo(NewsInfoReq(newsId))
