/*
 * Routes logging through log(), which drops messages while the global enabled flag is false and
 * otherwise maps each LEVEL to the matching android.util.Log call. The helpers add default tags.
 */
package com.health.bloodsugar.utils

import android.util.Log

var enabled = true

fun log(level: LEVEL, tag: String, msg: String) {
    if (!enabled) {
        return
    }
    when (level) {
        LEVEL.D -> Log.d(tag, msg)
        LEVEL.E -> Log.e(tag, msg)
        LEVEL.I -> Log.i(tag, msg)
        LEVEL.V -> Log.v(tag, msg)
        LEVEL.W -> Log.w(tag, msg)
    }

}

fun logDebugWithTag(msg: String, tag: String) {
    log(LEVEL.D, tag, msg)
}

fun logDebug(msg: String) {
    logDebugWithTag(msg, "BooldLog")
}

fun logErrorWithTag(msg: String, tag: String) {
    log(LEVEL.E, tag, msg)
}

fun logError(msg: String) {
    logErrorWithTag(msg, "BooldLog")
}

fun logDownloadInfo(msg: String) {
    log(LEVEL.I, "DownLoadManager", msg)
}

/** The receiver forms under which callers log a string. */
@JvmName("logDebugWithTagOf")
fun String.logDebugWithTag(tag: String) = logDebugWithTag(this, tag)

@JvmName("logDebugOf")
fun String.logDebug() = logDebug(this)
