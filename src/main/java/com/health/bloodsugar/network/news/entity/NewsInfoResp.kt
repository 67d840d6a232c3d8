/*
 * Gson reads the JSON key news_info into the newsInfo property of this wrapper.
 */
package com.health.bloodsugar.network.news.entity

import com.google.gson.annotations.SerializedName

data class NewsInfoResp(@SerializedName("news_info") val newsInfo: NewsInfo)
