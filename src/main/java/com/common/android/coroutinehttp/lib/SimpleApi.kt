/*
 * Delegating wrapper that builds one private Api per instance and hands it to the subclass's
 * configure. Its request and requestData methods forward to that Api.
 */
package com.common.android.coroutinehttp.lib

/**
 * 简单的[Api]封装，所有请求直接交给内部持有的[Api]处理。
 */
abstract class SimpleApi<T : Any> : IApi<T> {
    /**
     * 内部原理是持有一个[Api].
     * 创建时通过[configure]配置，等同于简单的代理所有对外方法
     */
    private val api = Api<T>().apply {
        // This runs inside the base constructor, before the subclass's own property initializers
        // have executed.
        configure(this)
    }

    abstract fun configure(api: Api<T>)

    suspend fun <V> request(op: RequestOP, function: suspend T.() -> ApiResponse<V>): ReqResult<V> {
        return api.requestData(op, function)
    }

    suspend fun <V> requestData(op: RequestOP, function: suspend T.() -> V): ReqResult<V> {
        return api.handleRequest(op, function)
    }
}
