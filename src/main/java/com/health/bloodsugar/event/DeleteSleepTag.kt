/*
 * Carries a read-only List of ids; plain class, so identity equality.
 */
package com.health.bloodsugar.event

class DeleteSleepTag(val id: List<Long>)
