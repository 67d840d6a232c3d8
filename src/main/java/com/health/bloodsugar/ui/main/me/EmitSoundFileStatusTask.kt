/*
 * Emits a pair of false and the sound file's id (0 if the id is null) to SyncRepository's download
 * results flow.
 */
package com.health.bloodsugar.ui.main.me

import com.health.bloodsugar.dp.table.SleepSoundFileEntity
import kotlin.Pair

class EmitSoundFileStatusTask(private val soundFile: SleepSoundFileEntity) {

    suspend fun run() {
        SyncRepository.mutableDownloadResults.emit(Pair(false, soundFile.id ?: 0L))
    }
}
