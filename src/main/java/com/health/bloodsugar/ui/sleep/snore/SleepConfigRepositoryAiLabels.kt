/*
 * Loads the sleep labels, optionally keeps only AI-flagged ones, and starts a download for each
 * label whose Lottie animation file is missing locally. The list is returned at once, and
 * completion is reported later through onComplete by counting download callbacks.
 */
package com.health.bloodsugar.ui.sleep.snore

import com.health.bloodsugar.dp.table.SnoreLabelEntity
import com.health.bloodsugar.network.download.DownLoadManager
import com.health.bloodsugar.network.download.OnDownLoadListener

/**
 * 加载标签并下载缺失的 Lottie 动画文件，全部下载完成或下载失败时回调 [onComplete]。
 */
internal suspend fun loadAiLabelWithDownFile(
    loadLabels: suspend (List<SnoreLabelEntity>) -> Unit,
    aiOnly: Boolean,
    onComplete: ((List<SnoreLabelEntity>?, Boolean) -> Unit)?,
): List<SnoreLabelEntity>? {
    val allLabel = SleepConfigRepository.queryLabelList(loadLabels)
    // When aiOnly is true, only labels with aiFlag equal to 1 are kept; a null query result stays
    // null.
    val aiList = (if (aiOnly) allLabel?.filter { it.aiFlag == 1 } else allLabel)
    val animationList = aiList?.filter {
        !it.animationUrl.isNullOrEmpty() && !it.snoreLottieFileExist()
    }
    // With nothing to download, the callback gets null with true rather than the list.
    if (animationList.isNullOrEmpty()) {
        onComplete?.invoke(null, true)
        return aiList
    }
    // Counts finished downloads and is shared by every listener created below.
    var downCount = 0
    animationList.forEach { label ->
        val url = label.animationUrl ?: ""
        DownLoadManager.downLoad(
            url,
            url,
            SnoreLabelEntity.snoreLottieDir,
            label.fileName ?: "",
            true,
            object : OnDownLoadListener {
                override fun onStart(key: String) = Unit
                override fun onProgress(total: Long, now: Int, key: String, progress: Long) = Unit
                override fun onFinished(length: Long, key: String, savePath: String) {
                    // With three missing files, onComplete gets the list on the third onFinished.
                    downCount++
                    if (downCount == animationList.size) {
                        onComplete?.invoke(aiList, true)
                    }
                }

                // Each failure reports null with false on its own, apart from downCount.
                override fun onFailed(key: String, e: Throwable) {
                    onComplete?.invoke(null, false)
                }
            },
        )
    }
    // Returns before the downloads finish, so callers that need the files must wait for
    // onComplete.
    return aiList
}
