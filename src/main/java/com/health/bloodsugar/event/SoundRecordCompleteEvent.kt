/*
 * Data class event, so two instances with equal sleepId compare equal.
 */
package com.health.bloodsugar.event

data class SoundRecordCompleteEvent(val sleepId: Long)
