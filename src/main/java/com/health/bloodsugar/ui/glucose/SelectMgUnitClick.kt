/*
 * Switches the glucose unit to mg/dL. It sets the in-memory unit, stores id 1 in CacheControl and
 * MMKV, redraws the unit UI, then schedules a value check after 10 ms.
 */
package com.health.bloodsugar.ui.glucose

import android.view.View
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.data.BloodGlucoseData
import com.health.bloodsugar.utils.MMKVUtils

internal class SelectMgUnitClick(private val activity: GlucoseAddActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        BloodGlucoseData.currentUnit = BloodGlucoseData.Unit.MG_DL
        // Id 1 pairs with MG_DL here, and SelectMmolUnitClick pairs id 2 with MMOL_L.
        CacheControl.bloodGlucoseUnitId = 1
        MMKVUtils.putInt(
            1,
            "KEY_BLOOD_GLUCOSE_UNIT_ID",
            false,
        )
        activity.refreshUnitUi()
        activity.scheduleValueCheck(10)
    }
}
