/*
 * Action with no arguments that hides the first child of a list row's item view, the child that
 * AdPlaceholderCallback.onAdDismissed makes visible.
 */
package com.health.bloodsugar.ui.news

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class NewsAdHideAction(private val holder: BaseViewHolder) : () -> Unit {
    override fun invoke() {
        val container = holder.itemView as ViewGroup
        container.getChildAt(0).setVisibility(View.GONE)
    }
}
