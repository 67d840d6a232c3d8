package com.health.bloodsugar.network.news.entity

/**
 * top_category_id 和 category_id 默认不传
 * */
data class RecommendNewsReq(
    val token: String?,
    val type: Int,
    val top_category_id: Int? = null,
    val category_id: Int? = null
)
