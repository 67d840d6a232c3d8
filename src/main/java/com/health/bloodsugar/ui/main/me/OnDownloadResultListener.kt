/*
 * Turns download callbacks into one Boolean: completion resolves the deferred with true and an
 * error resolves it with false. Start and progress events do nothing.
 */
package com.health.bloodsugar.ui.main.me

import com.health.bloodsugar.network.download.OnDownLoadListener
import kotlinx.coroutines.CompletableDeferred

class OnDownloadResultListener(
    private val deferred: CompletableDeferred<Boolean>
) : OnDownLoadListener {

    override fun onStart(key: String) {
    }

    override fun onComplete(downId: Long, key: String, path: String) {
        deferred.complete(true)
    }

    override fun onProgress(downloadId: Long, progress: Int, key: String, soFarBytes: Long) {
    }

    override fun onError(key: String, throwable: Throwable) {
        // If the deferred is already completed, this call leaves the earlier result unchanged.
        deferred.complete(false)
    }
}
