/*
 * Runnable that widens the holder's iv_icon and iv_icon_bottom views to widthRef.element plus 10dp
 * in pixels, reading the ref only when it runs. For example, with widthRef.element at 300 px and
 * 10dp converting to 30 px, each view gets 330 px.
 */
package com.health.bloodsugar.ui.recipe.widget

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlin.jvm.internal.Ref

internal class IconWidthRunnable(
    private val view: View,
    private val holder: BaseViewHolder,
    private val widthRef: Ref.IntRef
) : Runnable {
    override fun run() {
        val iconV = holder.getView<View>(R.id.iv_icon)
        val lp = iconV.layoutParams as ViewGroup.MarginLayoutParams
        // Both icons get the same width, widthRef.element plus ConvertUtils.dp2px(10F); change both
        // lines together to keep them aligned.
        lp.width = ConvertUtils.dp2px(10F) + widthRef.element
        // Reassigning layoutParams makes the view request a new layout with the new width.
        iconV.layoutParams = lp

        val iv_icon_bottom = holder.getView<View>(R.id.iv_icon_bottom)
        val lp2 = iv_icon_bottom.layoutParams as ViewGroup.MarginLayoutParams
        lp2.width = ConvertUtils.dp2px(10F) + widthRef.element
        iv_icon_bottom.layoutParams = lp2
    }
}
