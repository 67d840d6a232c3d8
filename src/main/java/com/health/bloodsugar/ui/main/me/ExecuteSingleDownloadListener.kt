/*
 * A download listener that sets the sync entity's download status to 0 on completion or 1 on
 * error. It then completes the deferred with true or false so the waiting coroutine resumes; start
 * and progress callbacks are ignored.
 */
package com.health.bloodsugar.ui.main.me

import com.health.bloodsugar.dp.table.SleepDbSyncEntity
import com.health.bloodsugar.network.download.OnDownLoadListener
import kotlinx.coroutines.CompletableDeferred

class ExecuteSingleDownloadListener(
    private val entity: SleepDbSyncEntity,
    private val deferred: CompletableDeferred<Boolean>
) : OnDownLoadListener {

    override fun onStart(key: String) {
    }

    override fun onComplete(downloadId: Long, key: String, path: String) {
        entity.downloadStatus = 0
        // The deferred accepts only its first value, so a later callback still changes the status
        // but not the awaited result.
        deferred.complete(true)
    }

    override fun onProgress(downId: Long, progress: Int, key: String, total: Long) {
    }

    override fun onError(key: String, throwable: Throwable) {
        entity.downloadStatus = 1
        deferred.complete(false)
    }
}
