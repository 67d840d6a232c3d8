/*
 * Feeds recorder volume readings into the service's buffer. On the single-argument callback it
 * either removes the foreground notification, when sleep monitoring is not running, or posts the
 * value to the shared live state. The active flag lets one post run at a time and is cleared 300
 * ms after posting, so readings arriving in between are buffered but not posted.
 */
package com.health.bloodsugar.record

import android.app.NotificationManager
import android.app.Service.STOP_FOREGROUND_REMOVE
import android.content.Context.NOTIFICATION_SERVICE
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.notify.model.PushType
import com.ui.basers.appScope
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SoundSizeListener(val service: SleepRecordService) : RecordSoundSizeListener {
    override fun onSoundSize(data: Int, time: Long?) {
        // A missing timestamp falls back to the current clock.
        val processMonitorTime: Long = time ?: System.currentTimeMillis()
        service.recordVolume(data, processMonitorTime, false)
    }

    override fun onSoundSize(end: Int) {
        val processMonitorTime: Long = System.currentTimeMillis()
        service.recordVolume(end, processMonitorTime, false)
        if (!CacheControl.sleepMonitorRunning) {
            val notificationManager = service.getSystemService(
                NOTIFICATION_SERVICE
            ) as NotificationManager
            notificationManager.cancel(PushType.RECORD_AUDIO.notifyId)
            service.stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            // A reading that arrives while a post is in flight is skipped for the live state only.
            if (service.active.get()) return
            else {
                service.active.set(true)
            }

            appScope.launch {
                SleepRecordManager.liveState.postValue(end)
                delay(300)
                service.active.set(false)
            }
        }
    }


}
