/*
 * Downloads a URL into a file with OkHttp and reports start, progress and outcome to an
 * OnDownLoadListener. download registers its coroutine scope in DownLoadPool.scopeMap under the
 * key while it runs and skips the network when a non-empty file is already there. It hands the
 * blocking transfer to fetch, which streams into a temporary file and renames it into place. The
 * other entry points are aliases or adapt a File callback onto the listener.
 */
package com.health.bloodsugar.network.download

import com.health.bloodsugar.utils.logDownloadInfo
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads [url] to directoryName/fileName on the IO dispatcher within the caller's coroutine, which resumes once the
 * listener has been told the result (from that thread).
 * Unless isForceDownload is set, a file already present counts as downloaded.
 */
object DownLoadManager {
    /**
     * Built on first use and shared by every download.
     */
    private val client by lazy {
        OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build()
    }

    suspend fun download(
        key: String, url: String, directoryName: String, fileName: String, isForceDownload: Boolean,
        listener: OnDownLoadListener?
    ) = withContext(Dispatchers.IO) {
        DownLoadPool.scopeMap[key] = this
        val file = File(directoryName, fileName)
        try {
            listener?.onDownLoadStart(key)
            val error = try {
                // A zero-length file is fetched again; any other present file is reported as
                // success with its current length.
                if (isForceDownload || !file.exists() || file.length() == 0L) fetch(key, url, file, listener)
                null
            } catch (e: Throwable) {
                e
            }
            logDownloadInfo("$key $url -> $file: ${error ?: "done"}")
            if (error == null) listener?.onDownLoadSuccess(file.length(), key, file.absolutePath)
            else listener?.onDownLoadError(key, error)
        } finally {
            // remove(key, this) drops the entry only while it still maps to this scope, so a newer
            // download with the same key keeps its entry.
            DownLoadPool.scopeMap.remove(key, this)
        }
    }

    private fun fetch(key: String, url: String, file: File, listener: OnDownLoadListener?) {
        file.parentFile?.mkdirs()
        // Data goes to name.tmp first, so an interrupted transfer never replaces the target file.
        val tmp = File(file.parentFile, file.name + ".tmp")
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val body = response.body ?: throw IOException("empty body for $url")
            val total = body.contentLength()
            body.byteStream().use { input ->
                tmp.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    var last = -1
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        // Percent is truncated: of 20000 bytes, 8192 read gives 40 and 16384 gives
                        // 81; with an unknown length it stays 0.
                        val percent = if (total > 0) (done * 100 / total).toInt() else 0
                        // Progress is reported only when the percent changes, so with an unknown
                        // length only the first chunk is reported.
                        if (percent != last) {
                            last = percent
                            listener?.onDownLoadProgress(done, percent, key, total)
                        }
                    }
                }
            }
        }
        // The old file is removed first so that an existing target does not block the rename.
        if (file.exists()) file.delete()
        if (!tmp.renameTo(file)) throw IOException("cannot move $tmp to $file")
    }

    suspend fun downLoad(
        key: String, url: String, directoryName: String, fileName: String, isForceDownload: Boolean,
        listener: OnDownLoadListener?
    ) = download(key, url, directoryName, fileName, isForceDownload, listener)

    suspend fun startDownload(
        key: String, url: String, directoryName: String, fileName: String, isForceDownload: Boolean,
        listener: OnDownLoadListener?
    ) = download(key, url, directoryName, fileName, isForceDownload, listener)

    /** The callback gets the file, or null when the download failed. */
    suspend fun download(
        key: String, url: String, directoryName: String, fileName: String, isForceDownload: Boolean,
        callback: (File?) -> Unit
    ) = download(key, url, directoryName, fileName, isForceDownload, object : OnDownLoadListener {
        // The first listener argument is the file length, which this adapter ignores.
        override fun onDownLoadSuccess(id: Long, key: String, path: String) = callback(File(path))
        override fun onDownLoadError(key: String, throwable: Throwable) = callback(null)
    })
}
