/*
 * Request body holding one module id, serialized by Gson as module_id.
 */
package com.health.bloodsugar.network.entity.req

import com.google.gson.annotations.SerializedName

data class QuestionListReq(
    @SerializedName("module_id")
    val moduleId: Int
)
