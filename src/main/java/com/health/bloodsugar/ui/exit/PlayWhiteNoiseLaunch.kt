/*
 * Callback that starts a white-noise mix in the fragment's lifecycle scope. It passes its Boolean
 * on as the queue's initial-delay flag and does nothing while the mix is still downloading.
 */
package com.health.bloodsugar.ui.exit

import androidx.lifecycle.lifecycleScope
import com.health.bloodsugar.network.entity.resp.NoiseMixed
import kotlinx.coroutines.launch

class PlayWhiteNoiseLaunch(
    private val mixed: NoiseMixed,
    private val fragment: FuncAidsFragment
) : (Boolean) -> Unit {
    override fun invoke(animViewInside: Boolean) {
        if (mixed.isDownloading()) return
        fragment.lifecycleScope.launch {
            PlayWhiteNoiseQueue(animViewInside, mixed).play()
        }
    }
}
