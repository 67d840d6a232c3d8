/*
 * Sends a third-party login with fixed type 3 plus the given user id and token.
 */
package com.health.bloodsugar.network

import com.health.bloodsugar.network.entity.req.ThirdLoginReq

suspend fun thirdLogin(api: ApiService, userId: String, token: String) =
   api.thirdLogin(ThirdLoginReq(3, userId, token))
