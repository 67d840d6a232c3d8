/*
 * Turns a publish time into a "time ago" label, or an empty string.
 */
package com.health.bloodsugar.ui.news.utils

import android.content.Context

/** The "time ago" label of a news item; publish times may come in seconds or milliseconds. */
object NewsTimeFormatter {
    fun format(publishTime: Long, context: Context): String {
        // Values from 1 to below 100_000_000_000 are read as seconds, so 5_000 becomes 5_000_000
        // milliseconds.
        val millis = if (publishTime in 1 until 100_000_000_000L) publishTime * 1000 else publishTime
        return NewsUtil.formatTimeAgo(millis, context).orEmpty()
    }
}
