/*
 * Holds a single nullable token string, compared by value like any data class.
 */
package com.health.bloodsugar.network.news.entity

data class NewestNews(val token:String?)
