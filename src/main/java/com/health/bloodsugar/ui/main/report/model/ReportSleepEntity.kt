/*
 * Immutable value for one report day's sleep: an optional record id, day indices, an empty flag
 * defaulting to false, and nullable times, durations and score.
 */
package com.health.bloodsugar.ui.main.report.model

data class ReportSleepEntity(
    val sleepId: Long? = null,

    val dayOfWeek: Int,
    val dayOfMonth: Int,

    val isEmpty: Boolean = false,

    val sleepStartTime: Long? = null,
    val sleepEndTime: Long? = null,
    val inBedDuration: Long? = null,
    val sleepDuration: Long? = null,
    val score: Int? = null
)
