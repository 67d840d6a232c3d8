/*
 * A suspending extension that calls getForPush with a NewsInfoList built from the fixed value 2
 * and the given size string.
 */
package com.health.bloodsugar.data

import com.health.bloodsugar.network.news.ApiNewsService
import com.health.bloodsugar.network.news.entity.NewsInfoList

suspend fun ApiNewsService.newsPushListRet(size: String) =
    this@newsPushListRet.getForPush(NewsInfoList(2,size))
