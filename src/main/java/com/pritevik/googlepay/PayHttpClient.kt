/*
 * Posts a purchase record as JSON to a URL formed from PaySDK's channel and device id, over one
 * shared OkHttp client that signs every request with SignInterceptor. enqueueRequest drives the
 * flow: it builds a call through buildCall and enqueues it with a callback. A network failure, an
 * unreadable body or status 20001 hands a clone of the call to retryCall. One AtomicInteger
 * counter is shared by every attempt of a request. The consumer receives either parsed data or,
 * once retries run out, a ConfigData with status -123.
 */
package com.pritevik.googlepay

import androidx.core.util.Consumer
import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

open class PayHttpClient {
    companion object {
        @JvmField
        var client: OkHttpClient? = null

        @JvmStatic
        fun getClient(): OkHttpClient {
            // Double-checked locking: the outer test skips the lock once the client exists, and
            // the inner test stops two threads that both saw null from each building a client.
            if (client == null) {
                synchronized(PayHttpClient::class.java) {
                    if (client == null) {
                        val builder = OkHttpClient.Builder()
                        // OkHttp's own connection retries happen inside a single attempt, before
                        // the retry counter of enqueueRequest is consulted. Connect waits at most
                        // 10 s, and reads and writes 30 s each.
                        builder.retryOnConnectionFailure(true)
                        builder.connectTimeout(10, TimeUnit.SECONDS)
                        builder.readTimeout(30, TimeUnit.SECONDS)
                        builder.writeTimeout(30, TimeUnit.SECONDS)

                        // 添加签名拦截器
                        builder.addInterceptor(SignInterceptor())
                        client = builder.build()
                    }
                }
            }
            return client!!
        }

        @JvmStatic
        fun buildCall(purchaseInfo: PurchaseInfo?): Call? {
            var call: Call? = null
            // Any error while building the URL, body or call is printed and yields null, so
            // callers must cope with a null Call.
            try {
                val build = Request.Builder()
                build.url("${PaySDK.instance.channel}${PaySDK.instance.deviceId}")
                val type = "application/json; charset=utf-8".toMediaType()
                // Gson turns a null purchaseInfo into the text null, though enqueueRequest never
                // passes null.
                build.post(Gson().toJson(purchaseInfo).toRequestBody(type))
                call = getClient().newCall(build.build())
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return call
        }

        @JvmStatic
        fun enqueueRequest(purchaseInfo: PurchaseInfo?, onResult: Consumer<in ConfigData?>) {
            if (purchaseInfo == null) {
                onResult.accept(null)
                return
            }

            // The counter allows three retries after the first send, so four failures in a row end
            // in status -123.
            val retries = AtomicInteger(3)
            val callback: Callback = object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    try {
                        // A missing body makes body!! throw. That error and any parse failure
                        // reach the catch and are retried the same way as a network failure.
                        val data = Gson().fromJson(response.body!!.string(),
                            ConfigData::class.java)
                        if (data.status == 20001) {
                            // Status 20001 is treated as retryable rather than as a result.
                            // clone() is required because an OkHttp Call can run only once.
                            retryCall(call.clone(), this, retries, onResult)
                        } else {
                            onResult.accept(data)
                        }
                    } catch (e: Throwable) {
                        retryCall(call.clone(), this, retries, onResult)
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    retryCall(call.clone(), this, retries, onResult)
                }
            }
            try {
                // If building failed, !! throws, and the catch retries with a freshly built call
                // instead.
                buildCall(purchaseInfo)!!.enqueue(callback)
            } catch (e: Exception) {
                e.printStackTrace()
                retryCall(buildCall(purchaseInfo), callback, retries, onResult)
            }
        }

        /**
         * 剩余次数大于 0 时 1 秒后重新发起请求，否则回调状态 -123
         */
        @JvmStatic
        fun retryCall(
            call: Call?,
            callback: Callback,
            retries: AtomicInteger,
            onResult: Consumer<in ConfigData?>
        ) {
            // getAndDecrement tests the value before lowering it. Starting from 3, the checks see
            // 3, 2 and 1 and retry; the fourth check sees 0 and reports -123. Retries are posted
            // to PayUtils.mainHandler, so enqueue runs on that handler's thread.
            if (retries.getAndDecrement() > 0) {
                PayUtils.mainHandler.postDelayed({
                    call?.enqueue(callback)
                }, 1000)
            } else {
                onResult.accept(ConfigData().apply {
                    status = -123
                })
            }
        }
    }
}
