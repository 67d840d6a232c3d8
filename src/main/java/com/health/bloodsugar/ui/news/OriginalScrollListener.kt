/*
 * Fades the tvMore view out when the content scrolls down more than 30 pixels in one event. It
 * fades the view back in when the content scrolls up or returns to the top.
 */
package com.health.bloodsugar.ui.news

import android.view.View
import com.health.bloodsugar.databinding.ActivityNewsOriginalBinding
import com.health.bloodsugar.utils.logDebug

class OriginalScrollListener(val binding: ActivityNewsOriginalBinding) :
    View.OnScrollChangeListener {
    override fun onScrollChange(
        view: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        logDebug("setOnScrollChangedCallback scrollY:$scrollY   oldScrollY:$oldScrollY")
        val diff = scrollY - oldScrollY
        val tvMore = binding.tvMore
        // The exact alpha checks mean no new fade starts while one is halfway through.
        if (diff > 30 && tvMore.alpha == 1f) {
            tvMore.animate().setDuration(300).alpha(0f).setListener(HideMoreListener(binding))
        } else if (diff < 0 && tvMore.alpha == 0f) {
            tvMore.visibility = View.VISIBLE
            // The animator keeps its listener between animations. Clearing it stops
            // HideMoreListener from running when this fade-in ends.
            tvMore.animate().setListener(null)
            tvMore.animate().setDuration(300).alpha(1f)
        } else if (scrollY == 0 && oldScrollY > 0) {
            tvMore.visibility = View.VISIBLE
            tvMore.animate().setListener(null)
            tvMore.animate().setDuration(300).alpha(1f)
        }
    }
}
