/*
 * Holds a single answer string; not a data class, so equality is by reference.
 */
package com.health.bloodsugar.network.entity.resp

class AnswerResp(val answer: String)
