/*
 * Wraps a nullable, reassignable HoroscopeInfo, so callers must check info for null.
 */
package com.health.bloodsugar.network.entity.req

data class HoroscopeDataResp(var info: HoroscopeInfo?)
