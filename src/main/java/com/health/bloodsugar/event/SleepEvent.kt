/*
 * Event carrying one Boolean, isStart, fixed at construction.
 */
package com.health.bloodsugar.event

class SleepEvent(val isStart: Boolean)
