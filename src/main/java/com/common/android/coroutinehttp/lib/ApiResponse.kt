/*
 * Wrapper contract that lets the library check whether a response code means success and read the
 * response's data, code and message.
 */
package com.common.android.coroutinehttp.lib

import androidx.annotation.RestrictTo

interface ApiResponse<T> {
    /**
     * 接口返回码是否表示成功。
     */
    fun isCodeOk(): Boolean

    /**
     * 数据提取。
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun data(): T?

    /**
     * @return code
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun code():Int

    /**
     * @return message
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun msg():String?
}
