/*
 * Ad show callback for one adapter row. It lets an ad show only while the adapter's Activity is
 * neither finishing nor destroyed. It hides that row's placeholderAd view when the ad is dismissed
 * or closed.
 */
package com.health.bloodsugar.ui.adapter

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.utils.logDebug
import com.healthapplines.healthsense.bloodsugarhub.R
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

internal class BaseDataAdapterAdCallBack(
    private val label: String,
    private val holder: BaseViewHolder,
    private val adapter: BaseDataAdapter<*>
) : SimpleAdShowCallBack() {
    override fun canShow(): Boolean {
        // The adapter's context must be an Activity; any other context makes the cast throw.
        return !(adapter.context as Activity).isFinishing && !(adapter.context as Activity).isDestroyed
    }

    override fun onAdDismissed() {
        // INVISIBLE hides the placeholder but keeps its space in the row layout.
        holder.getView<View>(R.id.placeholderAd).visibility = View.INVISIBLE
    }

    override fun onAdClosed(
        platform: Platform,
        adId: String,
        loadCost: Double,
        isLoadSuccess: Boolean,
        adType: ADType?
    ) {
        super.onAdClosed(platform, adId, loadCost, isLoadSuccess, adType)
        logDebug("Adapter show success:$label")
        holder.getView<View>(R.id.placeholderAd).visibility = View.INVISIBLE
    }
}
