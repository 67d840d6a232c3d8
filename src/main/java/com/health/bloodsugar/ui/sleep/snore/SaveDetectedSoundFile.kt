/*
 * Turns a detected raw recording into a WAV file, marks it detected with its type and score, saves
 * it, and files it by type in snoreTypeMap. The sleep entity's id is added to the shared
 * changeEntity set. All of these updates happen only when the rename succeeds. The shared scan
 * counter advances on every call.
 */
package com.health.bloodsugar.ui.sleep.snore

import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepEntity
import com.health.bloodsugar.dp.table.SleepSoundFileEntity
import com.health.bloodsugar.record.SleepRecordHelper
import java.io.File
import kotlin.jvm.internal.Ref

private suspend fun saveDetectedSoundFile(
    it: SleepSoundFileEntity,
    type: Int,
    maxScoreType: Pair<String, Float>,
    changeEntity: Ref.ObjectRef<MutableSet<Long>>,
    sleepSoundFileEntity: SleepEntity,
    snoreTypeMap: HashMap<Int, MutableList<SleepSoundFileEntity>>,
    scanFileCount: Ref.IntRef,
): Int {
    val f = File(it.filePath ?: "")
    // The header goes into the original file before the rename, so the .wav name is only given to
    // data that already has a header.
    SleepRecordHelper.writeWavHeader(
        f, 16000, 1, 16
    )
    val newPath = (it.filePath ?: "").replace(".pcm", ".wav")
    val nf = File(newPath)
    val updateSleepSound = f.renameTo(nf)
    if (updateSleepSound) {
        it.isDetect = true
        it.isRead = false
        it.filePath = newPath
        it.originSnoreType = type
        it.snoreType = type
        it.snoreScore = maxScoreType.second
        val changeIds = changeEntity.element
        changeIds.add(sleepSoundFileEntity.id)
        val sleepSoundDao = SQLDatabase.getDatabase().sleepSoundDao
        sleepSoundDao.insertSleepSoundFile(
            arrayOf(it)
        )
        if (snoreTypeMap.containsKey(type)) {
            val mediumSnore = snoreTypeMap[type]
            if (mediumSnore != null) {
                mediumSnore.add(it)
                // Each type's list is kept sorted by score, highest first. For example, scores 0.9
                // and 0.5 plus a new 0.7 give 0.9, 0.7, 0.5.
                snoreTypeMap[type] = mediumSnore.sortedByDescending { it.snoreScore }
                    .toMutableList()
            }
        } else {
            snoreTypeMap[type] = mutableListOf(it)
        }
    }
    // This is a postfix increment, so it returns the old count. A count of 3 returns 3 and leaves
    // 4, even when the rename failed.
    return scanFileCount.element++
}
