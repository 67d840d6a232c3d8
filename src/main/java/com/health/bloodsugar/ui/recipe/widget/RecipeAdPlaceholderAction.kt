/*
 * Action that hides the first child of the holder's item view, which must be a ViewGroup with a
 * child.
 */
package com.health.bloodsugar.ui.recipe.widget

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class RecipeAdPlaceholderAction(
    private val holder: BaseViewHolder
) : () -> Unit {
    override fun invoke() {
        (holder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
    }
}
