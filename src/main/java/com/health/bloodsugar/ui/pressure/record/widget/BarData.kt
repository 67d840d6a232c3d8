/*
 * Holds one bar's pressure readings, time and padding flag.
 */
package com.health.bloodsugar.ui.pressure.record.widget

data class BarData(
    val systolic: Int,
    val diastole: Int,
    val addTime: Long,
    val isPadding: Boolean
)
