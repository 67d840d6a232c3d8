/*
 * Handles the result of a snore model download. On success it saves the entity, rechecks the local
 * snore file and passes the entity to the callback. On error it passes null. Both paths launch a
 * coroutine on the given scope, so the suspend callback can run from these plain callbacks.
 */
package com.health.bloodsugar.ui.sleep.snore

import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SnoreModelEntity
import com.health.bloodsugar.network.download.OnDownLoadListener
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SnoreDownloadListener(
    private val scope: CoroutineScope,
    private val callback: (suspend (SnoreModelEntity?) -> Unit)?,
    private val entity: SnoreModelEntity,
    private val file: File?
) : OnDownLoadListener {
    override fun onDownLoadStart(key: String) {
    }

    override fun onDownLoadError(key: String, throwable: Throwable) {
        scope.launch {
            callback?.invoke(null)
        }
    }

    override fun onDownLoadSuccess(id: Long, key: String, path: String) {
        scope.launch {
            SQLDatabase.getDatabase().snoreModelDao
                .insertSnoreModelEntity(entity)
            // When there is no callback to notify, the passed file is deleted after the entity is
            // stored.
            if (callback == null) {
                file?.delete()
            }
            val snoreFile = entity.snoreFile
            // This runs after the insert and before the callback, so the callback is reached only
            // after both steps.
            SleepConfigRepository.retryDetectedLocalFile(snoreFile)
            callback?.invoke(entity)
        }
    }

    override fun onDownLoadProgress(
        id: Long,
        progress: Int,
        key: String,
        total: Long
    ) {

    }

}
