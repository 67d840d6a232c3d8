/*
 * Request payload carrying a single Long sequence value for mood record syncing.
 */
package com.health.bloodsugar.network.entity.req

data class SyncRecordMoodReq(val sequence: Long)
