/*
 * Handles the save button. A click event is always reported first. A save lambda then reports an
 * add-page event tagged with the source FromType in ADD mode, or an edit-page event in Edit mode,
 * and hands the entity to the view model's save. On the first save, with notifications off, the
 * save is routed through a NotifyRemindDialog instead of running at once. Navigation after a save
 * happens in observeSaveEvents, not here.
 */
package com.health.bloodsugar.ui.glucose

import android.view.View
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.notify.NotificationUtils
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.dialog.NotifyRemindDialog
import com.health.bloodsugar.ui.glucose.viewmodel.BloodGlucoseAddViewModel
import com.health.bloodsugar.utils.MMKVUtils

internal class SaveClick(
    private val activity: GlucoseAddActivity,
    private val type: GlucoseAddActivity.Companion.FromType,
) : (View) -> Unit {
    override fun invoke(view: View) {
        EventReport.report("BS_Result_Save_Click")
        // Kept as a lambda so the same steps can run directly or from the dialog's callbacks. If
        // entity is null the events are still reported but nothing is saved.
        val save: () -> Unit = {
            if (activity.dealType == GlucoseAddActivity.Companion.DealType.ADD) {
                // Each listed FromType maps to its own From value. Any other value falls to else
                // and reports nothing.
                when (type) {
                    GlucoseAddActivity.Companion.FromType.TRAKER -> EventReport.report(
                        "BS_AddPage_Save_Click",
                        "From" to "Traker",
                    )

                    GlucoseAddActivity.Companion.FromType.RESULT -> EventReport.report(
                        "BS_AddPage_Save_Click",
                        "From" to "Result",
                    )

                    GlucoseAddActivity.Companion.FromType.PUSH -> EventReport.report(
                        "BS_AddPage_Save_Click",
                        "From" to "Push",
                    )

                    GlucoseAddActivity.Companion.FromType.HISTORY -> EventReport.report(
                        "BS_AddPage_Save_Click",
                        "From" to "History",
                    )

                    GlucoseAddActivity.Companion.FromType.HOME -> EventReport.report(
                        "BS_AddPage_Save_Click",
                        "From" to "Home",
                    )

                    GlucoseAddActivity.Companion.FromType.ALL -> EventReport.report(
                        "BS_AddPage_Save_Click",
                        "From" to "All",
                    )

                    else -> {}
                }

            } else if (activity.dealType == GlucoseAddActivity.Companion.DealType.Edit) {
                EventReport.report("BS_EditePage_Save_Click")
            }
            activity.entity?.let { entity ->
                val vm = activity.viewModel
                vm.save(entity)
            }
        }
        // The flag is cleared in memory and under KEY_FIRST_ADD_GLUCOSE before branching, so later
        // clicks in this process skip the prompt even if this save does not go through.
        if (CacheControl.firstAddGlucose) {
            CacheControl.firstAddGlucose = false
            MMKVUtils.putBoolean("KEY_FIRST_ADD_GLUCOSE", false, false)
            if (!NotificationUtils.areNotificationsOn(activity)) {
                // The second argument runs save directly, and the third hands save to
                // NotifyDismissAction, so the dialog rather than this click triggers the save.
                val dialog = NotifyRemindDialog(
                    NotifyRemindDialog.FromType.BS_SAVE,
                    { save() },
                    NotifyDismissAction(save),
                )
                dialog.show(activity.supportFragmentManager, "NotifyRemindDialog")
            } else {
                save()
            }
        } else {
            save()
        }
    }
}
