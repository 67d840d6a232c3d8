package com.common.android.coroutinehttp.lib

import com.health.bloodsugar.network.NetApi

interface IApi<T> {
    /**
     * 在[NetApi]请求
     * 如果有额外的请求选项，直接调用[NetApi]的相关方法
     */
    suspend fun <V> requestWithNetApi(function: suspend T.() -> ApiResponse<V>): ReqResult<V>

    /**
     * [SimpleApi]请求
     * 如果有额外的请求选项，直接调用[SimpleApi]的相关方法
     */
    suspend fun <V> requestWithSimpleApi(function: suspend T.() -> V): ReqResult<V>

}
