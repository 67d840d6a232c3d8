/*
 * Logs network failures raised through the coroutine HTTP library and reports each one as not
 * handled. Both overrides pass the failure to logUnknownException, which sorts it by type. I/O
 * failures get one debug line, ApiException is passed over silently, and anything else is logged,
 * followed by its cause when a cancellation wraps one.
 */
package com.health.bloodsugar.network

import com.common.android.coroutinehttp.lib.ApiException
import com.health.bloodsugar.utils.logDebugWithTag
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class ApiExceptionHandler : com.common.android.coroutinehttp.lib.ApiExceptionHandler<ApiService> {
    /**
     * Logs, then returns false; handleThrowable below does the same for throwables that are not
     * Exceptions.
     */
    override fun handleException(e: Exception): Boolean? {
        logUnknownException(e)
        return false
    }

    override fun handleThrowable(e: Throwable): Boolean? {
        logUnknownException(e)
        return false
    }

    fun logUnknownException(e: Throwable) {
        // SocketTimeoutException and UnknownHostException are IOException subclasses, so the first
        // branch matches every IOException. It is also checked before ApiException.
        when (e) {
            is SocketTimeoutException, is UnknownHostException, is IOException -> logDebugWithTag(
                    "handle unknown exception: $e",
                    TAG
            )
            is ApiException -> {

            }
            else -> {
                logDebugWithTag("handle unknown exception: $e", TAG)
                // On the JVM a coroutine cancellation is this same CancellationException type. A
                // cancelled request whose cause is a SocketTimeoutException therefore logs two
                // lines: the cancellation first, then the timeout.
                if (e is CancellationException && e.cause != null) {
                    // the wrapped cause is logged whatever its type
                    when (e.cause) {
                        is SocketTimeoutException,
                        is UnknownHostException,
                        is IOException,
                        ->
                            logDebugWithTag("handle unknown exception: ${e.cause}", TAG)
                        else ->
                            logDebugWithTag("handle unknown exception: ${e.cause}", TAG)
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "ApiExceptionHandler"
    }
}
