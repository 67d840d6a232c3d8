/*
 * Wraps the single Articles that Gson reads from the JSON key article.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

data class ArticlesDetailResponse(
    @SerializedName("article")
    var articles: Articles
)
