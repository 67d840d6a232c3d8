/*
 * Handles the delete button by showing a confirmation dialog. Cancel does nothing. Confirm calls
 * showInters, whose trailing lambda passes the current entity to the view model's delete. This
 * click never finishes the activity; observeDeleteEvents does that on each deleteEventsFlow
 * emission.
 */
package com.health.bloodsugar.ui.glucose

import android.view.View
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.dialog.CommonTipsDialog
import com.health.bloodsugar.ui.glucose.viewmodel.BloodGlucoseAddViewModel
import com.healthapplines.healthsense.bloodsugarhub.R

internal class DeleteClick(private val activity: GlucoseAddActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val dialog = CommonTipsDialog(
            activity.getString(R.string.App_Ai25),
            activity.getString(R.string.App_DeleteDialoge_Content),
        )
        dialog.setCancel(activity.getString(R.string.App_Cancel), DeleteCancelAction)
        dialog.setConfirm(
            activity.getString(R.string.App_Delete),
            {
                activity.showInters("BS_Record_Delete") {
                    val vm = activity.viewModel
                    // entity!! throws if no entity is set when the lambda runs.
                    vm.delete(activity.entity!!)
                }
            }
        )
        dialog.showIfNotAdded(activity.supportFragmentManager)
        // Reported as soon as the dialog opens, before any confirmation, and only in Edit mode.
        if (activity.dealType == GlucoseAddActivity.Companion.DealType.Edit) EventReport.report("BS_EditePage_Delete_Click")
    }
}
