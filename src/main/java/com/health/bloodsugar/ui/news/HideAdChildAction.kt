/*
 * Function object that, when invoked, hides the first child of a list item's view, the reverse of
 * what AdPlaceholderCallBack.onAdDismissed shows.
 */
package com.health.bloodsugar.ui.news

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.business.meditation.ui.AppHelper

internal class HideAdChildAction(private val holder: BaseViewHolder) : () -> Unit {
    override fun invoke() {
        // The cast throws if the item view is not a ViewGroup.
        val viewGroup = holder.itemView as ViewGroup
        // Hides the first child of the item view
        AppHelper.setChildVisibility(viewGroup, 0, "getChildAt(...)", View.GONE)
    }
}
