/*
 * Restricts annotated parameters to the DeleteStatus constants, checked by lint at source level.
 */
package com.health.bloodsugar.dp.sync

import androidx.annotation.IntDef

@IntDef(DeleteStatus.NORMAL, DeleteStatus.DefaultDelete, DeleteStatus.Deleteing)
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class SyncDeleteStatus
