/*
 * Pairs an integer type with a nullable token, compared by both values.
 */
package com.health.bloodsugar.network.news.entity

data class NewsInfoList(val type: Int, val token: String?)
