/*
 * Checks for and downloads white-noise audio files in the "noise" cache folder. multipleDownLoad
 * passes each entity to DownLoadManager and sets its downloadStatus: 2 when queued, 0 on success
 * and 1 on error. Once every download in the batch has reported back, it calls the caller's
 * function with 0 or -1 and the full list. SimpleOnDownLoadListener supplies empty start and
 * progress callbacks.
 */
package com.health.bloodsugar.player.multiple

import com.health.bloodsugar.business.breath.BreatheSoundCacheUtil
import com.health.bloodsugar.dp.table.NoisePlayEntity
import com.health.bloodsugar.network.download.DownLoadManager
import com.health.bloodsugar.network.download.DownLoadPool
import com.health.bloodsugar.network.download.OnDownLoadListener
import com.health.bloodsugar.utils.logDebugWithTag
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.isActive

object NoiseDownload {

    /**
     * 校验音频文件是否已下载且有效
     */
    fun isDownloaded(fileName: String
    ): Boolean {
        val file =
            File(BreatheSoundCacheUtil.getFolderPath("noise"), fileName)
        // A zero-length file counts as not downloaded.
        return file.exists() && file.length() > 0
    }

    suspend fun multipleDownLoad(
        entitys: Array<NoisePlayEntity>,
        function: (state: Int, data: List<NoisePlayEntity>?) -> Unit,
    ) {
        // The success and error callbacks share this counter, so it counts finished downloads of
        // either outcome. For example, with 3 entities where 2 succeed and 1 fails, the third
        // addAndGet returns 3, and whichever callback made that call picks the state reported: 0
        // if it was a success, -1 if it was an error.
        val successCounter = AtomicInteger(0)
        entitys.forEach { noisePlayEntity ->
            val existJob = DownLoadPool.scopeMap[noisePlayEntity.url]
            // An active job for any url reports the whole batch as -1 and returns. Entities
            // earlier in the loop have already been handed to DownLoadManager and keep status 2.
            if (existJob != null && existJob.isActive) {
                logDebugWithTag("Already in the queue", tag = "BooldLog")
                function.invoke(-1, entitys.toList())
                return
            }
            noisePlayEntity.downloadStatus = 2
            DownLoadManager.downLoad(
                noisePlayEntity.url,
                noisePlayEntity.url,
                BreatheSoundCacheUtil.getFolderPath("noise"),
                noisePlayEntity.fileName,
                true,
                object : OnDownLoadListener {
                    override fun onDownloadStart(key: String) {
                    }

                    override fun onDownloadSuccess(
                        id: Long,
                        key: String,
                        path: String
                    ) {
                        val currentCount = successCounter.addAndGet(1)
                        // The url doubles as the download key. If urls repeat, only the first
                        // matching entity is updated.
                        val item = entitys.find { it.url == key }
                        item?.let {
                            it.downloadStatus = 0
                        }
                        if (currentCount == entitys.size) {
                            function.invoke(0, entitys.toList())
                        }
                    }

                    override fun onDownloadError(
                        key: String,
                        throwable: Throwable
                    ) {
                        val realFailCount = successCounter.addAndGet(1)
                        val item = entitys.find { it.url == key }
                        item?.let {
                            it.downloadStatus = 1
                        }
                        if (realFailCount == entitys.size) {
                            function.invoke(-1, entitys.toList())
                        }
                    }

                    override fun onDownloadProgress(
                        id: Long,
                        progress: Int,
                        key: String,
                        total: Long
                    ) {
                    }

                })
        }
    }

    /**
     * Subclasses only need to implement the remaining callbacks.
     */
    abstract class SimpleOnDownLoadListener : OnDownLoadListener {
        override fun onDownloadStart(key: String) {

        }


        override fun onDownloadProgress(
            id: Long,
            progress: Int,
            key: String,
            total: Long
        ) {
        }
    }

}
