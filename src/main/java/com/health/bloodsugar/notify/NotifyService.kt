/*
 * Started service whose work depends on one int extra. A valid action index dismisses that measure
 * push and gives its impl the current time as the wait mark. Any other start, including one with
 * no intent or no extra, rebuilds the resident notification. Nothing binds to it, and
 * START_NOT_STICKY keeps the system from recreating it after a kill.
 */
package com.health.bloodsugar.notify

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.health.bloodsugar.notify.item.ResidentPush
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.InPushControl

/**
 * Keeps the resident notification (quick pressure, heart-rate and sugar entries) up and handles
 * the "Later" buttons of the measure pushes. key_action: 0 heart rate, 1 pressure, 2 sugar,
 * 3 water, 4 bedtime; a later push of that type is allowed from now on.
 */
class NotifyService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing intent or extra gives -1, which getOrNull maps to null. For example, 2 selects
        // SLEEP_SUGAR, while 7 or -1 falls through to showResident.
        val action = intent?.getIntExtra(KEY_ACTION, -1) ?: -1
        val type = actionTypes.getOrNull(action)
        if (type != null) {
            cancelPush(this, type)
            InPushControl.impls[type.notifyId]?.setWaitPushTime(System.currentTimeMillis())
        } else {
            showResident()
        }
        return START_NOT_STICKY
    }

    private fun showResident() {
        // The channel is created before posting because Android 8 and later drop notifications
        // without one. IMPORTANCE_LOW keeps the resident entry silent.
        NotificationUtils.createChannel(
            this, RESIDENT_CHANNEL, PushType.Resident.name, NotificationManager.IMPORTANCE_LOW,
            false, false, false, false
        )
        try {
            val (_, notification) = ResidentPush(this).buildNotification(PushType.Resident, false, RESIDENT_CHANNEL)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .notify(PushType.Resident.notifyId, notification)
        } catch (e: Exception) {
            // A build failure leaves the resident notification as it was and only prints the
            // error.
            e.printStackTrace()
        }
    }

    companion object {
        const val KEY_ACTION = "key_action"
        private const val RESIDENT_CHANNEL = "10002"
        /**
         * A button's key_action value is its index in this list, so reordering the list changes
         * what each button cancels.
         */
        private val actionTypes = listOf(
            PushType.SLEEP_HEART_RATE, PushType.SLEEP_PRESSURE, PushType.SLEEP_SUGAR,
            PushType.SLEEP_WATER, PushType.SLEEP_GOINGTOBED
        )

        /**
         * The measure push is cancelled under notifyId multiplied by 1000, not notifyId itself;
         * for example, notifyId 5 cancels id 5000.
         */
        private fun cancelPush(context: Context, type: PushType) =
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(type.notifyId * 1000)

        fun start(context: Context) {
            try {
                // startService can throw, for example IllegalStateException from the background on
                // Android 8 and later, so a failure is only printed.
                context.startService(Intent(context, NotifyService::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
