/*
 * Runs once the reward ad for a music track has been watched. It stores the unlock time on the
 * track, posts AdStatusRefresh(0) on the application-scope event bus, then calls onUnlocked.
 */
package com.health.bloodsugar.ui.exit

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.event.AdStatusRefresh
import com.health.bloodsugar.network.entity.resp.MusicData

class PlayMusicUnlockAction(
    private val data: MusicData,
    private val onUnlocked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        data.saveUnlockTime()
        AppHelper.postAdRefreshEvent(
            AdStatusRefresh::class.java,
            "T::class.java.name",
            ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore,
            AdStatusRefresh(0)
        )
        onUnlocked()
    }
}
