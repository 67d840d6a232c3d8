/*
 * Limits annotated parameters to the Status network and sync-scope constants at source level.
 */
package com.health.bloodsugar.dp.sync

import androidx.annotation.IntDef

@IntDef(Status.NET_ERROR, Status.SYNCED, Status.LOCAL_SYNCED)
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class SyncStatus
