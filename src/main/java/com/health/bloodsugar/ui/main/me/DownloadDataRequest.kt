/*
 * Asks the server for user data after the cached last sync sequence and returns the API result.
 */
package com.health.bloodsugar.ui.main.me

import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.network.ApiService
import com.health.bloodsugar.network.entity.req.DownDataReq

suspend fun downloadDataRequest(apiService: ApiService) =
    apiService.syncUserData(DownDataReq(CacheControl.lastSyncSequence))
