package com.health.bloodsugar.utils

object LogUtils {
    fun log(msg: String) = logDebug(msg)
}
