/*
 * Pairs a numeric error code with an optional message for load listeners.
 */
package com.mitavio.sdk.api.bean

class OMAdError(
    @JvmField
    val errorCode: Int,
    @JvmField
    val errorMsg: String?
)
