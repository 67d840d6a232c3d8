/*
 * Wraps a Retrofit service built from a caller's interface and runs calls on it with retry and
 * error handling. initApi2 must run first: it stores the application, exception handler and
 * dispatcher, and creates the service that realRequest later calls. Suspend requests go through
 * handleRequest, which checks the network, spends the RequestOP retry count, then asks the
 * exception handler whether to try again, and returns a ReqResult holding either data or an
 * exception. Flow requests go through handleFlowResp, which turns empty flows and non-ok
 * ApiResponse codes into errors for flowErrorHandle, whose retry restarts the whole collection.
 */
package com.common.android.coroutinehttp.lib

import android.app.Application
import android.util.Log
import com.common.android.coroutinehttp.lib.flowadapter.FlowCallAdapterFactory
import com.google.gson.Gson
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEmpty
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Api<T : Any> : IApi<T> {

      companion object

    /**
     * Null until initApi2 runs; realRequest throws IllegalArgumentException while it is null.
     */
    var service: T? = null
        private set

    private var application: Application? = null
    private var exceptionHandler: ApiExceptionHandler<T>? = null

    /**
     * The dispatcher realRequest switches to; initApi2 replaces it with its argument.
     */
    private var requestDispatcher:CoroutineDispatcher = Dispatchers.IO

    /**
     *  实例化api client
     *  @param baseUrl  需要以 “/”结尾
     * @param exceptionHandler 错误/异常处理handler
     * @param apiRequestDispatcher 执行请求的调度器
     * @param interceptors  拦截器,可自定义

     */
    fun initApi2(
        application: Application,
        baseUrl: String,
        api: Class<T>,
        exceptionHandler: ApiExceptionHandler<T>? = null,
        apiRequestDispatcher: CoroutineDispatcher = Dispatchers.IO,
        client: OkHttpClient? = null,
        vararg interceptors: Interceptor
    ) {

        this.application = application
        this.exceptionHandler = exceptionHandler

        requestDispatcher= apiRequestDispatcher

        // The 10-second timeouts and the interceptors apply only to the built client; a client
        // passed in is used unchanged.
        val okHttpClient = client ?: OkHttpClient.Builder()
            .run {
                connectTimeout(10, TimeUnit.SECONDS)
                writeTimeout(10, TimeUnit.SECONDS)
                readTimeout(10, TimeUnit.SECONDS)
                interceptors.forEach {
                    addInterceptor(it)
                }
                build()
            }
        // The Gson converter and FlowCallAdapterFactory let service methods return Flow types that
        // flowResp and flowDataResp consume.
        service = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(FlowCallAdapterFactory.instance)
            .build()
            .create(api)
    }

    //**********  做了一些封装 **********
    private suspend fun <V> handleFlowResp(
        flow: Flow<V>,
        op: FlowRequestOP,
        onError: ((Throwable) -> Unit)?,
        onData: (suspend (V) -> Unit)?,
        retry: suspend () -> Unit
    ) {

        // Throwing here sends an empty flow into the catch below instead of letting it complete
        // with no callback.
        flow.onEmpty {
            throw IllegalStateException("null response")
        }.catch {
            flowErrorHandle(op, onError, it) {
                retry()
            }
        }.collect { resp ->
            if (resp is ApiResponse<*> && !resp.isCodeOk()) {
                // A non-ok code arrives as a normal value inside collect, so the catch above never
                // sees it; it is wrapped as an ApiException here.
                flowErrorHandle(
                    op,
                    onError,
                    ApiException(resp.code(), resp.msg() ?: "")
                ) {
                    retry()
                }
            } else
                onData?.invoke(resp)
        }

    }

    suspend fun <V> flowResp(
        flow: Flow<V>,
        op: FlowRequestOP,
        onError: ((Throwable) -> Unit)?,
        onData: (suspend (V) -> Unit)?
    ) {
        // retrying starts the same flow handling again
        handleFlowResp(flow, op, onError, onData) {
            flowResp(flow, op, onError, onData)
        }
    }

    suspend fun <V> flowDataResp(
        flow: Flow<ApiResponse<V>>,
        op: FlowRequestOP,
        onError: ((Throwable) -> Unit)?,
        onData: (suspend (V) -> Unit)?
    ) {
        // Shared by the null-data path and the error path so both restart flowDataResp the same
        // way.
        val retryFunc: suspend () -> Unit = {
            flowDataResp(flow, op, onError, onData)
        }
        handleFlowResp(flow, op, onError, { resp ->
            if (resp.data() == null) {
                flowErrorHandle(op, onError, IllegalStateException("null response data"), retryFunc)
            } else {
                onData?.invoke(resp.data()!!)
            }
        }, retryFunc)
    }

    private suspend fun flowErrorHandle(
        op: FlowRequestOP,
        onError: ((Throwable) -> Unit)?,
        it: Throwable,
        retry: suspend () -> Unit

    ) {

        // errors not handled, and errors thrown by the retry, end up in onError
        runCatching {
            // When op.enabled is true or the filter matches, the handler is skipped and the error
            // goes straight to onError.
            val handled = if (op.enabled || (op.exceptionFilter?.matches() == true)) {
                false
            } else {
                exceptionHandler?.handleThrowable(it) ?: false
            }

            if (handled) {
                // Each retry can fail and come back through flowErrorHandle, so retries repeat for
                // as long as the handler returns true.
                retry()
            } else
                throw it
        }.exceptionOrNull()?.let { e ->
            onError?.invoke(e)
        }
    }


    private suspend fun <V> realRequest(function: suspend (T) -> V): V {
        if (service == null)
            throw IllegalArgumentException("reqApi is null,you must invoke initApi() before use")

        // A null result from the service call becomes an IllegalStateException.
        val response = withContext(requestDispatcher) {
            function.invoke(service!!)
        } ?: throw IllegalStateException("null response")

        if (response is ApiResponse<*>) {
            // Throwing makes handleRequest count a non-ok code as a failure.
            if (!response.isCodeOk())
                throw ApiException(response.code(), response.msg() ?: "")
        }
        return response
    }

    internal suspend fun <V> handleRequest(
        op: RequestOP,
        function: suspend (T) -> V
    ): ReqResult<V> {
        val err: Exception = try {

            // No network is treated like a failed call, so it follows the same retry path.
            if (!application.isNetworkAvailable()) {
                throw UnknownHostException()
            }

            return ReqResult(realRequest(function), null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e

        }
        // retryCount is decremented on the shared op, so a count of 2 gives up to three attempts
        // before the handler is asked; block runs before each retry.
        if (op.retryCount > 0) {
            op.retryCount--
            op.block?.invoke()
            return handleRequest(op, function)
        } else
            Log.w("Api", "handleRequest: exception -> $err")

        val handled =
            if (op.enabled || (op.exceptionFilter?.matches() == true)) {
                false
            } else {
                exceptionHandler?.handleException(err) ?: false
            }

        // A handler retry restarts with retryCount already at zero, so the next failure goes
        // straight back to the handler.
        return if (handled)
            handleRequest(op, function)
        else
            ReqResult(null, err)
    }



    suspend fun <V> requestData(
        op: RequestOP,
        function: suspend (T) -> ApiResponse<V>
    ): ReqResult<V> {
        val reqResp = handleRequest(op, function)
        val resp = reqResp.data
        val ex = reqResp.exception
        val data = resp?.data()
        // Data is returned with whatever exception handleRequest gave, which is null on success;
        // with no data the request's exception is kept, or a null-data error is created.
        return if (data != null) {
            ReqResult(data, ex)
        } else {
            if (ex != null)
                ReqResult(null, ex)
            else
                ReqResult(null, IllegalStateException("null response data"))
        }
    }

}
