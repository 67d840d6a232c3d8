/*
 * Proceeds with the request and turns a thrown exception into a NetApi error response. It then
 * reads a full copy of the response body without consuming it. If the copy is non-empty, it logs
 * the request path. If that logging throws, the path and body text go to Crashlytics. The original
 * response is returned unchanged.
 */
package com.health.bloodsugar.network.interceptor

import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.utils.logDebugWithTag
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody

class TokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response: Response
        response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            return NetApi.createErrorResponse(e, request)
        }

        val requestUrl = request.url
        //重新构建一个Response 用于打印

        val mediaType = response.body!!.contentType()

        // peek reads ahead without consuming, so the body stays readable by whoever receives the
        // response.
        val responseBody = response.body!!.source().peek()
        responseBody.request(Long.MAX_VALUE) // Buffer the entire body.

        val readBytes = responseBody.buffer.size
        // Cloning lets string() drain a copy rather than the peeked buffer.
        val buffer = responseBody.buffer.clone()
        val newJson = buffer.asResponseBody(mediaType, readBytes).string()

        if (!TextUtils.isEmpty(newJson)) {
            try {
                val tag = "TokenInterceptor"
                logDebugWithTag("request  " + requestUrl.toUrl().path, tag)
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    FirebaseCrashlytics.getInstance().log(
                        "requestApi: " + requestUrl.toUrl().path + ", response json: " + newJson
                    )
                    FirebaseCrashlytics.getInstance().recordException(e)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        return response
    }

    companion object
}
