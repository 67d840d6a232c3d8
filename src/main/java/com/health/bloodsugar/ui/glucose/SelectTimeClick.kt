/*
 * Opens a date-and-time picker and writes the chosen time to the time label and to the entity's
 * addTime. In Edit mode it also reports when the picker opens and when a time is picked.
 */
package com.health.bloodsugar.ui.glucose

import android.view.View
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.dialog.DateTimeDialog
import com.health.bloodsugar.utils.DateFormatUtil
import java.util.Date

internal class SelectTimeClick(private val activity: GlucoseAddActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        if (activity.dealType == GlucoseAddActivity.Companion.DealType.Edit) EventReport.report("BS_EditePage_SelectTime_Show")
        // The picker always starts at the current time, not at the entity's existing addTime.
        DateTimeDialog(
            System.currentTimeMillis(),
            DateTimeDialog.Type.DateHM,
            onSelect = { time ->
                if (activity.dealType == GlucoseAddActivity.Companion.DealType.Edit) EventReport.report("BS_EditePage_SelectTime_Save_Click")
                activity.binding.timeText.text = DateFormatUtil.formatDate(Date(time))
                activity.entity?.addTime = time
            }
        )
            .show(activity.supportFragmentManager, "DateTimeDialog")
    }
}
