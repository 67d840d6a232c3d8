package com.health.bloodsugar.network.entity.req

/**
 *<p>AI医生操作类型请求参数</p>
 *
 */
data class AiDoctorFaqReq(
    val type: Int=0,
)
