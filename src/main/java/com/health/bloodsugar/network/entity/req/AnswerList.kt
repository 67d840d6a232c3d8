/*
 * Request entity grouping Answer entries under one module id, serialized as "module_id".
 */
package com.health.bloodsugar.network.entity.req

import com.google.gson.annotations.SerializedName

data class AnswerList(
    @SerializedName("module_id")
    val moduleId: Int,
    val list: List<Answer>,
)
