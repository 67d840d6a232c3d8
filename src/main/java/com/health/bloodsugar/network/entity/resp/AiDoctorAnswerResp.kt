/*
 * Immutable value holding an answer text, its context and a timestamp.
 */
package com.health.bloodsugar.network.entity.resp

data class AiDoctorAnswerResp(
    val answer: String,
    val context: String,
    val timestamp: Long
)
