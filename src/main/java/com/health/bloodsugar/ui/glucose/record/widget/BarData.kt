/*
 * One bar's reading, status, time and padding flag; setData rewrites value in place.
 */
package com.health.bloodsugar.ui.glucose.record.widget

import com.health.bloodsugar.data.BloodGlucoseData

data class BarData(
    var value: Float, val status: BloodGlucoseData.Status, val addTime: Long, val isPadding: Boolean
)
