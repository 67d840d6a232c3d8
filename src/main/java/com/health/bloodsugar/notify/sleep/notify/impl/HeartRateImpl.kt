/*
 * Decides in each queue round whether to show the sleep-time heart-rate measuring reminder, and
 * then shows it. execute combines the base class's send decision with a ten-minute retry and a
 * supplement path. Unless it is retrying, it picks the first open slot in
 * CacheControl.rateMeasureTimes whose one-hour window holds the current time. Display runs on the
 * main dispatcher, through NotificationHelper or through HeartRatePush. Afterwards the push is
 * recorded, and the wait-push timestamp is set or cleared, which drives the next round's retry.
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
import com.health.bloodsugar.notify.item.BaseNotification
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.Ploy
import com.health.bloodsugar.notify.sleep.notify.item.HeartRatePush
import com.health.bloodsugar.track.FirebaseHelper
import com.health.bloodsugar.ui.rate.HeartRateActivity
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R
import java.io.Serializable
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HeartRateImpl : BaseImpl() {

    override fun isGoingToBed(): Boolean {
        return true
    }

    override fun getPushType(): PushType {
        return PushType.SLEEP_HEART_RATE
    }

    override suspend fun execute(source: PushSource, time: Long, ployInfo: Ploy): Pair<Boolean, Boolean> {
        val shouldSend = super.execute(source, time, ployInfo).first
        // A zero wait time means no earlier push is waiting for a retry.
        val isWaitPush = getWaitPushTime() != 0L
        // A retry fires when at least ten minutes have passed since the stored wait time and the
        // base check also allows sending. For example, stored at 22:00 and checked at 22:12, the
        // gap is 12 minutes, so isTrigger is true if shouldSend is.
        val isTrigger = isWaitPush && (System.currentTimeMillis() - getWaitPushTime() >= TimeUnit.MINUTES.toMillis(10)
                && shouldSend)
        var isSupplement = shouldSupplePush(ployInfo)
        var systemMute = false
        // Even without a regular supplement, a mute window forces a supplement push. systemMute
        // later routes it to sendSystemMuteNotification even when the type's push is not enabled.
        if (!isSupplement && isSuppleMuteWindow(ployInfo)) {
            systemMute = true
            isSupplement = true
        }
        // At least one of the three reasons must hold. Otherwise (false, false) reports the push
        // as not shown and does not ask to remove it from the queue.
        if (!shouldSend && !isTrigger && !isSupplement) {
            return Pair(false, false)
        }

        val warningTimeList = CacheControl.rateMeasureTimes.filterNotNull()
        val pushTime = TimeUnit.MINUTES.toMillis(60)
        // selectTime starts as this ploy's last push time. A retry uses it unchanged; otherwise it
        // becomes the chosen slot's start.
        var selectTime = getLastPushTime(ployInfo.ployId)
        val currentTime = System.currentTimeMillis()
        if (!isTrigger) {
            try {
                // A slot qualifies when it is open, its start (built from currentTime with the
                // slot's hour and minute) lies at most 60 minutes back, and that start is later
                // than the last push unless supplementing. For example, slot 21:30, now 22:10 and
                // last push 20:00 passes, while a last push at 21:35 blocks it.
                val warningTime = warningTimeList.filter { item ->
                    val minute = DateUtils.getMinute(item.time)
                    val hour = DateUtils.getHourOfDay(Date(item.time))
                    val startTime = DateUtils.getTimeAtHourMinute(currentTime, hour, minute, true, 0)
                    item.isOpen
                            && (currentTime >= startTime && currentTime < startTime + pushTime)
                            && (startTime > selectTime || isSupplement)
                }.firstOrNull()
                if (warningTime == null) {
                    logDebugWithTag("没有可推送的提醒 ${PushType.SLEEP_HEART_RATE.name}", "InPushControl")
                    return Pair(false, false)
                }
                selectTime = DateUtils.getTimeAtHourMinute(currentTime, DateUtils.getHourOfDay(Date(warningTime.time)), DateUtils.getMinute(warningTime.time), true, 0)
            } catch (s: Exception) {
                // Any failure while reading the slots is treated as nothing to send.
                return Pair(false, false)
            }
        }

        // Notification building and posting happen on the main thread.
        withContext(Dispatchers.Main) {
            var type = getPushType()
            var continuousPush = FirebaseHelper.getContinuousPush(type)
            val channel = CustomApp.flavorCommon.isPushEnabled(type)

            // The notification is built here when the type's push is enabled or a mute window
            // applies; otherwise HeartRatePush shows it.
            if (channel || systemMute) {
                val skipStr =
                    CTX.getApp().getString(R.string.App_Later)
                // The request code is the current second, so pending intents created in different
                // seconds get distinct codes. API 31 and later use FLAG_IMMUTABLE, older versions
                // FLAG_UPDATE_CURRENT.
                val skipPendingIntent =
                    PendingIntent.getService(
                        CTX.getApp(),
                        (System.currentTimeMillis() / 1000).toInt(),
                        Intent(CTX.getApp(), NotifyService::class.java).apply {
                            // ordinal of the first NotifyService action
                            putExtra(
                                "key_action",
                                0
                            )
                        },
                        if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                    )
                val skipAction =
                    NotificationHelper.BtnAction(skipStr, skipPendingIntent)
                val goStr =
                    CTX.getApp().getString(R.string.App_Measurement3)
                // The measure button carries no pending intent of its own.
                val goAction =
                    NotificationHelper.BtnAction(goStr, null)
                val title =
                    CTX.getApp().getString(R.string.App_ReatHeart)
                val content =
                    CTX.getApp().getString(R.string.App_Push2)
                val item = NotificationHelper.NotificationData(
                    title = title,
                    content = content,
                    btnAction2 = skipAction,
                    btnAction1 = goAction,
                    icon = R.drawable.push_icon_heart_rate
                )
                // The inherited notification field is assigned here, before the !! reads below.
                notification = NotificationHelper.buildNotification(CTX.getApp(), type, item, channelId = buildNotifyKey(false, true))
                // With a continuous-push config and no mute, sendNotification runs first.
                // notifyRepeatedly then posts a copy built on a separate channel key count times,
                // every interval.
                if (continuousPush != null && !systemMute) {
                    sendNotification(ployInfo, true, false)
                    val continNoti = NotificationHelper.buildNotification(CTX.getApp(), type, item, channelId = buildNotifyKey(true, false))
                    NotificationHelper.notifyRepeatedly(
                        CTX.getApp(),
                        type,
                        notification!!,
                        continNoti,
                        total = continuousPush.count,
                        interval = continuousPush.interval
                    )
                } else if (systemMute) {
                    sendSystemMuteNotification(ployInfo, item)
                } else {
                    NotificationHelper.postNotification(
                        CTX.getApp(),
                        type,
                        notification!!
                    )
                }
            } else {
                // The clone channel key is passed only when continuous push is configured. Without
                // a config, HeartRatePush gets count 1 and delay 1.
                val cloneNotificationKey = if (continuousPush != null) {
                    sendNotification(ployInfo, true, false)
                    buildNotifyKey(true, false)
                } else {
                    null
                }
                // HeartRatePush receives the selected slot time, and its onComplete sets the
                // supplement-mute flag to true.
                HeartRatePush(CTX.getApp(), selectTime).showNotification(type, source, channelId = buildNotifyKey(
                    false,
                    true
                ), channelId2 = cloneNotificationKey, count = continuousPush?.count ?: 1, delay = continuousPush?.interval ?: 1, onComplete = {
                    setSuppleMute(true)
                })
            }
        }
        val pushType = ployInfo.ployId
        recordTime(pushType)
        // A regular first push stores now as the wait time, so a round ten or more minutes later
        // can retry. A retry clears it to 0, so each wait allows one retry. A supplement push
        // leaves it unchanged.
        if (!isTrigger && !isSupplement) {
            setWaitPushTime(System.currentTimeMillis())
        } else if (isTrigger) {
            setWaitPushTime(0L)
        }
        // Reports the push as shown without asking to remove it from the queue.
        return Pair(true, false)
    }

    override fun onIntentClick(intent: Intent): Boolean {
        super.onIntentClick(intent)
        postEvent(MainSwitch(R.id.navigation_health))
        // HeartRateActivity opens only when the top activity is an AppCompatActivity; the
        // tab-switch event above is posted either way.
        CtxActivityManger.getTopActivity()?.takeIf { it is AppCompatActivity }?.let { aty ->
            HeartRateActivity.start(aty, userClick = true, source = HeartRateActivity.Companion.Source.Push)
        }
        return true
    }

}
