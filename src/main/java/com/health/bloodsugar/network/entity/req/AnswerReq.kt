package com.health.bloodsugar.network.entity.req

import com.google.gson.annotations.SerializedName

/**
 *<p>提问请求参数</p>
 *
 */
data class AnswerReq (
    /**
     * 问题
     */
    @SerializedName("question")
    val question: String,
)
