/*
 * Fetches an answer for a question through a blocking network call, and holds the quiet-hour
 * ranges and the text shown for them.
 */
package com.health.bloodsugar.business.answer

import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.entity.BaseResponse
import com.health.bloodsugar.network.entity.req.AnswerReq
import com.health.bloodsugar.network.entity.resp.AnswerResp
import java.io.IOException

object AnswerRepository {

    // 小时范围（24小时制）
    val quietHours = listOf(20..24, 0..3)

    // 时间段文案
    val quietHoursText = "20:00-02:00"

    fun fetchAnswer(question: String): String? {
        val baseResponse: BaseResponse<AnswerResp>? = try {
            NetApi.getApi().getBookAnswer(AnswerReq(question)).execute().body()
        } catch (e: IOException) {
            null
        }
        // An IO failure, a missing body or data, or an empty answer all return null.
        return baseResponse?.data?.answer?.ifEmpty { null }
    }
}
