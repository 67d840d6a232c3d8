/*
 * Bundles a list of ReportCharPoint with max, min and averge text.
 */
package com.health.bloodsugar.ui.widget.chart.model

data class ReportUiInfo(
    val points: List<ReportCharPoint>,
    val max: String,
    val min: String,
    val averge: String
)
