/*
 * Adds client metadata and a request signature to every outgoing request. intercept first gives
 * body-less POSTs an empty JSON body, then builds the base JSON and sends it as a header together
 * with a nonce, a timestamp and an optional token. It signs the exact base string with the nonce
 * and timestamp as an uppercase MD5 hex digest. Exceptions thrown while proceeding become an error
 * response instead of propagating.
 */
package com.health.bloodsugar.network.interceptor

import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonObject
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.network.news.aes.AESUtil
import com.health.bloodsugar.utils.LangUtil
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.utils.Md5Utils
import com.health.bloodsugar.utils.logDebug
import com.report.gaid.UniqueIdUtil
import com.sensorsdata.analysis.android.sdk.useridentity.Identities
import java.security.MessageDigest
import java.util.Locale
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class HeadInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val builder = oldRequest.newBuilder()

        // && binds tighter than ||, so this fires when the body is null, or when its length is
        // zero or unknown (-1) and it has no content type.
        if (oldRequest.method == "POST" && (oldRequest.body == null || oldRequest.body!!.contentLength() <= 0 && oldRequest.body!!.contentType() == null)) {
            val mediaType: MediaType = "application/json;charset=utf-8".toMediaType()
            val body = "{}".toRequestBody(mediaType)
            builder.method(oldRequest.method, body)
        }

        // Serialized once, so the base header and the signature input are the same text.
        val json = JsonObject().apply {
            addProperty("device_id", UniqueIdUtil.getAdvertisingId2())
            addProperty("platform", "1")
            addProperty(
                "device_model", Build.BRAND + " " + Build.MODEL
            )
            addProperty("app_lang", LanguageUtils.getLanguageCode())
            addProperty("sys_lang", LangUtil.toLanguageCode(com.blankj.utilcode.util.LanguageUtils.getAppContextLanguage()))
            addProperty("client_version", "1.15.2")
            addProperty("inner_version", 15011502)
            addProperty("sys_version", Build.VERSION.RELEASE)
            addProperty("channel", "")
            // An exception here skips the country and time_zone fields without failing the
            // request.
            try {
                addProperty("country", Locale.getDefault().country)
                val gmt = TimeZone.getDefault()
                val displayName = gmt.getDisplayName(false, TimeZone.SHORT)
                val gmtStr = formatGmtOffset(gmt)
                addProperty("time_zone", gmtStr)

                logDebug("Local: displayName $displayName GMTStr $gmtStr")
            } catch (e: Exception) {
            }

            addProperty(
                "package_name", "com.healthapplines.healthsense.bloodsugarhub"
            )
            addProperty("guid", Identities.INSTANCE.getCachedId())
            addProperty("network_type", NetworkUtils.getNetworkType().name)
        }.toString()
        builder.addHeader("base", json)

        builder.addHeader("version", "10001")

        // nonce and timestamp are captured once so that the headers and the signature share the
        // same values.
        val nonce: String? = Md5Utils.createNonce()
        val timestamp = System.currentTimeMillis()

        builder.addHeader("nonce", nonce!!)
        builder.addHeader("timestamp", timestamp.toString())

        val token = UserControl.getAuthResp()?.token ?: ""

        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("token", token)
        }

        // 签名：拼接 base、nonce、timestamp 与 key 后取 MD5 并转大写
        val sb = StringBuffer()
        // Signed text is base=<json>&nonce=<nonce>&timestamp=<millis>&key=<constant>, with the
        // JSON exactly as sent in the base header.
        sb.append("base=").append(json).append("&").append("nonce=").append(nonce).append("&")
            .append("timestamp=").append(timestamp).append("&").append("key=")
            .append("SIGN_KEY_PLACEHOLDER")

        var sign = ""
        try {
            val md = MessageDigest.getInstance("MD5")
            val digest = md.digest(sb.toString().toByteArray(charset("UTF-8")))

            val sb2 = StringBuilder()
            var i = 0
            while (i < digest.size) {
                // and 0xFF maps a signed byte to 0..255, and values below 0x10 get a leading zero
                // so each byte gives two hex digits (10 gives "0a"), making 32 characters for MD5.
                var token1: Int = digest[i].toInt() and 0xFF
                if (token1 < 0x10) {
                    sb2.append("0")
                }
                sb2.append(Integer.toHexString(token1))
                i++
            }
            sign = sb2.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        builder.addHeader("sign", sign.uppercase(Locale.getDefault()))

        // The error response is built from the original request, so callers get a Response rather
        // than an exception.
        return try {
            chain.proceed(builder.build())
        } catch (e: Exception) {
            NetApi.createErrorResponse(e, oldRequest)
        }
    }

    companion object {

        /**
         * Appends UserControl.getSecretKey() to a constant and passes the last 16 characters of
         * the result as both the second and third arguments of AESUtil.decrypt on aes_key. That
         * output is then used the same way to decrypt sign_key.
         */
        fun decryptPair(aes_key: String, sign_key: String): String {
            val firestore_aes_key = "AES_KEY_PLACEHOLDER" + UserControl.getSecretKey()

            val fireStoreIv = firestore_aes_key.substring(firestore_aes_key.length - 16)
            val iv = AESUtil.decrypt(aes_key, fireStoreIv, fireStoreIv)
            var hmac = AESUtil.decrypt(sign_key, iv, iv)
            return hmac
        }

        /**
         * Uses the current offset, including daylight time: 19800000 ms gives hour 5 and remainder
         * 1800000 ms, so 30 minutes and "GMT+5:30". -12600000 gives "GMT-3:30", with the sign
         * coming from the hour, and zero gives "GMT".
         */
        private fun formatGmtOffset(gmt: TimeZone): String {
            val offset = gmt.getOffset(System.currentTimeMillis())
            var offsetMil = offset.rem(1000 * 60 * 60)
            val offsetHour = offset.div(1000 * 60 * 60)
            offsetMil = Math.abs(offsetMil / (1000 * 60))

            val sb = StringBuffer()
            sb.append("GMT").append(if (offsetHour > 0) "+" else "")
                .append(if (offsetHour != 0) offsetHour else "")
                .append(if (offsetMil != 0) (if (offsetMil < 10) ":0" else ":") + offsetMil else "")

            return sb.toString()
        }
    }
}
