/*
 * Wraps the coroutine HTTP library's SimpleApi as one process-wide instance bound to ApiService.
 * configure sets up the OkHttp client and base URL, then stores the created service in the
 * companion's api property, which getApi and apiService read; configure must therefore run before
 * either is used. The request helpers pass the service to a lambda as both receiver and argument.
 * createErrorResponse turns a thrown exception into a synthetic OkHttp response.
 */
package com.health.bloodsugar.network

import com.common.android.coroutinehttp.lib.Api
import com.common.android.coroutinehttp.lib.ApiResponse
import com.common.android.coroutinehttp.lib.ReqResult
import com.common.android.coroutinehttp.lib.RequestOP
import com.common.android.coroutinehttp.lib.SimpleApi
import com.health.bloodsugar.CTX
import com.health.bloodsugar.network.interceptor.HeadInterceptor
import com.health.bloodsugar.network.interceptor.PutMethodInterceptor
import com.health.bloodsugar.network.interceptor.TokenInterceptor
import com.health.bloodsugar.network.interceptor.logging.LogInterceptor
import com.health.bloodsugar.utils.logDebug
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ConnectionShutdownException

class NetApi private constructor() : SimpleApi<ApiService>() {
    companion object {
        /**
         * Created eagerly when the companion is first accessed; the private constructor makes this
         * the only instance.
         */
        val instance = NetApi()

        /**
         * JvmName renames the getter to api() for Java callers, which avoids a JVM clash with the
         * getApi() function below. Reading the property before configure assigns it throws
         * UninitializedPropertyAccessException.
         */
        @get:JvmName("api")
        lateinit var api: ApiService

        fun getApi(): ApiService = api

        val shared: NetApi
            get() = instance

        suspend fun <V> requestWithNetApi(function: suspend ApiService.(ApiService) -> ApiResponse<V>) =
            instance.requestWithNetApi(function)

        suspend fun <V> requestWithSimpleApi(function: suspend ApiService.(ApiService) -> V) =
            instance.requestWithSimpleApi(function)

        /**
         * The same call as requestWithSimpleApi under a shorter name; it does not go through
         * requestWithNetApi.
         */
        suspend fun <V> request(function: suspend ApiService.(ApiService) -> V) = instance.requestWithSimpleApi(function)


        fun createErrorResponse(e: Exception, request: Request): Response {
            // Branch order matters. SocketTimeoutException, UnknownHostException and
            // ConnectionShutdownException all extend IOException, so they must be checked before
            // the general IOException branch. A null message yields the text "null" in the last
            // two branches.
            val errorMessage = when {
                e is SocketTimeoutException -> "Timeout - Please check your internet connection"
                e is UnknownHostException -> "Unable to make a connection. Please check your internet"
                e is ConnectionShutdownException -> "Connection shutdown. Please check your internet"
                e is IOException -> "Server is unreachable, please try again later."
                e is IllegalStateException -> {
                    "${e.message}"
                }
                else -> {
                    e.message.toString()
                }
            }

            logDebug("CenterHeadInterceptor error " + errorMessage)
            return Response.Builder().apply {
                request(request)
                protocol(Protocol.HTTP_1_1)
                // 999 is not a standard HTTP status, so it cannot collide with a status sent by
                // the server.
                code(999) // 错误代码
                message(errorMessage)
                // The template wraps the exception's toString() in braces, for example
                // {java.net.SocketTimeoutException: timeout}. No media type is set.
                body("{$e}".toResponseBody(null))
            }.build()
        }

    }
    val apiService: ApiService
        get() = api

    /** One call on the service (as receiver or argument): the data of its response, or the exception. */
    suspend fun <V> requestWithNetApi(function: suspend ApiService.(ApiService) -> ApiResponse<V>): ReqResult<V> =
        request(RequestOP()) { function(this, this) }

    /** One call on the service (as receiver or argument): the whole response, or the exception. */
    suspend fun <V> requestWithSimpleApi(function: suspend ApiService.(ApiService) -> V): ReqResult<V> =
        requestData(RequestOP()) { function(this, this) }

    suspend fun <V> requestWithSimpleApi2(function: suspend ApiService.(ApiService) -> V) = requestWithSimpleApi(function)

    override fun configure(api: Api<ApiService>) {
        // OkHttp runs application interceptors in the order they were added. A request passes
        // through PutMethodInterceptor, HeadInterceptor, TokenInterceptor and then LogInterceptor,
        // so LogInterceptor sees whatever the first three changed.
        val interceptors = arrayOf<Interceptor>(
            PutMethodInterceptor(),
            HeadInterceptor(),
            TokenInterceptor(),
            LogInterceptor()
        )
        api.initApi2(
            CTX.ctx,
            // -Dbloodsugar.server=http://127.0.0.1:PORT/ points this (and NewsApi) at a local server.
            System.getProperty("bloodsugar.server") ?: "https://api.backend.example",
            ApiService::class.java,
            ApiExceptionHandler(),
            client = OkHttpClient.Builder().apply {
                // A connect attempt gives up after 10 s; reads and writes each time out after 20 s
                // without progress.
                connectTimeout(10, TimeUnit.SECONDS)
                readTimeout(20, TimeUnit.SECONDS)
                writeTimeout(20, TimeUnit.SECONDS)
                for (interceptor in interceptors) {
                    addInterceptor(interceptor)
                }
            }.build(),
            interceptors = *interceptors
        )
        // !! throws if initApi2 left service null; otherwise this assignment is what makes the
        // companion's api readable.
        NetApi.api = api.service!!
    }


}
