/*
 * Decides whether the afternoon mood-record reminder should fire now, and if so shows it and
 * remembers the slot it fired for. execute runs the BaseImpl checks first, then its own checks: a
 * stored on/off switch, a planned time built from the cached afternoon time, a duplicate check, a
 * 30-minute window and the enabled weekdays. Only when all of these pass does it post a
 * notification on the main dispatcher and call recordPush. onIntentClick handles a tap by opening
 * the mood recording screen.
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
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class RecordMoodAfternoonImpl : BaseImpl() {
    private val tag = "InPushControl"

    override fun getPushType(): PushType = PushType.RECORD_MOOD_AFTERNOON
    override fun getLogTag(): String = tag
    override fun isGoingToBed(): Boolean = true

    /**
     * Returns true even when there is no top activity and no screen is opened.
     */
    override fun onIntentClick(intent: Intent): Boolean {
        super.onIntentClick(intent)
        val currentActivity = CtxActivityManger.getTopActivity()
        if (currentActivity != null) {
            RecordMoodActivity.start(
                currentActivity,
                agentFromType = RecordTagAndContentActivity.AgentFromType.Push
            )
        }
        return true
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    override suspend fun execute(
        source: PushSource,
        logicTime: Long,
        ploy: Ploy
    ): Pair<Boolean, Boolean> {
        // The base result is passed through unchanged when its first flag is false, so the base
        // checks always take precedence over the checks below.
        val priDoExecute = super.execute(source, logicTime, ploy)
        if (!priDoExecute.first) {
            return priDoExecute
        }
        if (!MMKVUtils.getBoolean("key_record_mood_reminder_afternoon_on")) {
            return Pair(
                first = false,
                second = false
            )
        }

        val curTimeMills = System.currentTimeMillis()
        // A push is allowed only from the planned time up to 30 minutes after it. For example,
        // with a 15:00 slot, a call at 15:20 passes, while a call at 15:31 is 31 minutes late and
        // is rejected.
        val validTimeMills = TimeUnit.MINUTES.toMillis(30)

        val lastPushTime = getLastPushTime(ploy.ployId)

        // The planned timestamp is built from the current time plus the hour and minute read from
        // the cached afternoon time value.
        val hhmm = CacheControl.getAfternoonMoodTime()
        val minute = DateUtils.getMinute(hhmm)
        val hour = DateUtils.getHourOfDay(Date(hhmm))

        val plannedPushTime = DateUtils.getTimeAtHourMinute(
            curTimeMills,
            hour,
            minute,
            true,
            0
        )

        // This equality works because recordPush below stores this same plannedPushTime, so each
        // computed slot is pushed at most once.
        if (plannedPushTime == lastPushTime) {
            logDebugWithTag("${PushType.RECORD_MOOD_AFTERNOON.name} 今日推送过", PushControl.tag)
            return Pair(
                first = false,
                second = false
            )
        }

        // This check and the next one read the clock again instead of reusing curTimeMills, so
        // they can differ slightly from the value used to build plannedPushTime.
        if (System.currentTimeMillis() - plannedPushTime > validTimeMills) {
            logDebugWithTag("${PushType.RECORD_MOOD_AFTERNOON.name} 超过30分钟了，不在推送", PushControl.tag)
            return Pair(
                first = false,
                second = false
            )
        }

        if (System.currentTimeMillis() - plannedPushTime < 0) {
            logDebugWithTag("${PushType.RECORD_MOOD_AFTERNOON.name} 还未到时间", PushControl.tag)
            return Pair(
                first = false,
                second = false
            )
        }

        val week = CacheControl.moodAfternoonWeek
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

        // An empty week list enables every day. Otherwise today's Calendar.DAY_OF_WEEK value
        // (Sunday is 1, Saturday is 7) must appear in the list.
        if (week.isNotEmpty() && week.indexOf(today) == -1) {
            logDebugWithTag("${PushType.RECORD_MOOD_AFTERNOON.name} 没开启今天", PushControl.tag)
            return Pair(
                first = false,
                second = false
            )
        }

        // Building and posting the notification happen on Main, and execute suspends until this
        // block finishes.
        withContext(Dispatchers.Main) {
            val pushType = PushType.RECORD_MOOD_AFTERNOON
            if (CustomApp.getFlavorCommon().isPushEnabled(pushType)) {
                val primaryAction = NotificationHelper.BtnAction(
                    CTX.ctx.getString(R.string.App_Action)
                )

                val notificationData = NotificationHelper.NotificationData(
                    icon = R.drawable.push_icon_mood_record,
                    title = CTX.ctx.getString(R.string.App_Sleep_Mood_Text3),
                    content = CTX.ctx.getString(R.string.App_Sleep_Mood_Text19),
                    btnAction1 = primaryAction
                )

                // The built notification is kept in the inherited notification field before it is
                // posted.
                notification = NotificationHelper.buildNotification(
                    CTX.ctx,
                    pushType,
                    notificationData,
                    channelId = this@RecordMoodAfternoonImpl.buildNotifyKey(false, true)
                )

                // 使用带默认配置的发送方法
                NotificationHelper.postNotification(
                    CTX.ctx,
                    pushType,
                    notification!!
                )
            } else {
                // When the flavor disables this push type, the reminder is shown through
                // RecordMoodReminderPush instead, using the same notify key.
                RecordMoodReminderPush(CTX.ctx).showNotification(
                    pushType,
                    source,
                    this@RecordMoodAfternoonImpl.buildNotifyKey(false, true),
                    null
                )
            }
            // recordPush runs after either branch, so the slot counts as used even when the flavor
            // path was taken.
            recordPush(ploy.ployId, plannedPushTime)
        }
        // Reached only after every check passed and a notification was shown.
        return Pair(true, true)
    }

}
