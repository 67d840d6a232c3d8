/*
 * Immutable value for one report day: day indices, an empty flag, optional sleep times, and
 * decibel and snore figures.
 */
package com.health.bloodsugar.ui.main.report.model

data class ReportDbEntity(
    val dayOfWeek: Int,
    val dayOfMonth: Int,
    val isEmpty: Boolean,
    val sleepStartTime: Long? = null,
    val sleepEndTime: Long? = null,
    val averageDb: Int = 0,
    val snoreDuration: Long = 0,
    val snoreDb: Int = 0,
)
