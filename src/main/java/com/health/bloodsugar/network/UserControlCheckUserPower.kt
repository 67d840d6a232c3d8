/*
 * Suspends while asking the given ApiService for the user's power data.
 */
package com.health.bloodsugar.network

suspend fun checkUserPower(api: ApiService) = api.getUserPower()
