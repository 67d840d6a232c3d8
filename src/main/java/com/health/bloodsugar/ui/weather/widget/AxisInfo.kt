/*
 * Pairs an axis value with its label, which defaults to the value's toString().
 */
package com.health.bloodsugar.ui.weather.widget

data class AxisInfo(val value: Float, val showText: String = value.toString())
