/*
 * Wraps the quiz entries returned by the server in a mutable list.
 */
package com.health.bloodsugar.network.entity.resp

data class QuizModuleResp(
    val list: MutableList<QuizModuleList>
)
