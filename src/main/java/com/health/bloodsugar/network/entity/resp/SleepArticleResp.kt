/*
 * Holds one SleepArticles entry read from the guide field, which may be null.
 */
package com.health.bloodsugar.network.entity.resp

data class SleepArticleResp(val guide: SleepArticles?)
