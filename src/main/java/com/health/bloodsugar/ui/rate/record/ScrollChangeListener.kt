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
        // Runs on every scroll change. The !! throws if the fragment's binding is already null.
        fragment.binding!!.viewArticles.onParentScrolled(binding.viewScroll)
        fragment.loadAd()
    }


}
