/*
 * Opens a date picker for the birth date. When a date is selected, the chosen time is stored in
 * CacheControl.birthTime and the age field is redrawn from UserInfoManager.userAge.
 */
package com.health.bloodsugar.ui.glucose

import android.view.View
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.network.entity.UserInfoManager
import com.health.bloodsugar.ui.dialog.DateTimeDialog
import java.util.Calendar

internal class SelectAgeClick(private val activity: GlucoseAddActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // A birthTime of 0 means none is stored, so the picker starts at today moved back userAge
        // years, e.g. userAge 30 gives today's day and month 30 years earlier.
        val date = if (CacheControl.birthTime == 0L) {
            val calendar = Calendar.getInstance()
            calendar.add(
                Calendar.YEAR,
                UserInfoManager.userAge * -1
            )
            calendar.timeInMillis
        } else {
            CacheControl.birthTime
        }
        // The age text is read after birthTime is written, so it shows whatever userAge yields for
        // the new value.
        DateTimeDialog(
            date,
            DateTimeDialog.Type.Date,
            onSelect = { time ->
                CacheControl.birthTime = time
                activity.binding.ageText.text = UserInfoManager.userAge.toString()
            },
        )
            .show(activity.supportFragmentManager, "DateTimeDialog")
    }
}
