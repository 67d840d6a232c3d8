/*
 * Relays ViewPager2 page events to the record screen's top bar, and on each page selection reports
 * a tracking event and switches ads between child fragments. After a 500 ms delay, the child that
 * implements ICheckAdShow with the selected type's articles type loads its ad and is stored in
 * fragmentMap under the page position; the other such children are hidden.
 */
package com.health.bloodsugar.ui.main.record

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.health.bloodsugar.databinding.FragmentRecordBinding
import com.health.bloodsugar.track.EventReport
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RecordPageChangeCallback(
    private val binding: FragmentRecordBinding,
    private val fragment: RecordFragment,
    private val fragmentMap: HashMap<Int, Fragment>
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        binding.topBar.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        binding.topBar.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        binding.topBar.onPageSelected(position)
        // Pager positions index recordTypes directly, so its order must match the order of the
        // pages.
        fragment.recordTypes[position].apply {
            when (this) {
                RecordFragment.RecordType.HEART -> {
                    EventReport.reportEvent("Tracker_HR_Show")
                }

                RecordFragment.RecordType.PRESSURE -> {
                    EventReport.reportEvent("Tracker_BP_Show")
                }

                RecordFragment.RecordType.Glucose -> {
                    EventReport.reportEvent("Tracker_BS_Show")
                }

                else -> {}
            }
            // Runs in the fragment's lifecycleScope, so it is cancelled if the fragment is
            // destroyed during the delay.
            fragment.lifecycleScope.launch {
                delay(500L)
                fragment.childFragmentManager.fragments.forEach {
                    if(it is ICheckAdShow) {
                        // If several children match, the last one visited decides both llAddHint
                        // and the map entry.
                        if (it.getArticlesType() == this@apply.articlesType) {
                            it.loadAd()
                            fragment.binding!!.llAddHint.isVisible = !it.isAdLoaded()
                            fragmentMap[position] = it
                        } else {
                            it.onHidden()
                        }
                    }
                }
            }
        }
    }
}
