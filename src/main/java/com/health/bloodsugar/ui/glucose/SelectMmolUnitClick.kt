/*
 * Switches the glucose unit to mmol/L. It sets the in-memory unit, stores id 2 in CacheControl and
 * MMKV, redraws the unit UI, then schedules a value check after 10 ms.
 */
package com.health.bloodsugar.ui.glucose

import android.view.View
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.data.BloodGlucoseData
import com.health.bloodsugar.utils.MMKVUtils

internal class SelectMmolUnitClick(private val activity: GlucoseAddActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        BloodGlucoseData.currentUnit = BloodGlucoseData.Unit.MMOL_L
        // Id 2 pairs with MMOL_L here, and SelectMgUnitClick pairs id 1 with MG_DL.
        CacheControl.bloodGlucoseUnitId = 2
        MMKVUtils.putInt(
            2,
            "KEY_BLOOD_GLUCOSE_UNIT_ID",
            false,
        )
        activity.refreshUnitUi()
        activity.scheduleValueCheck(10)
    }
}
