/*
 * Callback that delivers an Android ID and an advertising ID together.
 */
package com.report.gaid

fun interface IUniqueIdCallback {
    fun onUniqueIdResult(androidId: String, gaId: String)
}
