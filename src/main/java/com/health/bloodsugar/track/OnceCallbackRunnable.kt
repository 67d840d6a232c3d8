/*
 * This runnable calls the listener unless the shared returned flag is already set, then sets the
 * flag.
 */
package com.health.bloodsugar.track

import com.health.bloodsugar.utils.logDebugWithTag
import kotlin.jvm.internal.Ref

internal class OnceCallbackRunnable(
    private val returned: Ref.BooleanRef,
    private val listener: OnCompleteListener?,
    private val mode: Int
) : Runnable {
    override fun run() {
        // Mode 0 also logs before calling. Every other mode, including the 1 used on fetch
        // failure, does the same without the log.
        when (mode) {
            0 -> {
                if (returned.element) return
                logDebugWithTag("fetchAndActivate time", "BooldLog")
                listener?.onComplete()
                returned.element = true
            }
            else -> {
                if (!this.returned.element) {
                    this.listener?.onComplete()
                }
                this.returned.element = true
            }
        }
    }
}
