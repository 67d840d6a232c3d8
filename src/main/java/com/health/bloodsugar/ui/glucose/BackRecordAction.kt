/*
 * Calls showInters with tag BS_Record_Back and passes finish as its trailing lambda, so showInters
 * decides when the screen closes.
 */
package com.health.bloodsugar.ui.glucose

internal class BackRecordAction(private val activity: GlucoseAddActivity) : () -> Unit {
    override fun invoke() {
        activity.showInters("BS_Record_Back") {
            activity.finish()
        }
    }
}
