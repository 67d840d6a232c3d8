/*
 * OkHttp interceptor that writes one debug line before sending a request and one after its
 * response returns, with logged bodies capped at LIMIT bytes.
 */
package com.health.bloodsugar.network.interceptor.logging

import com.health.bloodsugar.utils.logDebugWithTag
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/** Logs each request (method, url, body) and its response (code, time, body) under the tag "HttpLog". */
class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A body of unknown length (-1) or over 65_536 bytes, such as 70_000, is left out of the
        // log; otherwise it is copied into a fresh Buffer and read as UTF-8.
        val body = request.body?.takeIf { it.contentLength() in 0..LIMIT }?.let { Buffer().also(it::writeTo).readUtf8() }
        logDebugWithTag("--> ${request.method} ${request.url} ${body ?: ""}", TAG)
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // Elapsed nanoseconds divided by 1_000_000, so 250_000_000 ns logs as 250ms.
        val ms = (System.nanoTime() - start) / 1_000_000
        // peekBody reads at most LIMIT bytes without consuming the response, so the caller can
        // still read the whole body; a read error logs empty text.
        val text = runCatching { response.peekBody(LIMIT).string() }.getOrDefault("")
        logDebugWithTag("<-- ${response.code} ${request.url} (${ms}ms) $text", TAG)
        return response
    }

    companion object {
        private const val TAG = "HttpLog"
        private const val LIMIT = 64 * 1024L
    }
}
