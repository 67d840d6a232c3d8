/*
 * Computes an MD5 digest and renders it as hex text through one static method. The method can be
 * called from Java as a plain static call.
 */
package com.health.bloodsugar.network.news.aes

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object Md5Util {
    /** Lowercase hex MD5 of [bytes] (null hashes as empty input); empty string if MD5 is unavailable. */
    @JvmStatic
    fun md5(bytes: ByteArray?): String {
        var digest: MessageDigest? = null

        try {
            digest = MessageDigest.getInstance("MD5")
            // One update call covers the whole input, so digest() below hashes exactly these
            // bytes.
            digest!!.update(bytes ?: "".toByteArray())
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        if (digest != null) {
            val arr = digest.digest()
            if (arr != null) {
                val sb = StringBuffer()
                for (i in arr.indices) {
                    // Masking with 0xFF turns a signed byte such as -1 into 255, so the output is
                    // "ff" rather than "ffffffff".
                    val temp = Integer.toHexString(arr[i].toInt() and 0xFF)
                    if (temp.length == 1) {
                        sb.append("0")
                    }
                    sb.append(temp)
                }
                // Each of the 16 digest bytes adds two characters, giving 32 in all.
                return sb.toString().lowercase(Locale.getDefault())
            }
        }
        return ""
    }
}
