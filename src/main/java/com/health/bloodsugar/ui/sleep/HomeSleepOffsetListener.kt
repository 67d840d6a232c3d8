/*
 * Links the collapse of the home sleep header to the opacity of its cl_top view.
 */
package com.health.bloodsugar.ui.sleep

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.healthapplines.healthsense.bloodsugarhub.R

/** Fades the alarm summary out as the header collapses: fully shown open, hidden collapsed. */
class HomeSleepOffsetListener(private val fragment: HomeSleepFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        // verticalOffset runs from 0 when open to -range when collapsed. Range 300 with offset
        // -150 gives 0.5, and a zero range keeps the view at 1.
        val alpha = if (range == 0) 1f else 1f + verticalOffset.toFloat() / range
        fragment.view?.findViewById<View>(R.id.cl_top)?.alpha = alpha.coerceIn(0f, 1f)
    }
}
