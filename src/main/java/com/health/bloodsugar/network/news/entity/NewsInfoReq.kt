/*
 * Carries a single news_id as a Long, compared by value.
 */
package com.health.bloodsugar.network.news.entity

data class NewsInfoReq(val news_id: Long)
