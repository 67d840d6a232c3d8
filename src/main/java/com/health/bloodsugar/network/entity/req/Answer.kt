/*
 * Request entity pairing an integer id with an integer idx; AnswerList carries these.
 */
package com.health.bloodsugar.network.entity.req

data class Answer(
    val id: Int,
    val idx: Int,
)
