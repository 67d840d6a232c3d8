/*
 * Holds a nullable list of SleepArticles parsed from a response body.
 */
package com.health.bloodsugar.network.entity.resp

data class SleepArticleListResp(val list: List<SleepArticles>?)
