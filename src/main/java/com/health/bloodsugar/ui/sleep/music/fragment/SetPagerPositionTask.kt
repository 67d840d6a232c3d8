/*
 * Selects a ViewPager page when run. If the fragment has a locationPage, the index of its main
 * category in categories overwrites the shared IntRef first; otherwise the ref keeps its existing
 * value.
 */
package com.health.bloodsugar.ui.sleep.music.fragment

import com.health.bloodsugar.databinding.FragmentMusicMainBinding
import com.health.bloodsugar.utils.logDebug
import kotlin.jvm.internal.Ref

class SetPagerPositionTask(
    private val fragment: MusicMainFragment,
    private val binding: FragmentMusicMainBinding,
    private val pageIndex: Ref.IntRef
) : Runnable {
    override fun run() {
        val location = fragment.locationPage
        if (location != null) {
            // indexOf gives -1 when the category is not in categories, and that -1 is stored into
            // the ref.
            pageIndex.element = fragment.categories.indexOf(location.mainCategory)
        }
        binding.viewPager.setCurrentItem(pageIndex.element)
        logDebug("locationPage:" + fragment.locationPage?.mainCategory)
    }
}
