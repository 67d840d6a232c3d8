/*
 * Sends app init with 0 when logged out, else the thirdAccountInfo type, or 3 if none.
 */
package com.health.bloodsugar.network

import com.health.bloodsugar.network.entity.req.InitReq

suspend fun initApp(api: ApiService) = api.initApp(InitReq(if (UserControl.isLoggedIn()) UserControl.thirdAccountInfo?.type ?: 3 else 0))
