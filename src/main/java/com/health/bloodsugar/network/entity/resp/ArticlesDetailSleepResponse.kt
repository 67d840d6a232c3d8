/*
 * Wraps the one ArticlesContent that Gson reads from the JSON key articles.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

data class ArticlesDetailSleepResponse(
    @SerializedName("articles")
    var articles: ArticlesContent
)
