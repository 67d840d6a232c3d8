/*
 * Fades the details screen's top bar from transparent to c1_1 as content scrolls through the
 * icon's height, which is cached in a shared IntRef.
 */
package com.health.bloodsugar.ui.recipe

import android.view.View
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlin.jvm.internal.Ref
import kotlin.math.max
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder

class ToolbarScrollListener(
    private val topHeight: Ref.IntRef,
    private val activity: RecipeDetailsActivity,
) : View.OnScrollChangeListener {

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Read again while still 0, as the icon may not be laid out yet.
        if (topHeight.element == 0) {
            topHeight.element = activity.binding.ivIcon.height
        }
        val colorStart = activity.resources.getColor(R.color.c1_1)
        val colorEnd = activity.resources.getColor(R.color.transparent)
        // Example: height 200 and scrollY 50 give 0.75; from 200 on it is 0, full c1_1.
        val fraction = max(topHeight.element - scrollY, 0).toFloat() / topHeight.element
        val currentColor = ArgbEvaluatorHolder.eval(fraction, colorStart, colorEnd)
        activity.binding.llTop.setBackgroundColor(currentColor)
    }
}
