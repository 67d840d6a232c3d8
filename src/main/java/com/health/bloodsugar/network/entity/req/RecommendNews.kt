/*
 * Request body: type, nullable token, and category ids that default to null.
 */
package com.health.bloodsugar.network.entity.req

data class RecommendNews(val type: Int, val token: String?, val top_category_id: Int? = null, val category_id: Int? = null)
