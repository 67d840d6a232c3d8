/*
 * Checks that every white-noise item's file is on disk before use. It marks each item's download
 * status and suspends until a batch download reports back.
 */
package com.health.bloodsugar.ui.sleep.snore

import com.health.bloodsugar.dp.table.NoisePlayEntity
import com.health.bloodsugar.player.multiple.NoiseDownload
import kotlinx.coroutines.CompletableDeferred

suspend fun downWhiteNoiseBySleepMaterial(list: List<NoisePlayEntity>?): Boolean {
    val downloadList = mutableListOf<NoisePlayEntity>()
    if (list != null) {
        for (item in list) {
            // A single item with no URL makes the call return false before any download starts.
            if (item.url.isNullOrBlank()) {
                return false
            }
            if (!NoiseDownload.isDownloaded(item.fileName)) {
                // -1 marks an item that still has to be fetched, and 0 marks one already on disk.
                item.downloadStatus = -1
                downloadList.add(item)
            } else {
                item.downloadStatus = 0
            }
        }
    }
    // A null list, or one whose files are all on disk, counts as success.
    if (downloadList.isEmpty()) return true
    return try {
        // Only the first progress callback settles the deferred, because later complete calls are
        // ignored.
        CompletableDeferred<Boolean>().also { signal ->
            NoiseDownload.multipleDownLoad(downloadList.toTypedArray()) { progress, _ ->
                signal.complete(progress != -1)
            }
        }.await()
    } catch (e: Exception) {
        false
    }
}
