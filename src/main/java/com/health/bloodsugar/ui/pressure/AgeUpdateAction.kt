/*
 * Stores a picked birth time in CacheControl.birthTime, then shows UserInfoManager.userAge as text
 * in the age field.
 */
package com.health.bloodsugar.ui.pressure

import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.network.entity.UserInfoManager

internal class AgeUpdateAction(private val activity: PressureAddActivity) : (Long) -> Unit {
    override fun invoke(value: Long) {
        CacheControl.birthTime = value
        val age = UserInfoManager.userAge
        activity.binding.tvAge.setText("$age")
    }
}
