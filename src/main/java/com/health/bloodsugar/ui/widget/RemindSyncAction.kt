/*
 * Turns every cached measure-time reminder of one article type on or off. The callback gets the
 * new state synchronously, before any cache change. The cache write then runs in a coroutine on
 * appScope, and the returned Job lets callers wait for it or cancel it. Water and other types
 * change nothing.
 */
package com.health.bloodsugar.ui.widget

import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.data.ArticlesType
import com.ui.basers.appScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RemindSyncAction(
    private val callback: ((Boolean) -> Unit)?,
    private val enabled: Boolean,
    private val type: ArticlesType,
) : () -> Job {
    override fun invoke(): Job {
        callback?.invoke(enabled)

        return appScope.launch {
            when (type) {
                ArticlesType.Pressure -> {
                    // Each list is changed in place and then assigned back, so the property's
                    // setter runs with the updated list. An empty list is written back unchanged.
                    CacheControl.pressureMeasureTimes =
                        CacheControl.pressureMeasureTimes.apply {
                            forEach {
                                it.isOpen = enabled
                            }
                        }
                }

                ArticlesType.Sugar -> {
                    CacheControl.sugarMeasureTimes =
                        CacheControl.sugarMeasureTimes.apply {
                            forEach {
                                it.isOpen = enabled
                            }
                        }
                }

                ArticlesType.Rate -> {
                    CacheControl.rateMeasureTimes =
                        CacheControl.rateMeasureTimes.apply {
                            forEach {
                                it.isOpen = enabled
                            }
                        }
                }

                else -> Unit
            }
        }
    }
}
