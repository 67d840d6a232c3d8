/*
 * Suspends while calling logout on the given ApiService and returns its result.
 */
package com.health.bloodsugar.network

suspend fun logoutAccount(api: ApiService) = api.logout()
