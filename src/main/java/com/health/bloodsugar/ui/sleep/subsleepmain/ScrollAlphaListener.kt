/*
 * Fades the fragment's header as the list scrolls, using only the second argument as the offset.
 * The top background, close button and report button all get the same alpha, the bar gets the
 * inverse, and the buttons are hidden at zero. The threshold is shared through an IntRef and is
 * computed once, from the background height, while it is still 0.
 */
package com.health.bloodsugar.ui.sleep.subsleepmain

import android.view.View
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.utils.logDebug
import kotlin.jvm.internal.Ref
import kotlin.math.max

internal class ScrollAlphaListener(
    private val scrollThreshold: Ref.IntRef,
    private val fragment: SubSleepMainFragment
) : ((Int, Int) -> Unit) {

    override fun invoke(p1: Int, p2: Int) {
        val dy = p2
        if (scrollThreshold.element == 0)
            scrollThreshold.element = fragment.binding!!.ivTopBg.height / 3

        "viewRecycler $dy".logDebug()

        fragment.binding?.let {
            // With a threshold of 100 and dy of -40, alpha is 60/100 = 0.6. A dy of -100 or less
            // clamps alpha to 0, and a positive dy gives an alpha above 1.
            val scrollDistance = (dy + scrollThreshold.element).toFloat()
            val p = scrollDistance / scrollThreshold.element
            val alpha = max(0f, p)
            //背景
            it.ivTopBg.alpha = alpha
            it.viewBar.alpha = 1 - it.ivTopBg.alpha
            //关闭
            it.ivSleepClose.alpha = it.ivTopBg.alpha
            if (it.ivSleepClose.alpha > 0f) {
                it.ivSleepClose.visibility = View.VISIBLE
            } else {
                it.ivSleepClose.visibility = View.GONE
            }

            CustomApp.flavorCommon.reportEnabled
            it.flReport.alpha = it.ivTopBg.alpha
            if (it.flReport.alpha > 0f) {
                it.flReport.visibility = View.VISIBLE
            } else {
                it.flReport.visibility = View.GONE
            }
        }
    }
}
