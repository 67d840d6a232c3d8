package com.health.bloodsugar.network.entity.req

import com.google.gson.annotations.SerializedName

/**
 *<p>发送问题请求参数</p>
 *
 */
data class AiDoctorQuestionReq (
    /**
     * 问题
     */
    @SerializedName("ask_content")
    val askContent: String,
    val context: String?,
    val type: Int = 0,
)
