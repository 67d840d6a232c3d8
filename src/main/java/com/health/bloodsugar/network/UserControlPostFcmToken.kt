/*
 * Wraps the token in an FCMReq and uploads it through the ApiService.
 */
package com.health.bloodsugar.network

import com.health.bloodsugar.network.entity.req.FCMReq

suspend fun postFcmToken(api: ApiService, token: String) = api.uploadFcmToken(FCMReq(token))
