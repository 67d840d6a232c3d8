/*
 * Marks parameters that must hold one of the four ProcessStatus constants; the check exists only
 * at source level.
 */
package com.health.bloodsugar.dp.sync

import androidx.annotation.IntDef

@IntDef(
    ProcessStatus.ProcessInit,
    ProcessStatus.ProcessSuccess,
    ProcessStatus.ProcessFaild,
    ProcessStatus.ProcessLoading
)
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class SyncProcessStatus
