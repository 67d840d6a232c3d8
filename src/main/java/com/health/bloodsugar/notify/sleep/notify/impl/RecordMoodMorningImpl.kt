/*
 * Decides whether the morning mood-record reminder should be shown for a push attempt, shows it,
 * and sends taps on it to the mood-recording screen. execute first runs the base class check, then
 * requires a stored on switch, no earlier post today, a time within 30 minutes after the
 * configured morning time, and today being in the chosen weekdays. Only then does it build and
 * post the notification on the main dispatcher and record today's scheduled timestamp. It returns
 * (true, true) only when it posts; every other path returns (false, false) or the base result.
 */
package com.health.bloodsugar.notify.sleep.notify.impl

import android.annotation.SuppressLint
import android.content.Intent
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.notify.NotificationHelper
import com.health.bloodsugar.notify.PushControl
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.Ploy
import com.health.bloodsugar.notify.sleep.notify.item.RecordMoodReminderPush
import com.health.bloodsugar.ui.sleep.monitor.mood.RecordMoodActivity
import com.health.bloodsugar.ui.sleep.monitor.mood.RecordTagAndContentActivity
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class RecordMoodMorningImpl : BaseImpl() {
    private val tag = "InPushControl"
    override fun getLogTag(): String {
        return tag
    }

    override fun getPushType(): PushType {
        return PushType.RECORD_MOOD_MORNING
    }

    override fun isGoingToBed(): Boolean {
        return true
    }

    /**
     * Runs the base click handling, then opens RecordMoodActivity from the current top activity,
     * marked as coming from a push. If there is no top activity, nothing opens, but the click is
     * still reported as handled.
     */
    override fun onIntentClick(data: Intent): Boolean {
        super.onIntentClick(data)
        CtxActivityManger.getTopActivity()?.let {
            RecordMoodActivity.start(it, agentFromType = RecordTagAndContentActivity.AgentFromType.Push)
        }
        return true
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override suspend fun execute(
        pushType: PushSource,
        timestamp: Long,
        ployData: Ploy
    ): Pair<Boolean, Boolean> {
        // If the base check rejects the attempt, its pair is returned unchanged and none of the
        // checks below run.
        val result = super.execute(pushType, timestamp, ployData) as Pair<Boolean, Boolean>
        if (!result.first) {
            return result
        }
        if (!MMKVUtils.getBoolean("key_record_mood_reminder_morning_on")) {
            return Pair(false, false)
        }
        val now = System.currentTimeMillis()
        val thirtyMinutesInMillis = TimeUnit.MINUTES.toMillis(30)
        val lastPushTime = getLastPushTime(ployData.ployId)
        // Only the hour and minute of the stored morning time are used. They are placed on today's
        // date, so a stored 08:15 from any day becomes 08:15 today.
        val phone = CacheControl.getMorningMoodTime()
        val minute = DateUtils.getMinute(phone)
        val getHour = DateUtils.getHourOfDay(Date(phone))
        val todayTimestamp = DateUtils.getTimeAtHourMinute(
            now,
            getHour,
            minute,
            true,
            0
        )
        // recordPush stores this same timestamp. A match therefore means the reminder was already
        // posted today.
        if (todayTimestamp == lastPushTime) {
            logDebugWithTag(PushType.RECORD_MOOD_MORNING.name + " 今日推送过", PushControl.logTag)
            return Pair(false, false)
        }
        // The window is 30 minutes after the scheduled time. For example, with 08:15 scheduled, a
        // call at 08:40 passes this check, but one at 08:50 is 35 minutes late and is skipped.
        if (System.currentTimeMillis() - todayTimestamp > thirtyMinutesInMillis) {
            logDebugWithTag(PushType.RECORD_MOOD_MORNING.name + " 超过30分钟了，不在推送", PushControl.logTag)
            return Pair(false, false)
        }
        // A negative difference means the scheduled time has not arrived yet today.
        if (System.currentTimeMillis() - todayTimestamp < 0) {
            logDebugWithTag(PushType.RECORD_MOOD_MORNING.name + " 还未到时间", PushControl.logTag)
            return Pair(false, false)
        }
        val week = CacheControl.moodMorningWeek
        val calendar = Calendar.getInstance()
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // week holds Calendar.DAY_OF_WEEK values, where Sunday is 1. An empty list means no day is
        // excluded.
        if (week.isNotEmpty() && week.indexOf(dayOfWeek) == -1) {
            logDebugWithTag(PushType.RECORD_MOOD_MORNING.name + " 没开启今天", PushControl.logTag)
            return Pair(false, false)
        }


        // 使用协程
        withContext(Dispatchers.Main) {
            // 检查推送开关
            if (CustomApp.flavorCommon.isPushEnabled(PushType.RECORD_MOOD_MORNING)) {
                // When the flavor reports pushes enabled, the notification is built here and kept
                // in the notification field. Otherwise RecordMoodReminderPush shows it on the same
                // channel.
                val notification = NotificationHelper.buildNotification(
                    context = CTX.application,
                    pushType = PushType.RECORD_MOOD_MORNING,
                    notificationData = NotificationHelper.NotificationData(
                        title = CTX.application.getString(R.string.App_Sleep_Mood_Text3),
                        content = CTX.application.getString(R.string.App_Sleep_Mood_Text19),
                        btnAction1 = NotificationHelper.BtnAction(
                            CTX.application.getString(R.string.App_Action),
                            null
                        ),
                        icon = R.drawable.push_icon_mood_record),
                    channelId = buildNotifyKey(false, true)
                )
                // 保存通知
                this@RecordMoodMorningImpl.notification = notification

                NotificationHelper.postNotification(
                    context = CTX.application,
                    pushType = PushType.RECORD_MOOD_MORNING,
                    notification = notification)
            } else {
                val rateApp = RecordMoodReminderPush(CTX.application)
                rateApp.showNotification(
                    pushType = PushType.RECORD_MOOD_MORNING,
                    source = pushType,
                    channelId = buildNotifyKey(
                        false,
                        true
                    )
                )
            }
            // This runs after either branch, so both ways of showing the reminder mark today as
            // done.
            recordPush(ployData.ployId, todayTimestamp)
        }
        return Pair(true, true)
    }

}
