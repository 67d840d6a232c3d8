/*
 * Retrofit CallAdapter that turns a Call into a cold channelFlow which emits the response body at
 * most once. Each collection executes the call synchronously inside the producer, sends the body
 * and then closes the channel. An empty body, a 204 status, an unsuccessful status or any thrown
 * error instead cancels the flow with a CancellationException that carries the message or the
 * cause. When the collector stops, awaitClose cancels the underlying call.
 */
package com.common.android.coroutinehttp.lib.flowadapter

import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.channelFlow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response

/**
 * Retrofit uses responseType to pick the converter that produces the body of type R.
 */
class FlowCallAdapter<R>(private val responseType: Type) : CallAdapter<R, Any> {

    override fun responseType() = responseType

    override fun adapt(call: Call<R>): Any {
        // shared by every collector: the first executes the call itself, a later one (a retry) a
        // fresh clone of it, so collecting again sends the request again
        val started = AtomicBoolean(false)
        return channelFlow<Any> {
            val current = if (started.compareAndSet(false, true)) call else call.clone()
            try {
                // execute() blocks the producer coroutine until the whole HTTP exchange has
                // finished.
                val response = current.execute()
                handleResponse(this, response)
            } catch (throwable: Throwable) {
                // This wraps any failure, including one thrown inside handleResponse, and keeps
                // the original throwable as the cause of the cancellation.
                val cancellation = CancellationException(throwable.localizedMessage)
                cancellation.initCause(throwable)
                this.cancel(cancellation)
            }
            // This keeps the producer open until the channel is closed or the collector cancels,
            // and then cancels the in-flight call.
            awaitClose { current.cancel() }
        }
    }

    companion object {
        /**
         * 请求结果处理
         */
        private fun <T> handleResponse(scope: ProducerScope<Any>, response: Response<T>) {
            val cancellation: CancellationException
            if (response.isSuccessful) {
                val body = response.body()
                // A 200 response with a null body and a 204 No Content response both take the else
                // branch; for example, a 204 cancels with the message "HTTP status code: 204".
                if (body != null && response.raw().code != 204) {
                    // trySendBlocking blocks the thread until the buffer accepts the single body.
                    // On success the channel is closed, so collection completes after one item.
                    scope.trySendBlocking(body)
                        .onSuccess {
                            scope.close()
                        }
                        .onClosed {
                            // The channel was already closed, so the flow cancels with its close
                            // cause, which may be null.
                            val closedCancellation = CancellationException(it?.localizedMessage)
                            closedCancellation.initCause(it)
                            scope.cancel(closedCancellation)
                        }
                        .onFailure {
                            // The send failed for another reason, so the flow cancels with that
                            // failure attached as the cause.
                            val failedCancellation = CancellationException(it?.localizedMessage)
                            failedCancellation.initCause(it)
                            scope.cancel(failedCancellation)
                        }
                } else {
                    cancellation = CancellationException("HTTP status code: ${response.raw().code}")
                    scope.cancel(cancellation)
                }
            } else {
                // string() reads the error body. If it is empty or absent, the message falls back
                // to the HTTP reason phrase, so a 404 with no body cancels with "Not Found".
                val errorBody = response.errorBody()?.string()
                val message =
                    if (errorBody.isNullOrEmpty()) response.raw().message else errorBody
                cancellation = CancellationException(message ?: "unknown error")
                scope.cancel(cancellation)
            }
        }
    }
}
