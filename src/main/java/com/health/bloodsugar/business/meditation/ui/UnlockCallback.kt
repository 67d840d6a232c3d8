/*
 * Bundles the steps for finishing an ad unlock in a fixed order: the caller's callback first, then
 * the extra runnable, then an AdStatusRefresh(3) event.
 */
package com.health.bloodsugar.business.meditation.ui

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.bloodsugar.event.AdStatusRefresh

internal class UnlockCallback(
    private val callback: () -> Unit,
    private val action: Runnable
)  : () -> Unit {

    override fun invoke() {
        callback()
        action.run()
        // Broadcast an ad status refresh on the application-wide event bus
        AppHelper.postAdRefreshEvent(
            AdStatusRefresh::class.java,
            "T::class.java.name",
            ApplicationScopeViewModelProvider.getEventBus(),
            AdStatusRefresh(3)
        )
    }
}
