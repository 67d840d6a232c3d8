/*
 * Per-request options: retryCount can be changed, while enabled, block and exceptionFilter stay
 * false and null.
 */
package com.common.android.coroutinehttp.lib

class RequestOP {
    /**
     * 接口处理异常时的重试次数
     */
    var retryCount: Int = 0

    /**
     * 重试机制是否开启，默认关闭
     */
    val enabled: Boolean = false

    /**
     * 重试时的操作
     */
    val block: (suspend () -> Unit)? = null

    /**
     * 异常过滤器
     */
    val exceptionFilter: ExceptionFilter? = null
}
