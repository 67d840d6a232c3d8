/*
 * Options holder whose enabled flag always stays false and whose filter always stays null.
 */
package com.common.android.coroutinehttp.lib

class FlowRequestOP {
    /**
     * 是否开启，默认关闭
     */
    val enabled: Boolean = false

    /**
     * 异常过滤器
     */
    val exceptionFilter: ExceptionFilter? = null
}
