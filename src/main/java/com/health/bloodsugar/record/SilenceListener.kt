/*
 * Takes the recorder's callback for each finished audio file or part and hands it to the service's
 * save routines on the app coroutine scope. A final part that has both files goes to
 * saveSliceFile. Any other part goes to savePartFile, and a whole file becomes a file row that
 * also takes the buffered volumes. The service's stopFlag is raised before the coroutine is
 * launched and lowered only after the save inside it has finished.
 */
package com.health.bloodsugar.record

import com.ui.basers.appScope
import com.zlw.main.recorderlib.recorder.listener.RecordOnSilenceListener
import com.health.bloodsugar.dp.table.SleepSoundFileEntity
import java.io.File
import kotlinx.coroutines.launch

class SilenceListener(val service: SleepRecordService) : RecordOnSilenceListener {
    override fun onFileCreate(
        wavFile: File?,
        partFile: File?,
        time: Long,
        isPart: Boolean,
        label: String,
        volume: Float,
        isLast: Boolean
    ) {
        service.stopFlag.set(true)
        appScope.launch {
            // When the service has no current sound, nothing is saved, but stopFlag is still
            // lowered afterwards.
            service.currentSound?.let { sound ->
                if (isPart) {
                    if (isLast && wavFile != null && partFile != null) {
                        SleepRecordService.saveSliceFile(
                            service,
                            sound,
                            wavFile,
                            partFile,
                            time,
                            label,
                            volume
                        )
                    } else {
                        SleepRecordService.savePartFile(service, sound, wavFile, time, label, volume, isLast)
                    }
                } else {
                    service.saveSoundFileEntity(
                        SleepSoundFileEntity(
                            soundId = sound.id ?: 0L,
                            filePath = wavFile?.absolutePath,
                            createTime = time
                        ), time, false
                    )
                }
            }
            service.stopFlag.set(false)
        }
    }

    private fun saveVolumeWithTempData() {
        appScope.launch {
            service.saveVolumes2Db(false)
        }
    }

}
