/*
 * Response wrapper holding a nullable list of NoiseData items.
 */
package com.health.bloodsugar.network.entity.resp

data class NoiseAllResp(
    val list: List<NoiseData>?
)
