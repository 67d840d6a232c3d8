/*
 * Carries a conversationId as an Int; instances compare equal by that id.
 */
package com.health.bloodsugar.event

data class AiDoctorConversationDeleteEvent(val conversationId: Int)
