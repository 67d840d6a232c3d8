package com.health.bloodsugar.notify.model

/**
 * Holds a push type name together with a count and an interval.
 */
class PushContinuous(val pushType: String, val count: Int, val interval: Int) {
}
