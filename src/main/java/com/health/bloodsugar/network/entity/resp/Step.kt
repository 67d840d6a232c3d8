/*
 * Pairs a step's description with its mutable position index.
 */
package com.health.bloodsugar.network.entity.resp

data class Step(var describe: String, var index: Int)
