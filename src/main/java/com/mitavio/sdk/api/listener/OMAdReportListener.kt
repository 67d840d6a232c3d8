/*
 * Single callback that receives a report as a Gson JsonObject.
 */
package com.mitavio.sdk.api.listener

import com.google.gson.JsonObject

interface OMAdReportListener {
    fun onReport(report: JsonObject)
}
