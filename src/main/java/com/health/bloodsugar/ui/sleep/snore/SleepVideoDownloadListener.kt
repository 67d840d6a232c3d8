/*
 * Turns download callbacks into a Boolean that a caller can await. It is true on success and false
 * on error.
 */
package com.health.bloodsugar.ui.sleep.snore

import com.health.bloodsugar.network.download.OnDownLoadListener
import kotlinx.coroutines.CompletableDeferred

class SleepVideoDownloadListener(
    private val deferred: CompletableDeferred<Boolean>
) : OnDownLoadListener {

    /**
     * Start and progress events are ignored. Only the first success or error settles the deferred.
     */
    override fun onDownLoadStart(key: String) {}

    override fun onDownLoadError(key: String, throwable: Throwable) {
        deferred.complete(false)
    }

    override fun onDownLoadSuccess(id: Long, key: String, path: String) {
        deferred.complete(true)
    }

    override fun onDownLoadProgress(
        id: Long, progress: Int, key: String, total: Long
    ) {}

}
