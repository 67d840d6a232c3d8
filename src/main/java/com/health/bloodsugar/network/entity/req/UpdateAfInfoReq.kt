/*
 * Request of three id strings, each defaulting to an empty string when not passed.
 */
package com.health.bloodsugar.network.entity.req

data class UpdateAfInfoReq(
    val advertising_id:String = "",
    val appsflyer_id:String = "",
    val firebase_id:String = ""
)
