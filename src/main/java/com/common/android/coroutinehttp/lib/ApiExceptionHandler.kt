/*
 * Handler contract for exceptions and throwables, each returning a nullable Boolean.
 */
package com.common.android.coroutinehttp.lib

interface ApiExceptionHandler<T> {

    fun handleException(e: Exception): Boolean?

    fun handleThrowable(e: Throwable): Boolean?
}
