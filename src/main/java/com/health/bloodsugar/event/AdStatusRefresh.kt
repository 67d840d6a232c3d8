/*
 * Carries one integer event type; data-class equality compares only that value.
 */
package com.health.bloodsugar.event

data class AdStatusRefresh(
    val eventType: Int
)
