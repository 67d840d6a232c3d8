/*
 * Fades the top bar from transparent to c1 as the view scrolls through a top region whose height
 * is held in a caller-shared IntRef.
 */
package com.health.bloodsugar.ui.main.me

import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlin.jvm.internal.Ref
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder

class MeScrollListener(
    val topHeight: Ref.IntRef,
    val fragment: MeBaseFragment,
) : View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
    ) {
        // Zero marks the height as unset, so it is filled once with 150dp in pixels, which also
        // keeps the division below nonzero.
        if (topHeight.element == 0) {
            topHeight.element = ConvertUtils.dp2px(150f)
        }
        // 计算过度部分颜色和原色
        val colorSource = fragment.resources.getColor(R.color.c1)
        val colorTarget = fragment.resources.getColor(R.color.transparent)
        // Goes from 1 at scrollY 0 (transparent bar) down to 0 at topHeight or beyond (full c1);
        // e.g. height 450, scrollY 150 gives 300/450 ≈ 0.67.
        val progress = maxOf(topHeight.element - scrollY, 0).toFloat() / topHeight.element
        val color = ArgbEvaluatorHolder.eval(progress, colorSource, colorTarget)
        // 改 bar color
        fragment.binding?.viewBar?.setBackgroundColor(color)
    }
}
