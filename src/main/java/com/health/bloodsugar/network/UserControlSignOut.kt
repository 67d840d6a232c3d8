/*
 * Re-initialises the app with InitReq(0), the same value initApp sends when logged out.
 */
package com.health.bloodsugar.network

import com.health.bloodsugar.network.entity.req.InitReq

suspend fun signOut(api: ApiService) = api.initApp(InitReq(0))
