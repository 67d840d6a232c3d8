/*
 * Holds one bar's bpm, status pair, timestamp and a padding flag that hides it.
 */
package com.health.bloodsugar.ui.rate.record.widget

import com.health.bloodsugar.data.RateData

data class BarData(
    val cid: Long,
    val bpm: Int,
    val status: RateData.Status,
    val statusResult: RateData.StatusResult,
    val addTime: Long,
    val isPadding: Boolean,
)
