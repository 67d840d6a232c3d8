/*
 * Wraps a non-null list of FAQ table entities returned in a response.
 */
package com.health.bloodsugar.network.entity.resp

import com.health.bloodsugar.dp.table.AiDoctorFaqEntity

data class AiDoctorFaqResp(
    val list: List<AiDoctorFaqEntity>
)
