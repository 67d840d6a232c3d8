/*
 * @IntDef lets lint restrict annotated Int values to SENDER (0) or RECEIVER (1), and source
 * retention drops the annotation after compilation.
 */
package com.health.bloodsugar.dp.table

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 音频方向
 */
@IntDef(DirectType.SENDER, DirectType.RECEIVER)
@Retention(AnnotationRetention.SOURCE)
annotation class DirectType {
    companion object {
        const val SENDER: Int = 0//发送
        const val RECEIVER: Int = 1//接收
    }

}
