/*
 * Ad show callback tied to one list row. On dismissal it clears the row's vertical padding and
 * makes the first child visible again, the child that ShowAdAction hides. On close it removes the
 * placeholderAd view from layout.
 */
package com.health.bloodsugar.ui.news

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.healthapplines.healthsense.bloodsugarhub.R
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

class AdShowCallback(private val holder: BaseViewHolder) : SimpleAdShowCallBack() {
    override fun onAdDismissed() {
        // Only top and bottom padding are zeroed; left and right are kept. itemView must be a
        // ViewGroup with at least one child, or the cast or getChildAt(0) fails.
        holder.itemView.setPadding(
            holder.itemView.paddingLeft,
            0,
            holder.itemView.paddingRight,
            0
        )
        (holder.itemView as ViewGroup).getChildAt(0).visibility = View.VISIBLE
    }


    override fun onAdClosed(
        platform: Platform,
        adId: String,
        level: Double,
        isCache: Boolean,
        adType: ADType?
    ) {
        // The base handler runs first, then placeholderAd is set to GONE so it no longer takes
        // space.
        super.onAdClosed(platform, adId, level, isCache, adType)
        holder.getView<View>(R.id.placeholderAd).visibility = View.GONE
    }
}
