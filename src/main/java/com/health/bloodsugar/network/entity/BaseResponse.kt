/*
 * Wraps a server reply's code, optional message and payload so the HTTP library can read them
 * through ApiResponse.
 */
package com.health.bloodsugar.network.entity

import com.common.android.coroutinehttp.lib.ApiResponse

data class BaseResponse<T>(
    val code: Int,
    val message: String?,
    val data: T?,
) : ApiResponse<T> {


    companion object {
        const val API_RESULT_OK = 0;
    }

    override fun code(): Int {
        return code;
    }

    override fun data(): T? {
        return data;
    }

    /**
     * Success means the code equals zero; any other value counts as failure.
     */
    override fun isCodeOk(): Boolean {
        return code == API_RESULT_OK;
    }

    override fun msg(): String? {
        return message;
    }


}
