/*
 * Opens a picker listing every Status label in enum order and preselects the entity's current
 * status. On selection it writes that status's statusId to the entity, updates the status text and
 * refreshes the value text.
 */
package com.health.bloodsugar.ui.glucose

import android.view.View
import com.health.bloodsugar.data.BloodGlucoseData
import com.health.bloodsugar.ui.dialog.TextPickerDialog

internal class SelectStatusClick(private val activity: GlucoseAddActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val statusList = BloodGlucoseData.Status.values()
        val items = ArrayList<String>(statusList.size).apply {
            statusList.forEach { status ->
                add(activity.getString(status.labelRes))
            }
        }
        // entity!! throws if no entity is set.
        val statusId = activity.entity!!.statusId
        // The items list is built in values() order, so a status's ordinal is also its position in
        // the picker.
        val select = BloodGlucoseData.statusOf(statusId).ordinal

        TextPickerDialog(
            select,
            items,
            onItemSelected = { position ->
                activity.entity?.statusId = statusList[position].statusId
                activity.binding.statusText.text = items[position]
                activity.refreshValueText()
            },
        )
            .show(activity.supportFragmentManager, "TextPickerDialog")
    }
}
