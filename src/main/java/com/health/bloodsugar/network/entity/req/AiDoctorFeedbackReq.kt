package com.health.bloodsugar.network.entity.req

/**
 *<p>AI医生反馈请求参数</p>
 *
 */
data class AiDoctorFeedbackReq (
    /**
     * 内容
     */
    val content: String,
)
