/*
 * Runs after the reward ad for a noise mix. It records the watch time in MMKV under a per-mix key,
 * then posts NoiseRewardEvent followed by AdStatusRefresh(1) on the application-scope event bus.
 * Finally it reports success through onResult(true).
 */
package com.health.bloodsugar.ui.exit

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.event.AdStatusRefresh
import com.health.bloodsugar.event.NoiseRewardEvent
import com.health.bloodsugar.network.entity.resp.NoiseMixed
import com.health.bloodsugar.utils.MMKVUtils

class PlayWhiteNoiseUnlockAction(
    private val mixed: NoiseMixed,
    private val onResult: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // For a mix with id 7 the key is key_noise_mixes_ad_show_time_7, so each mix keeps its own
        // timestamp.
        val key = "key_noise_mixes_ad_show_time_" + mixed.id
        MMKVUtils.putLong(key, System.currentTimeMillis())
        val core = ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore
        core.postEvent(NoiseRewardEvent(mixed.id), NoiseRewardEvent::class.java.getName())
        AppHelper.postAdRefreshEvent(
            AdStatusRefresh::class.java,
            "T::class.java.name",
            ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore,
            AdStatusRefresh(1)
        )
        onResult(true)
    }
}
