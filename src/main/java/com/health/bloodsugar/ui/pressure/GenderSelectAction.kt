/*
 * Turns a picked gender index into a cached gender ordinal and sets the gender label to the
 * matching string from items.
 */
package com.health.bloodsugar.ui.pressure

import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.network.entity.UserInfoManager

internal class GenderSelectAction(
    private val activity: PressureAddActivity,
    private val items: ArrayList<String>
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // Only index 0 means Male; for example, 1 or 5 both give FeMale.
        val gender = if (value == 0) {
            UserInfoManager.Gender.Male
        } else {
            UserInfoManager.Gender.FeMale
        }
        CacheControl.userGender = gender.ordinal
        // If items has no entry at value, this throws after the gender is already cached.
        activity.binding.tvGender.setText(items[value])
    }
}
