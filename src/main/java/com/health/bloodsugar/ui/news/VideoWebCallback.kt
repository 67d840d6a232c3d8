/*
 * Web view callback for the video block: once the page reports ready, it posts a NewsTaskRunnable
 * with 2 on the web view after 2500 ms.
 */
package com.health.bloodsugar.ui.news

import com.health.bloodsugar.databinding.LayoutNewsDetailsVideoBinding
import com.health.bloodsugar.ui.news.widget.WebCallBack

class VideoWebCallback(val context: LayoutNewsDetailsVideoBinding) : WebCallBack {
    override fun isReady() {
        context.webView.postDelayed(NewsTaskRunnable(context,2),2500)
    }

    override fun onProgress(newProgress: Int) {

    }
}
