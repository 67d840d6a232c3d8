/*
 * Ad show callback tied to one list item's view holder that restores or hides that item's ad area
 * as the ad's state changes. When the ad is dismissed, it zeroes the item's vertical padding and
 * shows the first child again. When the ad is closed, it hides the placeholder view after the base
 * handling.
 */
package com.health.bloodsugar.ui.news

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.healthapplines.healthsense.bloodsugarhub.R
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

class AdPlaceholderCallBack(private val holder: BaseViewHolder) : SimpleAdShowCallBack() {

    override fun onAdDismissed() {
        val itemView = holder.itemView
        // Only top and bottom padding are cleared; left and right are passed back unchanged.
        itemView.setPadding(itemView.paddingLeft, 0, itemView.paddingRight, 0)
        val viewGroup = holder.itemView as ViewGroup
        // Shows the first child of the item view again
        AppHelper.setChildVisibility(viewGroup, 0, "getChildAt(...)", View.VISIBLE)
    }

    override fun onAdClosed(
        platform: Platform,
        adId: String,
        eCPM: Double,
        isPreload: Boolean,
        type: ADType?
    ) {
        super.onAdClosed(platform, adId, eCPM, isPreload, type)
        // Runs after super.onAdClosed, so the base callback sees the placeholder still visible.
        holder.getView<View>(R.id.placeholderAd).visibility = View.GONE
    }
}
