/*
 * Event carrying one Boolean, show, set when the event is built.
 */
package com.health.bloodsugar.event

class SleepReportTipShowEvent(val show: Boolean)
