/*
 * Carries one integer id; plain class, so no value-based equality.
 */
package com.health.bloodsugar.event

class NoiseRewardEvent(val id: Int)
