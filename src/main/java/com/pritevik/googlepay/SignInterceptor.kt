/*
 * Adds signing headers to every request sent through the client. intercept first swaps an empty
 * POST body for an empty JSON object. signRequest then collects device details, a millisecond
 * timestamp and a random ten-letter nonce, and derives two MD5 signatures with buildSignature over
 * fixed key orders. The second signature covers the first, so they must be computed in this order.
 * If signing throws, the exception is printed and the original request goes out unchanged, without
 * the substitute body either.
 */
package com.pritevik.googlepay

import android.os.Build
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Calendar
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

open class SignInterceptor : Interceptor {

    /**
     * Used only for the substitute {} body.
     */
    val jsonType: MediaType = "application/json;charset=utf-8".toMediaType()

    final override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        // 处理POST请求Body为空的情况
        if ("POST".equals(request.method, ignoreCase = true)) {
            val body = request.body
            // Because && binds tighter than ||, this reads as: null body, or (length at most 0 and
            // no content type). An empty body that declares a type is kept. A body of unknown
            // length (-1) with no type is replaced.
            if (body == null || body.contentLength() <= 0L && body.contentType() == null) {
                requestBuilder.post("{}".toRequestBody(jsonType))
            }
        }

        var request1 = request
        try {
            // Signs the rebuilt request so the substitute body is carried along. On an exception,
            // request1 still points at the original request.
            request1 = signRequest(requestBuilder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return chain.proceed(request1)
    }

    companion object {
        private const val ID_DEVICE_INFO = "tv3n"
        private const val ID_MICRO_TIME = "qxp0"
        private const val ID_NONCE_STR = "qj99"
        private const val ID_NONCE_KEY = "pfwj"
        private const val ID_SIGNATURE = "ewhq"
        private const val ID_PARTNER = "p"
        private const val ID_APP_SERVER_URL = "op67"
        private const val ID_SIGNATURE_APP = "e37v"
        private const val ID_DEVICE_ID = "skhz"
        private const val ID_DEVICE_TYPE = "bh2d"
        private const val ID_DEVICE_VENDOR = "gdj6"
        private const val ID_DEVICE_UNIQUE = "r32r"
        private const val ID_DEVICE_IDENTITY = "l774"
        private const val ID_CLIENT_VERSION = "pbvl"
        private const val ID_CLIENT_SYSTEM_VERSION = "mrsb"
        private const val ID_DEVICE_SIGNATURE = "m1t4"
        private const val ID_TIME_ZONE = "timezone"
        private const val ID_MARKET_CODE = "ouwh"

        /**
         * One generator is shared by all calls to produce nonce letters.
         */
        private val nonceRandom = SecureRandom()

        /**
         * 签名规则：
         * 按给定顺序拼接存在的字段 key=value（以 & 分隔）
         * 取 MD5 后转换为大写十六进制字符串
         */
        @JvmStatic
        fun buildSignature(sortedKeys: Array<String>, data: HashMap<String, String?>): String {
            val signText = StringBuilder()
            // Keys absent from data are skipped entirely, while a present key with a null value is
            // written as key=null. For example, keys a, b, c over {a=1, c=3} give "a=1&c=3".
            for (key in sortedKeys) {
                if (data.containsKey(key)) {
                    if (signText.isNotEmpty()) {
                        signText.append("&")
                    }
                    signText.append(key)
                    signText.append("=")
                    signText.append(data[key])
                }
            }
            var devTypeSign = signText.toString()
            // No matching key gives an empty signature instead of a digest of empty text.
            if (devTypeSign.isEmpty()) {
                return ""
            }

            val encrypt = devTypeSign.toByteArray()
            var output: ByteArray? = null
            if (encrypt.isNotEmpty()) {
                try {
                    val messageDigest = MessageDigest.getInstance("MD5")
                    messageDigest.update(encrypt)
                    output = messageDigest.digest()
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                }
            }
            if (output == null || output.isEmpty()) {
                return ""
            }
            // Each byte becomes two characters, high nibble first, so the 16-byte MD5 gives 32
            // characters. The mask undoes sign extension: byte -85 gives indices 10 and 11.
            val hex = CharArray(output.size shl 1)
            var pos = 0
            for (b in output) {
                hex[pos++] = HexUtils.HEX_CHARS[b.toInt() shr 4 and 0xf]
                hex[pos++] = HexUtils.HEX_CHARS[b.toInt() and 0xf]
            }
            devTypeSign = String(hex)
            // Locale.ENGLISH keeps the upper-casing free of locale-specific case rules.
            devTypeSign = devTypeSign.uppercase(Locale.ENGLISH)

            return devTypeSign
        }

        /**
         * 计算签名并更新到Header
         */
        @JvmStatic
        fun signRequest(request: Request): Request {
            val params = HashMap<String, String?>()

            // 上报设备信息
            val infoStr = JSONObject()
            try {
                // JSONObject.put with a null value removes that key, so a missing provider or a
                // null id leaves the field out rather than writing null.
                infoStr.put(ID_DEVICE_ID, PaySDK.instance.appProvider?.getDeviceId(PaySDK.instance.context))   // DevId
                infoStr.put(ID_DEVICE_TYPE, 1)                                                     // DevType
                infoStr.put(ID_DEVICE_VENDOR, Build.BRAND + " " + Build.MODEL)                     // DevVendor
                infoStr.put(ID_DEVICE_UNIQUE, PaySDK.instance.appProvider?.getNewDeviceId() ?: "")         // DevIdNew
                infoStr.put(ID_DEVICE_IDENTITY, PaySDK.instance.appProvider.let { if (it != null) it.getSystemDeviceId() else "" })                      // DevIdSys
                infoStr.put(ID_CLIENT_VERSION, PaySDK.instance.appVersion)                   // ClientVersion
                infoStr.put(ID_CLIENT_SYSTEM_VERSION, Build.VERSION.RELEASE)                // ClientSystemVersion
                infoStr.put(ID_DEVICE_SIGNATURE, PaySDK.instance.appProvider?.getDeviceSign(PaySDK.instance.context))        // DevSign

                val timeZone = Calendar.getInstance(Locale.getDefault())
                val zoneOffset =
                    timeZone.get(Calendar.ZONE_OFFSET) / (60 * 1000 * 60)  // 时区，以小时为单位
                val tz = if (zoneOffset > 0) "+$zoneOffset" else "$zoneOffset"
                infoStr.put(ID_TIME_ZONE, "GMT$tz")                             // TimeZone
                infoStr.put(ID_MARKET_CODE, "gms")                                        // MarketCode
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            params[ID_DEVICE_INFO] = infoStr.toString()

            // 当前时间
            params[ID_MICRO_TIME] = System.currentTimeMillis().toString()

            // 随机字符串
            val temp = StringBuilder()
            for (i in 0 until 10) {
                // Each character is 97 plus a value from 0 to 25, so the nonce is ten lowercase
                // letters from a to z.
                temp.append((nonceRandom.nextInt(26) + 97).toChar())
            }
            params[ID_NONCE_STR] = temp.toString()
            params[ID_NONCE_KEY] = "000000"

            // DevInfo, MicroTime, NonceStr, NonceKey
            val sortedKeys = arrayOf(
                ID_DEVICE_INFO, ID_NONCE_STR, ID_MICRO_TIME, ID_NONCE_KEY
            )
            // The signed order is the one the array lists: device info, nonce string, time, then
            // nonce key.
            val signText = buildSignature(sortedKeys, params)

            params[ID_SIGNATURE] = signText
            // clientId or serverUrl may be null. buildSignature still includes a present null key
            // as the text null, and the header loop writes it as an empty string.
            params[ID_PARTNER] = PaySDK.instance.clientId

            params[ID_APP_SERVER_URL] = PaySDK.instance.serverUrl

            val sortedKeys2 = arrayOf(
                ID_PARTNER, ID_SIGNATURE, ID_NONCE_KEY, ID_APP_SERVER_URL
            )
            val signText2 = buildSignature(sortedKeys2, params)
            // The server URL feeds only the second signature and is removed so it is never sent as
            // a header.
            params.remove(ID_APP_SERVER_URL)

            params[ID_SIGNATURE_APP] = signText2

            val requestBuilder = request.newBuilder()
            // header() replaces any existing header with the same name. HashMap's unspecified
            // iteration order does not matter here, because every key is distinct.
            for ((key, value) in params.entries) {
                requestBuilder.header(key, value ?: "")
            }
            return requestBuilder.build()
        }
    }
}
