/*
 * @IntDef lets lint restrict annotated Int download states to these four constants, with
 * UN_DOWNLOAD set to -1, apart from the 0 to 2 run.
 */
package com.health.bloodsugar.dp.table

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(DownloadStatus.SUCCESS, DownloadStatus.FAILED, DownloadStatus.DOWNLOADING, DownloadStatus.UN_DOWNLOAD)
@Retention(AnnotationRetention.SOURCE)
annotation class DownloadStatus {
    companion object {
        const val SUCCESS: Int = 0
        const val FAILED: Int = 1
        const val DOWNLOADING: Int = 2
        const val UN_DOWNLOAD: Int = -1
    }
}
