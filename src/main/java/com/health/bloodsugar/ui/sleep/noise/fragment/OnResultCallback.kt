/*
 * Turns a list of mixes into adapter rows with native-ad rows mixed in, then shows either the list
 * or the empty view. It runs in the fragment's lifecycle scope on the main thread, so it can touch
 * views and stops once that scope ends.
 */
package com.health.bloodsugar.ui.sleep.noise.fragment

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.network.entity.resp.NoiseMixed
import com.health.bloodsugar.ui.sleep.noise.fragment.WhiteNoiseMixesFragment.NoiseMultiItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.core.ADType

class OnResultCallback(private val fragment: WhiteNoiseMixesFragment) : (List<NoiseMixed>) -> Unit {
    override fun invoke(data: List<NoiseMixed>) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            val list = ArrayList<NoiseMultiItem>()
            var adCount = 0
            data.forEachIndexed { index, item ->
                list.add(NoiseMultiItem(item))
                if (AdControl.canShowAd(ADType.NATIVE, "Aids_WhiteNoise_")) {
                    // 第一条之后以及每 6 条插入一个原生广告
                    if (index == 0 || index % 6 == 0) {
                        adCount++
                        list.add(NoiseMultiItem(null, 10113, "Aids_WhiteNoise_$adCount"))
                    }
                }
            }
            fragment.adapter.setList(list)
            fragment.binding.run {
                // Only real mixes count here, not the ad rows.
                llEmpty.root.isVisible = data.isEmpty()
                rvMixes.isVisible = data.isNotEmpty()
            }
        }
    }
}
