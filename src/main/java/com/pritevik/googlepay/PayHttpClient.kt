package com.pritevik.googlepay

import androidx.core.util.Consumer
import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.connection.RealCall

open class PayHttpClient {
    companion object {
        @JvmField
        var client: OkHttpClient? = null

        @JvmStatic
        fun getClient(): OkHttpClient {
            if (client == null) {
                synchronized(PayHttpClient::class.java) {
                    if (client == null) {
                        val builder = OkHttpClient.Builder()
                        builder.f = true
                        builder.b(10, TimeUnit.SECONDS)
                        builder.d(30, TimeUnit.SECONDS)
                        builder.c(30, TimeUnit.SECONDS)

                        // 添加签名拦截器
                        builder.a(SignInterceptor())
                        client = OkHttpClient(builder)
                    }
                }
            }
            return client!!
        }

        @JvmStatic
        fun buildCall(purchaseInfo: PurchaseInfo?): RealCall? {
            var call: RealCall? = null
            try {
                val build = Request.Builder()
                build.h("${PaySDK.instance.channel}${PaySDK.instance.deviceId}")
                val type = MediaType.Companion.b("application/json; charset=utf-8")
                build.e(RequestBody.Companion.a(Gson().toJson(purchaseInfo), type))
                call = getClient().newCall(build.b())
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return call
        }

        @JvmStatic
        fun enqueueRequest(purchaseInfo: PurchaseInfo?, onResult: Consumer<ConfigData?>) {
            if (purchaseInfo == null) {
                onResult.accept(null)
                return
            }

            val retries = AtomicInteger(3)
            val callback: Callback = object : Callback {
                override fun onResponse(call: RealCall, response: Response) {
                    try {
                        val data = Gson().fromJson(response.z.n(),
                            ConfigData::class.java)
                        if (data.status == 20001) {
                            retryCall(call.clone(), this, retries, onResult)
                        } else {
                            onResult.accept(data)
                        }
                    } catch (e: Throwable) {
                        retryCall(call.clone(), this, retries, onResult)
                    }
                }

                override fun onFailure(call: RealCall, e: IOException) {
                    retryCall(call.clone(), this, retries, onResult)
                }
            }
            try {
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
            onResult: Consumer<ConfigData?>
        ) {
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
