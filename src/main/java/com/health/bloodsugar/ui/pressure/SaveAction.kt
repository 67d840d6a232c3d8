/*
 * Checks the current blood pressure reading, reports a save-click event tagged with the page's
 * entry point, and then passes the record to the view model to save. Events are reported only
 * after the reading passes the check, so a rejected reading is neither logged nor saved.
 */
package com.health.bloodsugar.ui.pressure

import com.blankj.utilcode.util.ToastUtils
import com.health.bloodsugar.track.EventReport
import com.healthapplines.healthsense.bloodsugarhub.R

internal class SaveAction(
    private val activity: PressureAddActivity,
    private val fromType: PressureAddActivity.Companion.FromType
) : () -> Unit {
    override fun invoke() {
        // A missing entity counts as 0/0, which fails the check below, so only the toast is shown.
        val systolic = activity.pressureEntity?.systolic ?: 0
        val diastole = activity.pressureEntity?.diastole ?: 0
        // Systolic must be strictly above diastolic. For example, 120/80 passes, while 80/80 or
        // 70/90 shows the toast and stops.
        if (systolic <= diastole) {
            ToastUtils.showShort(activity.resources.getString(R.string.App_BloodPressure_Toast))
            return
        }
        // Add saves log BP_AddPage_Save_Click with a From value for the entry point, and edit
        // saves log their own event. Any other deal type logs nothing but still goes on to save.
        when (activity.dealType) {
            PressureAddActivity.Companion.DealType.ADD -> {
                // Each entry point maps to a fixed From label; a source not listed here reports
                // nothing and the save still goes ahead.
                when (fromType) {
                    PressureAddActivity.Companion.FromType.HISTORY -> {
                        EventReport.reportWithParams(
                            "BP_AddPage_Save_Click",
                            "From" to "History"
                        )
                    }

                    PressureAddActivity.Companion.FromType.RESULT -> {
                        EventReport.reportWithParams(
                            "BP_AddPage_Save_Click",
                            "From" to "Result"
                        )
                    }

                    PressureAddActivity.Companion.FromType.PUSH -> {
                        EventReport.reportWithParams(
                            "BP_AddPage_Save_Click",
                            "From" to "Push"
                        )
                    }

                    PressureAddActivity.Companion.FromType.Health -> {
                        EventReport.reportWithParams(
                            "BP_AddPage_Save_Click",
                            "From" to "Health"
                        )
                    }

                    PressureAddActivity.Companion.FromType.TRAKER -> {
                        EventReport.reportWithParams(
                            "BP_AddPage_Save_Click",
                            "From" to "Traker"
                        )
                    }

                    PressureAddActivity.Companion.FromType.ALL -> {
                        EventReport.reportWithParams(
                            "BP_AddPage_Save_Click",
                            "From" to "All"
                        )
                    }

                    else -> {}
                }
            }

            PressureAddActivity.Companion.DealType.Edit -> {
                EventReport.report("BP_EditePage_Save_Click")
            }

            else -> {}
        }
        val pressureEntity = activity.pressureEntity ?: return
        val viewModel = activity.viewModel
        viewModel.save(pressureEntity)
    }
}
