/*
 * A no-argument listener that NewsWebView calls on each scroll change.
 */
package com.health.bloodsugar.ui.news.widget

interface OnScrollChangedCallback {
    fun onScroll()
}
