package com.common.android.coroutinehttp.lib

/**
 * 资源请求结果
 * [data] 数据（请求成功）
 * [exception] 异常（请求失败）
 */
open class ReqResult<T>(val data: T?, val exception: Exception?) {
    /** Runs [action] with [data] when the request succeeded (no exception, data present). */
    inline fun onSuccess(action: (T) -> Unit): ReqResult<T> {
        if (exception == null) data?.let(action)
        return this
    }
}
