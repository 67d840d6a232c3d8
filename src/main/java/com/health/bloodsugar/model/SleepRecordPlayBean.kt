/*
 * Holds one recorded sleep sound clip with its playback position, play state and volume samples,
 * linked to a sleep by sleepId.
 */
package com.health.bloodsugar.model

import android.net.Uri
import com.health.bloodsugar.dp.table.SleepSoundFileEntity
import com.health.bloodsugar.dp.table.SleepSoundVolumeEntity

data class SleepRecordPlayBean(
    val startTime: Long,
    val endTime: Long,
    var currentPlayMsec: Int,
    var uri: Uri,
    var isPlaying: Boolean = false,
    val fileEntity: SleepSoundFileEntity,
    val volumes: MutableList<SleepSoundVolumeEntity>,
    val sleepId: Long,
    var isLast: Boolean = false,
    var isShowPop: Boolean = false
) {
    //音频时长
    fun getAudioTotalTimeMill(): Long {
        // Computed from the two timestamps, e.g. 1000 to 4000 gives 3000.
        return endTime - startTime
    }

}
