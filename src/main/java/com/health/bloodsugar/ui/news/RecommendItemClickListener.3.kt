/*
 * Handles taps on recommended news items by opening a new details screen for the tapped article.
 * The article is serialized to JSON and put into the intent together with a source code. The
 * screen is started through callbacks from an interstitial ad request rather than directly.
 */
package com.health.bloodsugar.ui.news

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.data.NewsData
import com.health.bloodsugar.ui.news.adapter.NewsRecommendAdapter
import poly.ad.callback.SimpleAdShowCallBack

class RecommendItemClickListener(private val copy: NewsDetailsActivityCopy) : NewsRecommendAdapter.OnItemChildClickListener {
    override fun onChildClick(pos: Int, newLocalBean: NewsData.NewsLocalBean) {
        // Items without newsInfo are ignored: no open event, ad or navigation.
        newLocalBean.newsInfo?.let { newsInfo ->
            CustomApp.flavorCommon.onNewsOpen()
            val intent = Intent(copy,NewsDetailsActivityCopy::class.java).apply {
                putExtra(NewsDetailsActivityCopy.KEY_NEWS_INFO, GsonUtils.toJson(newsInfo))
                // Opened from the recommend list
                putExtra(NewsDetailsActivityCopy.KEY_SOURCE, 3)
            }
            // Both onAdShow and onAdLoadStateChanged start the details screen, and
            // onAdLoadStateChanged does so whatever the show flag is.
            AdControl.showInter(copy, "News_Open", object : SimpleAdShowCallBack() {
                override fun onAdShow() {
                    copy.startActivity(intent)
                }

                override fun onAdLoadStateChanged(show: Boolean) {
                    copy.startActivity(intent)
                }
            })
        }
    }

}
