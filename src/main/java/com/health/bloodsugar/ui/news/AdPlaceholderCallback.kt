/*
 * Ad show callback tied to one list row. When the ad closes, it hides the row's placeholderAd
 * view. When the ad is dismissed, it drops the row's top and bottom padding and makes the row's
 * first child visible again.
 */
package com.health.bloodsugar.ui.news

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.healthapplines.healthsense.bloodsugarhub.R
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

class AdPlaceholderCallback(private val holder: BaseViewHolder) : SimpleAdShowCallBack() {
    override fun onAdClosed(platform: Platform, adId: String, ecpm: Double, mock: Boolean, adType: ADType?) {
        super.onAdClosed(platform, adId, ecpm, mock, adType)
        holder.getView<View>(R.id.placeholderAd).visibility = View.GONE
    }

    override fun onAdDismissed() {
        // Only the vertical padding is set to 0. The left and right padding are passed back
        // unchanged, so horizontal insets stay as they were.
        holder.itemView.setPadding(
            holder.itemView.paddingLeft,
            0,
            holder.itemView.paddingRight,
            0
        )
        (holder.itemView as ViewGroup).getChildAt(0).setVisibility(View.VISIBLE)
    }
}
