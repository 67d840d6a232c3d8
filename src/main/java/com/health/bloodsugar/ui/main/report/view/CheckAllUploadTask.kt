/*
 * Decides whether a sleep session still has recordings waiting to upload, and reports the answer
 * to the callback on the main thread. It reads the session's sound files from the database and
 * keeps those that exist locally or online and are not yet uploaded. A file counts as pending only
 * if its volume samples cover some span of time.
 */
package com.health.bloodsugar.ui.main.report.view

import com.health.bloodsugar.dp.SQLDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckAllUploadTask(
    private val view: SleepRecordAssemblyView,
    private val callback: (Boolean) -> Unit
) {
    suspend fun run() {
        val sleepId = view.sleepId
        // 承载所有录音文件
        val soundFiles = SQLDatabase.getDatabase().sleepSoundDao.querySleepSoundFileWithSleepId(sleepId, true)

        // A null file list means nothing is pending, so the callback receives false.
        val hasNotUpload = if (soundFiles == null) {
            false
        } else {
            val filteredSoundFiles = soundFiles
                .filter { it.fileExistLocalOrNet() }
                .filterNot { it.isUpload }

            // 是否有未上传的
            filteredSoundFiles.any { sleepSoundFileEntity ->
                // 录音文件id
                val sleepSoundId = sleepSoundFileEntity.id ?: 0L
                // 通过录音文件id获取一些声音
                val queryVolumeLines = SQLDatabase.getDatabase().sleepSoundDao.querySleepSoundVolume(sleepSoundId)
                // A file with fewer than two volume points cannot cover any time, so it is not
                // counted.
                if (queryVolumeLines == null || queryVolumeLines.size < 2) return@any false
                // 至少大于第一个节点的时间才会返回true
                queryVolumeLines.last().time > queryVolumeLines.first().time
            }
        }

        // The callback runs on the main thread whichever dispatcher run was called on.
        withContext(Dispatchers.Main) {
            callback(hasNotUpload)
        }
    }
}
