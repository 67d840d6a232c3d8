/*
 * Single configured client for the news backend, built on first use of the object. Outgoing
 * requests pass through HeadInterceptor, then decrypt, then the logger; responses travel the same
 * chain in reverse. Because of that order, LogInterceptor sees the raw reply while Retrofit
 * receives the rewritten one. requestWithSimpleApi is the only way in, and it runs any
 * ApiNewsService call through this setup.
 */
package com.health.bloodsugar.network.news

import com.common.android.coroutinehttp.lib.Api
import com.common.android.coroutinehttp.lib.ReqResult
import com.common.android.coroutinehttp.lib.RequestOP
import com.common.android.coroutinehttp.lib.SimpleApi
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.health.bloodsugar.CTX
import com.health.bloodsugar.network.interceptor.HeadInterceptor
import com.health.bloodsugar.network.interceptor.logging.LogInterceptor
import com.health.bloodsugar.network.news.entity.CryptResp
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Client of the news and weather backend. Its replies wrap the data as a CryptResp; [decrypt] turns it back into
 * plain JSON (HeadInterceptor.decryptPair) before Retrofit parses it.
 */
object NewsApi {
    /** -Dbloodsugar.server=http://127.0.0.1:PORT/ points this host (and NetApi's) at a local server. */
    val baseUrl: String = System.getProperty("bloodsugar.server") ?: "https://news.backend.example/"

    private val decrypt = Interceptor { chain ->
        val response = chain.proceed(chain.request())
        val body = response.body ?: return@Interceptor response
        // string() consumes the body stream, so the reply must be rebuilt below with the new text
        // and the original content type.
        val text = body.string()
        // Any parse or decrypt failure, or a data field that does not fit CryptResp, falls back to
        // the original text unchanged.
        val plain = runCatching {
            val json = JsonParser.parseString(text).asJsonObject
            val crypt = Gson().fromJson(json.get("data"), CryptResp::class.java)
            // data is replaced only when both fields are present. Otherwise the JSON object is
            // re-serialized with its content untouched.
            if (crypt?.sign_key != null && crypt.encryp_buffer != null) {
                json.add("data", JsonParser.parseString(HeadInterceptor.decryptPair(crypt.sign_key, crypt.encryp_buffer)))
            }
            json.toString()
        }.getOrDefault(text)
        response.newBuilder().body(plain.toResponseBody(body.contentType())).build()
    }

    private val api = object : SimpleApi<ApiNewsService>() {
        override fun configure(api: Api<ApiNewsService>) {
            // The order of addInterceptor calls sets the chain order. The logger is added last, so
            // it sits nearest the network and logs the still-encrypted reply. Connect and read
            // timeouts are 10 and 20 seconds.
            api.initApi2(
                CTX.application, baseUrl, ApiNewsService::class.java,
                client = OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(HeadInterceptor())
                    .addInterceptor(decrypt)
                    .addInterceptor(LogInterceptor())
                    .build()
            )
        }
    }

    /**
     * Runs function with the service as its receiver under a default RequestOP and returns the
     * outcome wrapped in ReqResult.
     */
    suspend fun <V> requestWithSimpleApi(function: suspend ApiNewsService.() -> V): ReqResult<V> =
        api.requestData(RequestOP(), function)
}
