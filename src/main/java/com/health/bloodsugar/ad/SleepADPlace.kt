package com.health.bloodsugar.ad

/**
 * An empty singleton object with no members.
 */
object SleepADPlace
