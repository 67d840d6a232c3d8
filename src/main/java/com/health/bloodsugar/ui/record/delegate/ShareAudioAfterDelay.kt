/*
 * Suspending action that waits 2500 ms on the caller's dispatcher, then shares the record's file
 * path, using an empty path when null.
 */
package com.health.bloodsugar.ui.record.delegate

import com.health.bloodsugar.model.SleepRecordPlayBean
import com.health.bloodsugar.utils.FileExposedUtils

private class ShareAudioAfterDelay(private val bean: SleepRecordPlayBean) {
    suspend operator fun invoke() {
        kotlinx.coroutines.delay(2500)
        FileExposedUtils.shareAudioFile(bean.fileEntity.filePath ?: "")
    }
}
