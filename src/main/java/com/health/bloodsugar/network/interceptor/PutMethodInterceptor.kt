/*
 * For PUT requests only, proceeds on a chain copy with 200-second connect, read and write
 * timeouts. Other methods keep the client's defaults.
 */
package com.health.bloodsugar.network.interceptor

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

class PutMethodInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var myChain = chain
        val request = myChain.request()
        if (request.method == "PUT") {
            val timeoutUnit = TimeUnit.SECONDS
            myChain = myChain.withConnectTimeout(200, timeoutUnit)
                .withReadTimeout(200, timeoutUnit)
                .withWriteTimeout(200, timeoutUnit)
        }
        return myChain.proceed(request)
    }
}
