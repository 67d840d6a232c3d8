/*
 * Downloads one sleep sound file from its sync URL to its local path and returns true only if the
 * download listener reports completion. If asked to, it first emits the file id on the main
 * thread.
 */
package com.health.bloodsugar.ui.main.me

import com.health.bloodsugar.dp.table.SleepSoundFileEntity
import com.health.bloodsugar.network.download.DownLoadManager
import com.health.bloodsugar.utils.logErrorWithTag
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun downloadSingleSoundFileTask(
    soundFile: SleepSoundFileEntity,
    emitProgress: Boolean
): Boolean {
    val urlValue = soundFile.syncUploadUrl
    if (urlValue.isNullOrBlank()) {
        logErrorWithTag("url 不能为空", "SyncRepository")
        return false
    }
    // Before the download starts, the status is set to -1 when the file is missing locally and to
    // 0 when it is present.
    if (!soundFile.fileExistLocal()) {
        soundFile.downloadStatus = -1
    } else {
        soundFile.downloadStatus = 0
    }
    if (emitProgress) {
        withContext(Dispatchers.Main) {
            EmitSoundFileIdTask(soundFile).run()
        }
    }
    var result = false
    try {
        val deferred = CompletableDeferred<Boolean>()
        // With a null filePath the File has no parent, so the download directory passed on is an
        // empty string.
        val file = File(soundFile.filePath ?: "")
        DownLoadManager.startDownload(
            soundFile.id.toString(),
            soundFile.syncUploadUrl ?: "",
            file.parent ?: "",
            file.name,
            false,
            OnDownloadResultListener(deferred)
        )
        // Suspends until OnDownloadResultListener completes the deferred. If the wait is
        // cancelled, the exception is printed and false is returned.
        result = deferred.await()
    } catch (e: CancellationException) {
        e.printStackTrace()
    }
    return result
}
