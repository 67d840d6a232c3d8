/*
 * Hub that turns push triggers into work on a background scope. showPush and its two aliases each
 * launch one InPushControl.notify round and return at once. sendPush handles the version-update
 * push under its own once-a-day throttle. The object also exposes lookups over the InPushControl
 * impls and the shared alarm PendingIntent. Work runs on Dispatchers.IO under a SupervisorJob, so
 * one failed launch does not cancel the scope or later rounds.
 */
package com.health.bloodsugar.notify

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.health.bloodsugar.CTX
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.notify.alarm.AlarmReceiver
import com.health.bloodsugar.notify.item.VerUpdatePush
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.InPushControl
import com.health.bloodsugar.notify.sleep.notify.impl.BaseImpl
import com.health.bloodsugar.notify.sleep.notify.notify
import com.health.bloodsugar.update.VersionManager
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.logDebugWithTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Entry of the background pushes: alarms, WorkManager, FCM and screen events call showPush, which
 * runs one round of the InPushControl queues.
 */
object PushControl {
    /**
     * TAG, logTag and tag are one value under three names for different callers.
     */
    const val TAG = "PushControl"
    const val logTag = TAG
    const val tag = TAG

    /** Step goal shares (percent) that get a step push. */
    enum class StepPushType { Step_10, Step_50, Step_100 }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Click handlers of the queued pushes, by push type. */
    val pushImpls: Map<PushType?, BaseImpl>
        get() = InPushControl.impls.mapKeys { e -> PushType.values().firstOrNull { it.notifyId == e.key } }

    /**
     * getValue throws NoSuchElementException when the science id is missing from impls; the map in
     * InPushControl does contain it.
     */
    val scienceImpl: BaseImpl get() = InPushControl.impls.getValue(PushType.SLEEP_SCIENCE.notifyId)

    /** The AlarmManager tick that triggers a push round. */
    val alarmIntent: PendingIntent
        get() = PendingIntent.getBroadcast(
            CTX.getApp(), 0, Intent(CTX.getApp(), AlarmReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

    fun createManager(context: Context) =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Returns immediately. The round runs later on IO, and any exception is printed and never
     * reaches the caller.
     */
    fun showPush(context: Context, source: PushSource) {
        logDebugWithTag("showPush ${source.name}", TAG)
        scope.launch {
            try {
                InPushControl.notify(null, source)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun push(context: Context, source: PushSource) = showPush(context, source)
    fun triggerPush(context: Context, source: PushSource) = showPush(context, source)

    /**
     * Sends one push of the given type outside the queues. Update shows the new-version push,
     * checked at most once a day unless force is set.
     */
    fun sendPush(type: PushType, context: Context, force: Boolean) {
        // Only PushType.Update is handled; every other type returns without effect.
        if (type != PushType.Update) return
        val now = System.currentTimeMillis()
        // A second call on the same day as the last check is ignored unless force is true.
        if (!force && DateUtils.isSameDay(now, CacheControl.lastPushCheckVersionTime)) return
        // The check time is stored before the network lookup, so a failed or empty lookup still
        // uses up that day's check.
        CacheControl.lastPushCheckVersionTime = now
        scope.launch {
            val info = VersionManager.getNewVersion("Push")?.info ?: return@launch
            // No push is shown when there is no newer version or the user cancelled that inner
            // version.
            if (!info.hasNewVersion() || VersionManager.isVersionCancelled(info.innerVersion.toString())) return@launch
            // Stamped only when the push is actually shown, unlike the check time above.
            CacheControl.lastPushShowVersionTime = now
            VerUpdatePush(context, info).showNotification(PushType.Update, PushSource.Normal)
        }
    }
}
