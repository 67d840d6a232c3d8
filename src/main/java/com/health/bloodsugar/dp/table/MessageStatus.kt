/*
 * A source-only annotation listing the message status codes: receiving, normal, network error and
 * ad.
 */
package com.health.bloodsugar.dp.table

@Retention(AnnotationRetention.SOURCE)
annotation class MessageStatus {
    companion object {
        const val RECEIVING = 0
        const val NORMAL = 1
        const val NET_ERROR = 2
        const val AD = 3
    }
}
