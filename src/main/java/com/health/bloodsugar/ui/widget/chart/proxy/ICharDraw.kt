/*
 * Empty marker interface that BarChartDrawImpl and LineChartDrawImpl implement.
 */
package com.health.bloodsugar.ui.widget.chart.proxy

interface ICharDraw
