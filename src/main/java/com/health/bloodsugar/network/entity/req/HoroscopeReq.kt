/*
 * Carries a required constellation Int, with type defaulting to 1.
 */
package com.health.bloodsugar.network.entity.req

data class HoroscopeReq(val type: Int = 1, val constellation: Int)
