/*
 * Decides whether a blood-sugar measurement reminder is due and posts it, either as a direct
 * notification or through SugarPush. execute first runs the base step. It then treats the run as a
 * regular push, a wait push (a follow-up at least ten minutes after a regular one) or a supplement
 * push chosen by the ploy checks, and picks the matching reminder time from
 * CacheControl.sugarMeasureTimes. Notification building runs on the main dispatcher. Afterwards
 * the push time is recorded and the wait-push timestamp is set or cleared, so the next run knows
 * whether a follow-up is pending. Tapping the notification opens the health tab and the glucose
 * entry screen.
 */
package com.health.bloodsugar.notify.sleep.notify.impl

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.common.android.flowbus.postEvent
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.event.MainSwitch
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.notify.NotificationHelper
import com.health.bloodsugar.notify.NotificationHelper.BtnAction
import com.health.bloodsugar.notify.NotificationHelper.NotificationData
import com.health.bloodsugar.notify.NotifyService
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.Ploy
import com.health.bloodsugar.notify.sleep.notify.item.SugarPush
import com.health.bloodsugar.track.FirebaseHelper
import com.health.bloodsugar.ui.glucose.GlucoseAddActivity
import com.health.bloodsugar.ui.glucose.GlucoseAddActivity.Companion.DealType
import com.health.bloodsugar.ui.glucose.GlucoseAddActivity.Companion.FromType
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import java.io.Serializable
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SugarImpl : BaseImpl() {
    /**
     * Switches the main screen to the health tab, then opens the add-glucose screen on whatever
     * activity is on top; if there is none, only the tab switch is posted. Returns true either
     * way.
     */
    override fun onIntentClick(intent: Intent): Boolean {
        super.onIntentClick(intent)
        postEvent(MainSwitch(R.id.navigation_health))
        CtxActivityManger.getTopActivity()?.let {
            GlucoseAddActivity.start(it, DealType.ADD, FromType.PUSH, null)
        }
        return true
    }


    override suspend fun execute(pushSource: PushSource, time: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        // The first element of the base result tells whether the base step succeeded; the second
        // element is not used here.
        val result = super.execute(pushSource, time, ploy) as Pair<Boolean, Boolean>
        val bedSuc = result.first
        // A wait push is due only once a regular push has set getWaitPushTime(), at least 10 minutes
        // have passed since then, and the base step succeeded.
        val isWaitPush =
            getWaitPushTime() != 0L && System.currentTimeMillis() - getWaitPushTime() >= TimeUnit.MINUTES.toMillis(
                10
            ) && bedSuc
        var supplePush = false
        var suppleMute = false
        // Supplement pushes bypass the lastPushTime check in the time filter below. A mute-window
        // supplement also sets suppleMute, which forces the direct-notification branch even when
        // the flavor disables this push type.
        if (shouldSupplePush(ploy)) {
            supplePush = true
        } else if (isSuppleMuteWindow(ploy)) {
            //上一次push已执行完，这里判断补推
            supplePush = true
            suppleMute = true
        }
        // Nothing to do when the base step failed and neither a wait push nor a supplement push
        // applies.
        if (!bedSuc && !isWaitPush && !supplePush) return Pair(false, false)

        val times = CacheControl.sugarMeasureTimes.filterNotNull()
        val interval = TimeUnit.MINUTES.toMillis(60)
        val lastPushTime = getLastPushTime(ploy.ployId)
        val now = System.currentTimeMillis()
        // A wait push reuses the previous push time instead of looking for a new window.
        val todayTime = if (isWaitPush) {
            lastPushTime
        } else {
            val pushTimes = times.filter {
                val minute = DateUtils.getMinute(it.time)
                val hour = DateUtils.getHourOfDay(Date(it.time))
                var time = DateUtils.getTimeAtHourMinute(now, hour, minute, true, 0)
                // Each enabled measure time opens a 60-minute window, built from its hour and
                // minute through getTimeAtHourMinute. For example, 08:30 matches when now is 09:10
                // but not at 09:40. Outside a supplement push, a window that starts at or before
                // lastPushTime is skipped.
                it.isOpen && now >= time && now < time + interval && (time > lastPushTime || supplePush)
            }
            // Only the first matching measure time is used; its time is recomputed because the
            // filter keeps only the item.
            val item = pushTimes.firstOrNull() ?: return Pair(false, false)
            val minute = DateUtils.getMinute(item.time)
            val hour = DateUtils.getHourOfDay(Date(item.time))
            val time = DateUtils.getTimeAtHourMinute(now, hour, minute, true, 0)
            time
        }
        withContext(Dispatchers.Main) {
            val pushType = getPushType()
            val continuous = FirebaseHelper.getContinuousPush(pushType)
            if (CustomApp.flavorCommon.isPushEnabled(pushType) || suppleMute) {
                val btnTitle1 =
                    CTX.application.getString(R.string.App_Later)
                val btnTitle2 =
                    CTX.application.getString(R.string.App_Record)
                val title =
                    CTX.application.getString(R.string.App_bloodsugar)
                val content =
                    CTX.application.getString(R.string.App_Push4)
                // "Later" button is handled by NotifyService
                val intent = Intent(CTX.application, NotifyService::class.java)
                intent.putExtra("key_action", 2)
                val laterIntent = PendingIntent.getService(
                    CTX.application,
                    (System.currentTimeMillis() / 1000).toInt(),
                    intent,
                    if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                )
                val data = NotificationData(
                    title,
                    "",
                    content,
                    BtnAction(btnTitle1, laterIntent),
                    BtnAction(btnTitle2, null),
                    R.drawable.push_icon_sugar
                )
                notification = NotificationHelper.buildNotification(
                    CTX.application, pushType, data, null, buildNotifyKey(false, true)
                )
                // With a continuous-push config and no mute, the notification is posted
                // continuous.count times, continuous.interval apart, and the repeated copies use a
                // separate key.
                if (continuous != null && !suppleMute) {
                    sendNotification(ploy, true, false)
                    val continuousNotification = NotificationHelper.buildNotification(
                        CTX.application, pushType, data, null, buildNotifyKey(true, false)
                    )
                    NotificationHelper.notifyRepeatedly(
                        CTX.application,
                        pushType,
                        notification!!,
                        continuousNotification,
                        total = continuous.count,
                        interval = continuous.interval
                    )
                } else if (suppleMute) {
                    // Mute supplements go out through sendSystemMuteNotification instead of the
                    // usual post.
                    sendSystemMuteNotification(ploy, data)
                } else {
                    NotificationHelper.postNotification(CTX.application, pushType, notification!!)
                }
            } else {
                // When continuous pushing is configured, the continuous key is handed to SugarPush
                // so it can repeat; otherwise count and interval default to 1.
                val continuousKey = if (continuous != null) {
                    sendNotification(ploy, true, false)
                    buildNotifyKey(true, false)
                } else {
                    null
                }
                // The trailing callback passed to SugarPush calls setSuppleMute(true).
                SugarPush(
                    CTX.application,
                    todayTime
                ).showNotification(
                    pushType,
                    pushSource,
                    buildNotifyKey(false, true),
                    continuousKey,
                    false,
                    null,
                    continuous?.count ?: 1,
                    continuous?.interval ?: 1
                ) { setSuppleMute(true) }
            }
        }
        recordTime(ploy.ployId)
        // Only a regular push arms the wait-push timer. A wait push clears it so the follow-up
        // fires once, and a supplement push leaves it unchanged.
        if (!isWaitPush && !supplePush) {
            setWaitPushTime(System.currentTimeMillis())
        } else if (isWaitPush) {
            setWaitPushTime(0)
        }
        // Every path past the early returns reports success, with false as the second element.
        return Pair(true, false)
    }

    override fun getPushType(): PushType {
        return PushType.SLEEP_SUGAR
    }

    /**
     * Always reports true for the isGoingToBed check.
     */
    override fun isGoingToBed(): Boolean {
        return true
    }
}
