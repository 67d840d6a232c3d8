/*
 * Reads and clears a one-time guide flag, fetches mixes sorted with 6, and hands them to the
 * callback on the main thread.
 */
package com.health.bloodsugar.ui.sleep.noise.fragment

import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.network.entity.resp.NoiseMixed
import com.health.bloodsugar.ui.sleep.noise.NoiseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WhiteNoiseMixesFragment.refreshCoroutine(callback: (List<NoiseMixed>) -> Unit) {

    // Read then cleared, so only one refresh passes true to getMixedSort.
    var fromHten = CacheControl.isFirstAidNoiseGuideShown(2)
    if (fromHten) {
        CacheControl.clearFirstAidNoiseGuide(2)
    }
    
    // The lambda reaches the callback through the root view's message queue, apart from the direct
    // call below.
    val rsp = NoiseRepository.getMixedSort(fromHten, sort = 6) {
        binding.root.post {
            callback(it)
        }
    }

    withContext(Dispatchers.Main) {
        // 传给回调一份列表副本
        callback(ArrayList(rsp))
    }
}
