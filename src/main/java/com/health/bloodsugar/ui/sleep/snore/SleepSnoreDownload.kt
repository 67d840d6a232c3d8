/*
 * Starts downloading a snore model file into SnoreModelEntity.snoreDir. A SnoreDownloadListener
 * stores the entity and calls back.
 */
package com.health.bloodsugar.ui.sleep.snore

import com.health.bloodsugar.dp.table.SnoreModelEntity
import com.health.bloodsugar.network.download.DownLoadManager
import java.io.File
import kotlinx.coroutines.CoroutineScope

suspend fun downSnore(
    entity: SnoreModelEntity,
    file: File?,
    scope: CoroutineScope,
    callback: (suspend (modle: SnoreModelEntity?) -> Unit)?
) {
    // The model URL is passed as both the key and the address. A null URL or file name becomes an
    // empty string.
    DownLoadManager.download(
        entity.snoreModelUrl.orEmpty(),
        entity.snoreModelUrl.orEmpty(),
        SnoreModelEntity.snoreDir,
        entity.fileName.orEmpty(),
        true,
        SnoreDownloadListener(scope, callback, entity, file)
    )
}
