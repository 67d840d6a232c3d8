package com.health.bloodsugar.utils

import com.health.bloodsugar.network.news.aes.Md5Util
import java.util.UUID

object Md5Utils {
    /** A fresh random value for the request "nonce" header: the MD5 of a UUID and the time. */
    fun createNonce(): String? = Md5Util.md5((UUID.randomUUID().toString() + System.nanoTime()).toByteArray())
}
