/*
 * Gives the current time as device wall-clock milliseconds since the Unix epoch.
 */
package com.health.bloodsugar.utils

object NetTime {
    fun now(): Long = System.currentTimeMillis()   // ms
}
