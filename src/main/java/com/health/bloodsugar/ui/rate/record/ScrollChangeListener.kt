/*
 * On each scroll of the record fragment's scroll view, asks the articles view to show the ads
 * visible within that scroll view, then has the fragment load its ad.
 */
package com.health.bloodsugar.ui.rate.record

import androidx.core.widget.NestedScrollView
import com.health.bloodsugar.databinding.FragmentRateRecordBinding

class ScrollChangeListener(
    private val binding: FragmentRateRecordBinding,
    private val fragment: RecordRateFragment
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // This runs on every scroll step, so both calls repeat many times during one gesture.
        binding.viewArticles.showAdsInView(binding.viewScroll)
        fragment.loadAd()
    }


}
