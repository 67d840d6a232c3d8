/*
 * Mixin that gives ApiExceptionHandler receivers two suspend helpers. One sends a request through
 * a NetApi and the other through a SimpleApi, each with a freshly built default RequestOP, and
 * both return the ReqResult. Callers that need other options must call those APIs directly.
 */
package com.common.android.coroutinehttp.lib

import com.health.bloodsugar.network.ApiService
import com.health.bloodsugar.network.NetApi

interface IApi<T> {
    /**
     * 在[NetApi]请求
     * 如果有额外的请求选项，直接调用[NetApi]的相关方法
     */
    suspend fun <T : ApiExceptionHandler<T>, V> T.requestWithNetApi(api: NetApi, function: suspend ApiService.() -> ApiResponse<V>): ReqResult<V> {
        return api.request(RequestOP(), function)
    }

    /**
     * [SimpleApi]请求
     * 如果有额外的请求选项，直接调用[SimpleApi]的相关方法
     */
    suspend fun <T : ApiExceptionHandler<T>, V> T.requestWithSimpleApi(
        api: SimpleApi<T>,
        function: suspend T.() -> V
    ): ReqResult<V> {
        return api.requestData(RequestOP(), function)
    }

}
