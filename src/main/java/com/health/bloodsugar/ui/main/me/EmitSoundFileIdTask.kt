/*
 * Publishes the sound file's id to SyncRepository's id flow, or 0 if the id is null.
 */
package com.health.bloodsugar.ui.main.me

import com.health.bloodsugar.dp.table.SleepSoundFileEntity

class EmitSoundFileIdTask(private val soundFile: SleepSoundFileEntity) {

    suspend fun run() {
        SyncRepository.mutableSyncIds.emit(soundFile.id ?: 0L)
    }
}
