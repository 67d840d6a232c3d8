/*
 * Event carrying a list of upload ids and one feedback id.
 */
package com.health.bloodsugar.event

class ResetFeedbackEvent(
    val uploadIds: List<Long>,
    val feedbackId: Long
)
