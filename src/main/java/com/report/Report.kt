/*
 * Groups a fixed report key, a mutable settings holder and a success/failure callback.
 */
package com.report

object Report {

    @JvmField
    val reportKey = "rl8r"


    class ReportBuilder {
        var appKey: String? = null
        var channel: String? = null
        var logLevel = 0
        /**
         * Starts as an empty list, so no events are ignored until a list is assigned.
         */
        var ignoredEvents: List<String> = ArrayList()
        var deviceId: String? = null
        var userId: String? = null
        var listener: ReportCallback? = null
    }

    interface ReportCallback {
        fun onSuccess()
        fun onFailure()
    }
}
