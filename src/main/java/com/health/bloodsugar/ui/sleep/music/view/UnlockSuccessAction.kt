/*
 * Runs after a successful unlock: it calls callback, runs runnable, then sends an AdStatusRefresh
 * event whose code depends on where the unlock started.
 */
package com.health.bloodsugar.ui.sleep.music.view

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.event.AdStatusRefresh
import com.health.bloodsugar.ui.sleep.OpenFrom

internal class UnlockSuccessAction(
    private val callback: () -> Unit,
    private val runnable: Runnable,
    private val from: OpenFrom,
) : () -> Unit {
    override fun invoke() {
                                        // callback runs before runnable, and the event is sent
                                        // last.
                                        callback()
                                        runnable.run()
                                        (ApplicationScopeViewModelProvider.a() as EventBusCore).e(
                                            when (from) {
                                                OpenFrom.StoryDetails ->
                                                    AdStatusRefresh(3)

                                                OpenFrom.Meditation ->
                                                    AdStatusRefresh(2)

                                                else ->
                                                    AdStatusRefresh(0)
                                            },
                                            AdStatusRefresh::class.java.name
                                        )
                                    }
    }
