/*
 * Listener for NewsWebView's title-ready and loading-progress events.
 */
package com.health.bloodsugar.ui.news.widget

interface WebCallBack {
    fun isReady()
    fun onProgress(percent: Int)
}
