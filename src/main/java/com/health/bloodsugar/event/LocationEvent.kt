/*
 * Pairs an integer code with a message string; equality compares both.
 */
package com.health.bloodsugar.event

data class LocationEvent(val code: Int, val msg: String)
