/*
 * Callback contract for a download, in which each event has one empty terminal method and every
 * other name for it forwards down a fixed chain. A listener that overrides a link receives calls
 * made to that name and to every name above it. Calls made to names below the overridden link skip
 * it. Pause is the only event with a single name and no chain.
 */
package com.health.bloodsugar.network.download

/**
 * Download callbacks. Callers implement them under several names; DownLoadManager calls the first name of each
 * group and each default forwards to the next alias, so whichever alias a listener overrides is reached.
 * Progress passes (downloaded bytes, percent, key, total bytes); success passes (file length, key, file path).
 */
interface OnDownLoadListener {
    fun onDownLoadStart(key: String) = onStart(key)
    fun onStart(key: String) = onDownloadStart(key)
    /**
     * End of the start chain. Overriding onStart instead catches onDownLoadStart and onStart but
     * not a direct onDownloadStart call.
     */
    fun onDownloadStart(key: String) {}

    fun onDownLoadProgress(id: Long, progress: Int, key: String, total: Long) = onProgress(id, progress, key, total)
    fun onProgress(id: Long, progress: Int, key: String, total: Long) = onDownloadProgress(id, progress, key, total)
    fun onDownloadProgress(id: Long, progress: Int, key: String, total: Long) {}

    fun onDownLoadSuccess(id: Long, key: String, path: String) = onComplete(id, key, path)
    fun onComplete(id: Long, key: String, path: String) = onFinished(id, key, path)
    /**
     * Success passes through four hops before reaching its empty end, so overriding onFinished
     * also catches onDownLoadSuccess and onComplete.
     */
    fun onFinished(id: Long, key: String, path: String) = onSuccess(id, key, path)
    fun onSuccess(id: Long, key: String, path: String) = onDownloadSuccess(id, key, path)
    fun onDownloadSuccess(id: Long, key: String, path: String) {}

    fun onDownLoadError(key: String, throwable: Throwable) = onError(key, throwable)
    fun onError(key: String, throwable: Throwable) = onFailed(key, throwable)
    fun onFailed(key: String, throwable: Throwable) = onFail(key, throwable)
    fun onFail(key: String, throwable: Throwable) = onDownloadError(key, throwable)
    fun onDownloadError(key: String, throwable: Throwable) {}

    fun onDownLoadPause(key: String) {}
}
