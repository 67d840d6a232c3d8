/*
 * Decides whether to show the evening mood-recording reminder and, if so, posts it and opens the
 * mood screen when it is tapped. execute first runs the base checks, then requires the reminder
 * toggle stored in MMKV, a 30-minute window after the user's chosen evening time, no earlier push
 * for that time, and today being among the selected weekdays. Only after all these pass does it
 * post the notification on the main thread and record the target time through recordPush, which
 * the next call reads back through getLastPushTime to skip duplicates.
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
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecordMoodNightImpl : BaseImpl() {

    private val tag = "InPushControl"

    override fun getPushType(): PushType = PushType.RECORD_MOOD_NIGHT

    override fun getLogTag(): String = tag

    override fun isGoingToBed(): Boolean = true

    /**
     * Opens the mood screen over whatever activity is on top; when no activity is on top nothing
     * opens, yet the click still counts as handled.
     */
    override fun onIntentClick(intent: Intent): Boolean {
        super.onIntentClick(intent)
        val activity = CtxActivityManger.topActivity
        activity?.let {
            RecordMoodActivity.start(
                context = it,
                agentFromType = RecordTagAndContentActivity.AgentFromType.Push
            )
        }
        return true
    }
    /**
     * Every skip returns Pair(false, false) and a shown reminder returns Pair(true, true); a
     * failed base check passes its own pair through unchanged.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override suspend fun execute(
        source: PushSource,
        notifyId: Long,
        ploy: Ploy
    ) = super.execute(source, notifyId, ploy).let { (isOK, reason) ->
        if (!isOK) {
            return@let kotlin.Pair(isOK, reason)
        }
        val recordMoodReminderNightOn: Boolean = MMKVUtils.getBoolean("key_record_mood_reminder_night_on")
        if (!recordMoodReminderNightOn) {
            return@let kotlin.Pair(false, false)
        }

        val curTime = System.currentTimeMillis()
        val validTimeMillis = TimeUnit.MINUTES.toMillis(30)
        // Holds the timestamp stored by recordPush for this ploy, which is the target time rather
        // than the moment of posting.
        val last = getLastPushTime(ploy.ployId)

        // Only the hour and minute of the stored time are used; its date is ignored.
        val baseTimeStamp = CacheControl.nightMoodTime
        val moodHour = DateUtils.getHourOfDay(baseTimeStamp)
        val moodMinute = DateUtils.getMinute(Date(baseTimeStamp))


        // Moves that hour and minute onto the current day, so a 21:00 setting gives today's 21:00
        // each time.
        val moodTargetTimeStamp = DateUtils.getTimeAtHourMinute(
            curTime,
            moodHour,
            moodMinute,
            true,
            0
        )

        if (moodTargetTimeStamp == last) {
            logDebugWithTag("${PushType.RECORD_MOOD_NIGHT.name} 今日推送过", PushControl.TAG)
            return@let kotlin.Pair(false, false)
        }

        // Together with the check below, this allows only 0 to 30 minutes after the target: with a
        // 21:00 target, 21:20 passes, while 21:31 is too late.
        if (System.currentTimeMillis() - moodTargetTimeStamp > validTimeMillis) {
            //超过30分钟了 不推送
            logDebugWithTag("${PushType.RECORD_MOOD_NIGHT.name} 超过30分钟了，不在推送", PushControl.TAG)
            return@let kotlin.Pair(false, false)
        }
        // At 20:50 against a 21:00 target the difference is negative, so the reminder waits for a
        // later call.
        if (System.currentTimeMillis() - moodTargetTimeStamp < 0) {
            //当前还没到 不推送
            logDebugWithTag("${PushType.RECORD_MOOD_NIGHT.name} 还未到时间", PushControl.TAG)
            return@let kotlin.Pair(false, false)
        }

        val selectedDays = CacheControl.moodNightWeek
        val calendar = Calendar.getInstance()
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // The list holds Calendar DAY_OF_WEEK values, where Sunday is 1 and Saturday is 7; an
        // empty list lets every day through.
        if (selectedDays.isNotEmpty() && selectedDays.indexOf(dayOfWeek) == -1) {
            logDebugWithTag("${PushType.RECORD_MOOD_NIGHT.name} 没开启今天", PushControl.TAG)
            return@let kotlin.Pair(false, false)
        }
        withContext(Dispatchers.Main) {
            // When the flavor allows this push type, the notification is built here and its
            // reference is kept in the inherited field; otherwise RecordMoodReminderPush shows it
            // on the same channel key.
            if (CustomApp.flavorCommon.isPushEnabled(getPushType())) {
                val btn = NotificationHelper.BtnAction(CTX.getApp().getString(R.string.App_Action), null)
                val data =
                    NotificationHelper.NotificationData(
                        title = CTX.getApp().getString(R.string.App_Sleep_Mood_Text3),
                        content = CTX.getApp().getString(R.string.App_Sleep_Mood_Text19),
                        btnAction1 = btn,
                        icon = R.drawable.push_icon_mood_record
                    )
                notification =
                    NotificationHelper.buildNotification(
                        context = CTX.getApp(),
                        pushType = getPushType(),
                        notificationData = data,
                        channelId = buildNotifyKey(false, true)
                    )
                NotificationHelper.postNotification(
                    CTX.getApp(),
                    getPushType(),
                    notification!!
                )
            } else {
                RecordMoodReminderPush(CTX.getApp()).showNotification(
                    getPushType(),
                    source,
                    buildNotifyKey(false, true),
                    null
                )
            }
            // Recorded inside the main-thread block, so it is stored on both branches only after
            // the post call has returned.
            recordPush(ploy.ployId, moodTargetTimeStamp)
        }
        return@let kotlin.Pair(true, true)
    }
}
