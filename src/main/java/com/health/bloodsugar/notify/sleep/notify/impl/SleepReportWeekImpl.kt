/*
 * Decides whether the weekly sleep-report push should go out now and, if so, shows it. execute
 * first defers to the base class, then allows at most one push per calendar day, and only on the
 * locale's first day of the week. When isPushEnabled is true it builds a primary notification and
 * a summary notification and hands both to NotificationHelper. Otherwise it shows a
 * SleepReportWeekPush. recordTime stores this push, and the next same-day check reads it back
 * through getLastPushTime.
 */
package com.health.bloodsugar.notify.sleep.notify.impl

import android.content.Intent
import com.anythink.basead.helper.g_2
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.notify.NotificationHelper
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.InPushControl
import com.health.bloodsugar.notify.sleep.notify.Ploy
import com.health.bloodsugar.notify.sleep.notify.item.SleepReportWeekPush
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import java.util.Calendar
import java.util.Date

class SleepReportWeekImpl : BaseImpl() {
    override fun getPushType(): PushType = PushType.SLEEP_REPORT_WEEK
    override fun isGoingToBed(): Boolean = false

    /**
     * Runs the base click handling first and then calls initFeedback. It always returns true.
     */
    override fun onIntentClick(intent: Intent): Boolean {
        super.onIntentClick(intent)
        CustomApp.flavorCommon.initFeedback()
        return true
    }

    /**
     * Any result from the base precondition whose first value is false is returned unchanged.
     * Every skip in this method returns (false, false), and a shown push returns (true, true).
     */
    override suspend fun execute(source: PushSource, time: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        val precondition = super.execute(source, time, ploy)
        if (!precondition.first) return precondition

        val currentTimeMillis = System.currentTimeMillis()
        // Calendar.getInstance uses the default locale, so firstDayOfWeek is Sunday in some
        // locales and Monday in others.
        val calendar = Calendar.getInstance()
        calendar.time = Date(currentTimeMillis)

        // Weekly report is only pushed on the first day of the week
        if (calendar.get(Calendar.DAY_OF_WEEK) != calendar.firstDayOfWeek) {
            return Pair(false, false)
        }

        // 记录每天只执行一次当天的一个就好了
        if (DateUtils.formatDate(getLastPushTime(ploy.ployId), "yyyy-MM-dd") ==
            DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")
        ) {
            // Reached when the stored last push time for this ployId falls on today's yyyy-MM-dd
            // date, so a second run on the same day sends nothing.
            return Pair(false, false)
        }

        // Both branches share the same recordTime call and return value below.
        if (CustomApp.flavorCommon.isPushEnabled(PushType.SLEEP_REPORT_WEEK)) {
            val contentIntent = NotificationHelper.BtnAction(
                AppHelper.getAppString(CTX, R.string.App_ViewNow, "getString(...)"),
                null
            )
            val name = g_2.getStringResource(R.string.App_Sleep_Week_Push_Title, "getString(...)")
            val content = g_2.getStringResource(R.string.App_Sleep_Report_SubTitle, "getString(...)")
            val nd1 = NotificationHelper.NotificationData(
                name = name,
                content = content,
                btnAction1 = contentIntent,
                icon = R.drawable.push_icon_sleep_report_weekly
            )

            // Assigns the inherited notification field, which the !! in notifyRepeatedly depends
            // on.
            notification =
                NotificationHelper.buildNotification(
                    context = CTX.getApp(),
                    pushType = PushType.SLEEP_REPORT_WEEK,
                    notificationData = nd1,
                    channelId = buildNotifyKey(false, true)
                )
            // The summary built below uses the other channel key variant, buildNotifyKey(true,
            // false), but the same notification data.
            sendNotification(ploy, true, false)

            val summary =
                NotificationHelper.buildNotification(
                    context = CTX.getApp(),
                    pushType = PushType.SLEEP_REPORT_WEEK,
                    notificationData = nd1,
                    channelId = buildNotifyKey(true, false)
                )

            NotificationHelper.notifyRepeatedly(
                CTX.getApp(),
                type = PushType.SLEEP_REPORT_WEEK,
                primaryData = notification!!,
                secondaryData = summary
            )
        } else {
            // Used when isPushEnabled is false. The push hangs only when the ploy is set to
            // suspend (1).
            SleepReportWeekPush(CTX.getApp()).showNotification(
                pushType = PushType.SLEEP_REPORT_WEEK,
                source = source,
                channelId = buildNotifyKey(false, true),
                hangStyle = ploy.suspended == 1
            )
        }
        // Runs after either branch. It gives getLastPushTime the value that the daily guard
        // compares against on the next run.
        recordTime(ploy.ployId)
        return Pair(true, true)
    }
}
