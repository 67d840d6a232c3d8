/*
 * Defines a source-retained annotation for value parameters, plus three Int constants it groups;
 * it leaves no trace in compiled bytecode.
 */
package com.health.bloodsugar.network.entity.req

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class GcsDataType {
    /**
     * Values 100, 101 and 102 are distinct, so each constant is distinguishable.
     */
    companion object {
        const val GCS_SLEEP_DB: Int= 101
        const val GCS_SNORE: Int= 100
        const val GCS_SYNC_SNORE: Int= 102
    }
}
