/*
 * Hides the first child view of the holder's item view, which must be a ViewGroup.
 */
package com.health.bloodsugar.ui.main.articles

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ShowAdAction(
    private val holder: BaseViewHolder
) : () -> Unit {

    override fun invoke() {

        (holder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
    }
}
