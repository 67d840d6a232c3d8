/*
 * Ad show callback tied to one list row. When the ad is dismissed, it removes the row's top and
 * bottom padding and shows the row's first child again. When the ad is closed, it first runs the
 * base handling, then hides the placeholderAd view.
 */
package com.health.bloodsugar.ui.recipe.widget

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.healthapplines.healthsense.bloodsugarhub.R
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

class RecipeAdCallback(
    private val holder: BaseViewHolder
) : SimpleAdShowCallBack() {
    override fun onAdDismissed() {
        // Left and right padding are kept. The cast below needs itemView to be a ViewGroup with at
        // least one child.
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
        value: Double,
        fromDialog: Boolean,
        adType: ADType?
    ) {
        super.onAdClosed(platform, adId, value, fromDialog, adType)
        holder.getView<View>(R.id.placeholderAd).visibility = View.GONE
    }
}
