/*
 * Loads the saved sleep materials and lets SleepConfigRepository pick the one in use. For music
 * type 2 it attaches the origin noise whose id matches musicId. It then reads the video's width
 * and height into the material. The first readable size also becomes the shared default on
 * SleepMaterialEntity, and the empty video is the fallback source. A missing or unreadable video
 * resets the material state in the repository.
 */
package com.health.bloodsugar.ui.sleep.snore

import com.health.bloodsugar.dp.table.SleepMaterialEntity
import com.health.bloodsugar.ui.sleep.noise.NoiseRepository
import com.health.bloodsugar.utils.VideoUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * When checked is true, an unreadable video is deleted and the whole load runs again with checked
 * false, so there is at most one retry.
 */
private suspend fun loadCurrentSleepMaterialOnIo(checked: Boolean): SleepMaterialEntity? {
    val list = loadSleepMaterial()
    val material = SleepConfigRepository.findUseMaterial(list)
    if (material != null) {
        // music type 2 materials carry a noise mix
        if (material.musicType == 2) {
            NoiseRepository.getAllOriginNoiseList().find {
                it.id == material.musicId
            }?.let {
                material.noiseMixed = it
            }
        }
        // A missing video only resets the repository state; the material found is still returned.
        if (!material.sleepVideoFileExist()) {
            SleepConfigRepository.resetMaterialState()
        } else {
            val path = material.sleepVideoNameFile.absolutePath
            VideoUtils.getVideoDimensions(
                path
            )?.let {
                material.videoWidth = it.first
                material.videoHeight = it.second
                // Defaults are overwritten only while either one is still 0, so the first readable
                // material sets them.
                if (SleepMaterialEntity.defaultVideoWidth == 0 || SleepMaterialEntity.defaultVideoHeight == 0) {
                    SleepMaterialEntity.defaultVideoWidth = material.videoWidth
                    SleepMaterialEntity.defaultVideoHeight = material.videoHeight
                }
            } ?: run {
                // Second pass: the video is still unreadable after the retry, so the state is
                // reset instead of deleting again.
                if (!checked) {
                    SleepConfigRepository.resetMaterialState()
                } else {
                    val videoFile = File(material.sleepVideoNameFile.absolutePath)
                    if (videoFile.exists()) {
                        videoFile.delete()
                    }
                    // retry once after dropping the unreadable video
                    return withContext(Dispatchers.IO) {
                        loadCurrentSleepMaterialOnIo(false)
                    }
                }
            }
        }
    }
    // If the default is still unset, it is read from the empty video. A failed read stores 0 and
    // 0, so a later call tries again.
    if (SleepMaterialEntity.defaultVideoWidth == 0 || SleepMaterialEntity.defaultVideoHeight == 0) {
        val file = File(SleepMaterialEntity.emptyVideo)
        val size = VideoUtils.getVideoDimensions(
            file.absolutePath
        )
        SleepMaterialEntity.defaultVideoWidth = size?.first ?: 0
        SleepMaterialEntity.defaultVideoHeight = size?.second ?: 0
    }
    return material
}
