/*
 * Opens a two-item picker with the male and female labels and preselects the current gender. On
 * selection it stores the chosen gender's ordinal in CacheControl.userGender and shows the chosen
 * label.
 */
package com.health.bloodsugar.ui.glucose

import android.view.View
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.network.entity.UserInfoManager
import com.health.bloodsugar.ui.dialog.TextPickerDialog
import com.healthapplines.healthsense.bloodsugarhub.R

internal class SelectGenderClick(private val activity: GlucoseAddActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val items = arrayListOf(
            activity.getString(R.string.App_Male),
            activity.getString(R.string.App_Female)
        )
        // Any gender other than Male preselects index 1, the female label.
        val select = if (UserInfoManager.gender != UserInfoManager.Gender.Male) 1 else 0
        // Position 0 maps to Male and any other position to FeMale. Because the enum ordinal is
        // what gets stored, reordering Gender would change the saved value.
        TextPickerDialog(
            select,
            items,
            onItemSelected = { position ->
                val gender = if (position == 0) UserInfoManager.Gender.Male
                else UserInfoManager.Gender.FeMale
                CacheControl.userGender = gender.ordinal
                activity.binding.genderText.text = items[position]
            },
        )
            .show(activity.supportFragmentManager, "TextPickerDialog")
    }
}
