/*
 * Decides whether to show the bedtime blood pressure reminder, and shows it either as an in-app
 * PressurePush or as a system notification with Later and Record buttons. execute asks
 * BaseImpl.execute whether this is a first push, then combines that answer with a stored wait
 * timestamp and the supple checks to choose a path. A tap on the reminder is routed through
 * onIntentClick to the pressure entry screen. One execute call writes the wait push time at its
 * end and the next call reads it at its start, so the 10-minute catch-up depends on calls arriving
 * in sequence.
 */
package com.health.bloodsugar.notify.sleep.notify.impl

import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.appcompat.app.AppCompatActivity

import com.common.android.flowbus.postEvent
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.event.MainSwitch
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.notify.NotificationHelper
import com.health.bloodsugar.notify.NotifyService
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.Ploy
import com.health.bloodsugar.notify.sleep.notify.item.PressurePush
import com.health.bloodsugar.track.FirebaseHelper
import com.health.bloodsugar.ui.pressure.PressureAddActivity
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PressureImpl : BaseImpl() {

    override fun getPushType(): PushType {
        return PushType.SLEEP_PRESSURE
    }

    override fun isGoingToBed(): Boolean {
        return true
    }

    /**
     * Runs the base handling, then switches the main screen to the health tab. It opens
     * PressureAddActivity in add mode, marked as coming from a push, only when the top activity is
     * an AppCompatActivity, and reports the click as handled either way.
     */
    override fun onIntentClick(intent: Intent): Boolean {
        super.onIntentClick(intent)
        postEvent(MainSwitch(R.id.navigation_health))
        val activity = CtxActivityManger.getTopActivity()
        if (activity != null && activity is AppCompatActivity) {
            PressureAddActivity.start(activity, PressureAddActivity.Companion.DealType.ADD, PressureAddActivity.Companion.FromType.PUSH, null)
        }
        return true
    }

    /**
     * Returns Pair(true, false) only after a notification is shown; every early exit returns
     * Pair(false, false).
     */
    override suspend fun execute(pushSource: PushSource, loopTime: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        val result = super.execute(pushSource, loopTime, ployInfo = ploy)
        val firstPush = result.first
        // a push that has been waiting for at least 10 minutes goes out without a matching remind time
        val canSuppress = getWaitPushTime() != 0L &&
            System.currentTimeMillis() - getWaitPushTime() >= TimeUnit.MINUTES.toMillis(10) && firstPush
        // Only the mute-window branch below sets this flag; it forces the system notification path
        // and the system-mute send instead of repeats.
        var isSystemMute = false
        val isSupple =
            if (shouldSupplePush(ploy)) {
                true
            } else if (isSuppleMuteWindow(ploy)) {
                isSystemMute = true
                true
            } else {
                false
            }
        // With none of the three triggers, nothing is shown.
        if (!firstPush && !canSuppress && !isSupple) {
            return Pair(false, false)
        }
        val pressureList = CacheControl.pressureMeasureTimes.filterNotNull()
        val hourTime = TimeUnit.MINUTES.toMillis(60)
        var pushTime = getLastPushTime(ploy.ployId)
        val curTime = System.currentTimeMillis()
        // A catch-up push skips the schedule match and keeps the last push time as pushTime.
        if (!canSuppress) {
            var pushTimePresure: Long? = null
            //首先找出所有未过期的计划任务
            val availableList = pressureList.filter {
                val timePresureM = DateUtils.getMinute(it.time)
                val timePresureH = DateUtils.getHourOfDay(Date(it.time))
                pushTimePresure = DateUtils.getTimeAtHourMinute(curTime, timePresureH, timePresureM, true, 0)
                //判断是否在执行时间范围者
                it.isOpen && curTime >= pushTimePresure!!.toLong() && curTime < (pushTimePresure!! + hourTime) && ((pushTimePresure!! > pushTime) || isSupple)
            }
            // Only the first match in list order is used; its start time is recomputed here as
            // pushTime.
            val availablePressure = availableList.firstOrNull()
            if (availablePressure != null) {
                val timePresureM = DateUtils.getMinute(availablePressure.time)
                val timePresureH = DateUtils.getHourOfDay(Date(availablePressure.time))
                pushTime = DateUtils.getTimeAtHourMinute(curTime, timePresureH, timePresureM, true, 0)
            } else {
                return Pair(false, false)
            }
        }

        withContext(Dispatchers.Main) {
            val type = getPushType()
            val continuousPush = FirebaseHelper.getContinuousPush(type)
            //push 样式
            //app 内推送样式1
            val push = CustomApp.flavorCommon.isPushEnabled(type) || isSystemMute
            if (!push) {
                var repeatKey: String? = null
                if (continuousPush != null) {
                    // A repeat channel key is added only when a continuous push config exists;
                    // without one, count and interval default to 1.
                    sendNotification(ploy, true, false)
                    repeatKey = buildNotifyKey(true, false)
                }
                // When the in-app push completes, the supple mute flag is set.
                PressurePush(CTX.application, pushTime).showNotification(type, pushSource, channelId = buildNotifyKey(false, true), channelId2 = repeatKey, count = continuousPush?.count ?: 1, delay = continuousPush?.interval ?: 1, onComplete = {
                    setSuppleMute(true)
                })

            } else {
                //app 外推送样式
                val btn0Text = CTX.application.getString(R.string.App_Later)
                // The request code is the current time in seconds, so each Later action gets its
                // own PendingIntent; the service receives key_action 1.
                val btn0Intent = PendingIntent.getService(
                    CTX.application, (System.currentTimeMillis() / 1000).toInt(), Intent(
                        CTX.application,
                        NotifyService::class.java
                    ).apply {
                        putExtra("key_action", 1)
                    },
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                )
                val btnAction0 = NotificationHelper.BtnAction(btn0Text, btn0Intent)
                // The Record button carries no PendingIntent.
                val btnAction1 = NotificationHelper.BtnAction(CTX.application.getString(R.string.App_Record), null)

                val remindData = NotificationHelper.NotificationData(
                    CTX.application.getString(R.string.App_bloodpressure),
                    content = CTX.application.getString(R.string.App_Push3),
                    btnAction1 = btnAction0,
                    btnAction2 = btnAction1,
                    icon = R.drawable.push_icon_blood_pressure
                )

                notification = NotificationHelper.buildNotification(CTX.application, type, remindData,
                    channelId = buildNotifyKey(false, true))
                // Repeats are skipped in system-mute mode, which has its own send path.
                if (continuousPush != null && !isSystemMute) {
                    sendNotification(ploy, true, false)
                    val repeatNotification = NotificationHelper.buildNotification(CTX.application, type, remindData,
                        channelId = buildNotifyKey(true, false))
                    NotificationHelper.notifyRepeatedly(CTX.application, type, notification!!, repeatNotification,
                        total = continuousPush.count, interval = continuousPush.interval)
                } else if (isSystemMute) {
                    sendSystemMuteNotification(ploy, remindData)
                } else {
                    NotificationHelper.postNotification(CTX.application, type, notification!!)
                }
            }
        }
        recordTime(ploy.ployId)
        // A normal scheduled push starts the wait timer that canSuppress checks on the next call.
        // A catch-up push clears it, and a supple-only push leaves it unchanged.
        if (!canSuppress && !isSupple) {
            setWaitPushTime(System.currentTimeMillis())
        } else if (canSuppress) {
            setWaitPushTime(0L)
        }
        return Pair(true, false)
    }

}
