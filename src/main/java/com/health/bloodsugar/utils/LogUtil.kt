package com.health.bloodsugar.utils

/** Debug logging under the app's shared tag; all of it goes through logDebugWithTag. */
object LogUtil {
    fun log(msg: String) = logDebug(msg)
    fun logTag(msg: String, tag: String) = logDebugWithTag(msg, tag)
}

fun logD(msg: String, tag: String = "BooldLog") = logDebugWithTag(msg, tag)
