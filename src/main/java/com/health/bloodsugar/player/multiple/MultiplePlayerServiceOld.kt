/*
 * Keeps a foreground notification up while MultiplePlayersManager holds players. The notification
 * is rebuilt and reposted on each start command, each playingFlow emission and each
 * currentPlayIdData change. onCreate registers both listeners. onDestroy removes the observer,
 * cancels the scope and withdraws the notification. onBind returns null, so clients cannot bind to
 * this service.
 */
package com.health.bloodsugar.player.multiple

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.Observer
import com.health.bloodsugar.ext.getNotificationManager
import com.health.bloodsugar.notify.NotificationUtils
import com.health.bloodsugar.notify.item.WhiteNoisePush
import com.health.bloodsugar.notify.model.PushType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MultiplePlayerServiceOld : Service() {

    companion object{
        const val defaultId = 0
    }

    /**
     * Runs on the main dispatcher. Cancelling it in onDestroy ends the playingFlow collection.
     */
    val scope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Kept in a field so onDestroy can pass the same instance to removeObserver. observeForever
     * has no lifecycle that would detach it on its own.
     */
    private val currentIdObserver = Observer<Any?> { showNotification() }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        scope.launch {
            launch {
                MultiplePlayersManager.playingFlow.collect {
                    showNotification()
                }
            }
        }

        MultiplePlayersManager.currentPlayIdData.observeForever(currentIdObserver)
    }

    override fun unbindService(conn: ServiceConnection) {
        super.unbindService(conn)
    }

    fun showNotification() {
        // With no players, no channel, notification or foreground state is set up.
        if (MultiplePlayersManager.getPlayerCount() <= 0) return
        val channelId = "10002"
        NotificationUtils.createChannel(this, channelId, "Normal", NotificationManager.IMPORTANCE_DEFAULT, true, false, false, false)
        // 创建通知
        val pair = WhiteNoisePush(this).buildNotification(PushType.WHITE_NOISE, false, channelId)
        val notifyManager = try {
            getNotificationManager()
        } catch (e: Exception) {
            return
        }
        var notification: Notification? = null
        try {
            notification = pair.second
            // Both the posted notification and the foreground promotion use the MEDIA_MUSIC id.
            // Exceptions from either call are swallowed.
            notifyManager?.notify(PushType.MEDIA_MUSIC.notifyId, notification)
            startForeground(PushType.MEDIA_MUSIC.notifyId, notification)
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        MultiplePlayersManager.currentPlayIdData.removeObserver(currentIdObserver)
        scope.cancel()
        getNotificationManager()?.cancel(PushType.MEDIA_MUSIC.notifyId)
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val count = MultiplePlayersManager.getPlayerCount()
        // With zero players the service stops itself right away. START_NOT_STICKY tells the system
        // not to recreate the service after it is killed.
        if (count == 0) {
            stopSelf()
            return START_NOT_STICKY
        }
        showNotification()
        return START_NOT_STICKY
    }
}
