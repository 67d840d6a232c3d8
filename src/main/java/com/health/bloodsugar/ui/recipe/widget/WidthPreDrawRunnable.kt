/*
 * Runnable that gives the view a 10dp start margin and the width held in widthRef at run time,
 * then reassigns layoutParams so the change is laid out.
 */
package com.health.bloodsugar.ui.recipe.widget

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ConvertUtils
import kotlin.jvm.internal.Ref

internal class WidthPreDrawRunnable(
    private val view: View,
    private val widthRef: Ref.IntRef
) : Runnable {
    override fun run() {
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        lp.marginStart = ConvertUtils.dp2px(10F)
        lp.width = widthRef.element
        view.layoutParams = lp
    }
}
