/*
 * Drives the database and file side of a sleep sound recording from the recorder's state
 * callbacks. It reads and writes shared fields on the owning SleepRecordService: lastSaveTime,
 * currentSound and stopFlag. On RECORDING it loads or creates one SleepSoundEntity for the current
 * sleep id. On FINISH it either stamps an end time and posts SoundRecordCompleteEvent, or, when
 * the sleep row no longer exists, deletes the recording folder and related sound rows. Every
 * coroutine path that ends a session and onError call SleepRecordService.resetState and then stop
 * the service or recording.
 */
package com.health.bloodsugar.record

import com.blankj.utilcode.util.FileUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.business.breath.BreatheSoundCacheUtil
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepSoundEntity
import com.health.bloodsugar.event.SoundRecordCompleteEvent
import com.ui.basers.appScope
import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps a reference to the service so that state set in the RECORDING branch is visible to the
 * FINISH branch.
 */
class SleepRecordServiceListener (val service: SleepRecordService): RecordStateListener {

    override fun onStateChange(state: RecordHelper.RecordState?) {

        when(state) {
            RecordHelper.RecordState.RECORDING -> {
                // A nonzero lastSaveTime means the session is already set up, so later RECORDING
                // callbacks are ignored until something sets it back to 0.
                if (service.lastSaveTime != 0L) {
                    return
                }
                // This is set before the coroutine launches, so a second RECORDING callback that
                // arrives before the coroutine runs still returns early. The value is also the
                // startTime of a newly created entity.
                service.lastSaveTime = System.currentTimeMillis()
                appScope.launch {
                    val currentId = CacheControl.sleepCurrentEntityId

                    // A current id of -1L means there is no sleep session to attach the sound to,
                    // so recording is stopped on the main thread.
                    if (currentId == -1L) {

                        withContext(Dispatchers.Main) {
                            SleepRecordService.resetState(service)
                            SleepRecordManager.stop()
                        }

                        return@launch
                    }

                    // Only the first sound row for this sleep id is used.
                    val sound = SQLDatabase.getDatabase()
                        .sleepSoundDao
                        .querySleepSound(currentId)?.firstOrNull()

                    service.currentSound = sound

                    if (sound != null) {
                        // The existing row's startTime replaces the timestamp just taken, so an
                        // ongoing session keeps its original start.
                        service.lastSaveTime = sound.startTime
                        return@launch
                    }

                    service.currentSound = SleepSoundEntity(
                        sleepId = currentId,
                        startTime = service.lastSaveTime
                    )

                    // 开始写入实体
                    val ids = SQLDatabase.getDatabase()
                        .sleepSoundDao
                        .insertSleepSound(arrayOf(service.currentSound!!))
                    // An empty result maps to -1L, so a missing id and a failed insert take the
                    // same branch.
                    val id = ids.firstOrNull() ?: -1L

                    // 数据写入异常
                    if (id == -1L) {
                        SleepRecordService.resetState(service)
                        withContext(Dispatchers.Main) {
                            SleepRecordManager.stop()
                        }
                        return@launch
                    }

                    // The generated id is copied onto the in-memory entity, so the FINISH branch
                    // writes back this same entity with its id.
                    service.currentSound?.id = id
                }
            }

            RecordHelper.RecordState.STOP -> {

            }

            RecordHelper.RecordState.FINISH -> {
                appScope.launch {
                    val sound = service.currentSound

                    sound?.apply {

                        // Polls stopFlag at most 40 times with a 50 ms delay, waiting up to about
                        // 2 seconds, then continues even if the flag is still set.
                        var count = 0
                        // 等待写入时完结
                        while (service.stopFlag.get() && count < 40) {
                            count++
                            delay(50)
                        }

                        val sleepCount = SQLDatabase.getDatabase()
                            .sleepDao.count(sleepId)

                        // A positive count means the sleep record still exists, so the recording
                        // is kept. Otherwise its data is removed.
                        if (sleepCount > 0) {
                            endTime = System.currentTimeMillis()

                            SQLDatabase.getDatabase()
                                .sleepSoundDao
                                .insertSleepSound(arrayOf(this))

                            (ApplicationScopeViewModelProvider.a() as EventBusCore).e(
                                SoundRecordCompleteEvent(
                                    sleepId
                                ),
                                SoundRecordCompleteEvent::class.java.name
                            )

                        } else {
                            // 删除文件夹
                            val p = "record${File.separator}$sleepId"

                            // The folder path is built from "record" plus the separator and
                            // sleepId, for example record/12 for sleep id 12.
                            val folder = BreatheSoundCacheUtil.getFolderPath(p)
                            if (FileUtils.isFileExists(folder)) {
                                File(folder).delete()
                            }

                            // 删除文件分段数据与音量实体
                            val soundId = SQLDatabase.getDatabase()
                                .sleepSoundDao
                                .querySleepSound(sleepId)
                                ?.firstOrNull()
                                ?.id

                            // 删除分段数据
                            SQLDatabase.getDatabase()
                                .sleepSoundDao
                                .deleteSleepEntity(sleepId)

                            // If no sound row is found, soundId is null and the file and volume
                            // deletions are skipped.
                            soundId?.let {

                                // 音量实体先取出 id
                                val n = SQLDatabase.getDatabase()
                                    .sleepSoundDao
                                    .querySleepSoundFile(it)
                                    ?.firstOrNull()
                                    ?.id

                                // 删除实体
                                try {
                                    // The try blocks are nested, so an exception while deleting
                                    // the file entity also skips the volume deletion. Both
                                    // exceptions are swallowed.
                                    SQLDatabase.getDatabase()
                                        .sleepSoundDao
                                        .deleteSleepFileEntity(it)

                                    // 在取出实体执行删除
                                    try {
                                        // When no file row was found, n is null and 0L is passed
                                        // instead.
                                        SQLDatabase.getDatabase()
                                            .sleepSoundDao
                                            .deleteSleepVolumeEntity(n ?: 0L)
                                    } catch (e: Exception) {

                                    }
                                } catch (e: Exception) {
                                }

                            }

                        }
                    }

                    // This also runs when currentSound is null, so the service always resets and
                    // stops after FINISH.
                    withContext(Dispatchers.Main) {
                        SleepRecordService.resetState(service)
                        service.stopSelf()
                    }
                }
            }

            else -> {

            }
        }
    }

    /**
     * Performs the same reset and stop as FINISH, but directly on the calling thread, without
     * touching the database.
     */
    override fun onError() {
        SleepRecordService.resetState(service)
        service.stopSelf()
    }



}
