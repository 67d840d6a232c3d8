/*
 * Event carrying an Int type; its from field is always "Push".
 */
package com.health.bloodsugar.event

class SleepReportSwitch(val type: Int) {
	val from: String = "Push"
}
