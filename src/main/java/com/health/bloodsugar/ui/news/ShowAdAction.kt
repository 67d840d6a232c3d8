/*
 * Callable that hides the row's first child; AdShowCallback makes it visible again on dismissal.
 */
package com.health.bloodsugar.ui.news

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ShowAdAction(private val holder: BaseViewHolder) : () -> Unit {
    override fun invoke() {
        (holder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
    }
}
