/*
 * Request payload that carries only one sound effect category_id.
 */
package com.health.bloodsugar.network.entity.req

data class SoundEffectReq(val category_id: Int)
