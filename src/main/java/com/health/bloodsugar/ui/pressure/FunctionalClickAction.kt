/*
 * A shared callback that reports a BP_Functional_Click event on each call.
 */
package com.health.bloodsugar.ui.pressure

import com.health.bloodsugar.track.EventReport

internal object FunctionalClickAction : () -> Unit {
    override fun invoke() {
        EventReport.report("BP_Functional_Click")
    }
}
