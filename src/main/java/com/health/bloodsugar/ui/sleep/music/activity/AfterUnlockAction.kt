/*
 * Wraps an unlock callback and a runnable into one no-argument action, which LockCheckAction hands
 * to the ad unlock dialog as its completion step.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.event.AdStatusRefresh

/**
 * 广告解锁完成后: 执行回调和 [runnable], 并发送 [AdStatusRefresh] 事件.
 */
class AfterUnlockAction(
    private val callback: () -> Unit,
    private val runnable: Runnable,
) : () -> Unit {
    override fun invoke() {
        // Runs the callback first, then the runnable, and only then posts AdStatusRefresh(0) on
        // the application-scoped event bus.
        callback()
        runnable.run()
        AppHelper.postAdRefreshEvent(
            AdStatusRefresh::class.java,
            "T::class.java.name",
            ApplicationScopeViewModelProvider.getViewModel() as EventBusCore,
            AdStatusRefresh(0),
        )
    }
}
