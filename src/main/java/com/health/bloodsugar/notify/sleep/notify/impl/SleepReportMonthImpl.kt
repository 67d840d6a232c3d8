/*
 * Pushes the monthly sleep report notification, at most once per calendar day and only on the
 * first day of a month. After the base class gate passes, execute checks the day of the month and
 * compares the last push date for the ploy with today's date. It then either builds two
 * notifications on different channel keys and hands them to sendNotification and
 * NotificationHelper.notifyRepeatedly, or falls back to SleepReportMonthPush. A successful push
 * stores today's date in MMKV and records the ploy time. Tapping the notification re-initialises
 * the reminder channels through the flavor.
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
import com.health.bloodsugar.notify.sleep.notify.item.SleepReportMonthPush
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import java.util.Calendar
import java.util.Date

class SleepReportMonthImpl : BaseImpl() {
    init {
        MMKVUtils.getString("SleepReportMonthImpl_Show_Date", true)
    }

    /**
     * The tap is handed to the base class first. The method always reports the intent as handled.
     */
    override fun onIntentClick(intent: Intent): Boolean {
        super.onIntentClick(intent)
        CustomApp.getFlavorCommon().initReminderChannels()
        return true
    }

    override suspend fun execute(source: PushSource, triggerTime: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        val result = super.execute(source, triggerTime, ploy)
        if (!result.first) return result
        // The day check uses Calendar.getInstance, so it follows the device's default time zone. A
        // run on the 1st passes, while a run on the 2nd returns (false, false).
        val currentTime = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.time = Date(currentTime)
        // The monthly report is only pushed on the first day of the month
        if (calendar.get(Calendar.DAY_OF_MONTH) != 1) return Pair(false, false)
        // Both times are reduced to yyyy-MM-dd strings, so any two runs on the same calendar day
        // compare equal and the second is skipped. Runs on different days do not compare equal,
        // whatever the hour.
        val lastPushDate = DateUtils.formatDate(getLastPushTime(ploy.ployId), "yyyy-MM-dd")
        val currentDate = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")
        if (lastPushDate == currentDate) {
            return Pair(false, false)
        }
        if (CustomApp.getFlavorCommon().isPushEnabled(PushType.SLEEP_REPORT_MONTH)) {
            val notificationData = NotificationHelper.NotificationData(
                title = g_2.getStringResource(R.string.App_Sleep_Month_Push_Title, "getString(...)"),
                content = g_2.getStringResource(R.string.App_Sleep_Report_SubTitle, "getString(...)"),
                btnAction1 = NotificationHelper.BtnAction(
                    AppHelper.getAppString(CTX, R.string.App_ViewNow, "getString(...)"),
                    null
                ),
                icon = R.drawable.push_icon_sleep_report_monthly
            )
            // The primary notification goes into the inherited notification field on the
            // buildNotifyKey(false, true) channel, and sendNotification is called right after it
            // is assigned.
            notification = NotificationHelper.buildNotification(
                context = CTX.getApplication(),
                pushType = PushType.SLEEP_REPORT_MONTH,
                notificationData = notificationData,
                channelId = buildNotifyKey(false, true)

            )
            sendNotification(ploy, true, false)

            // A second notification is built from the same data, with the buildNotifyKey arguments
            // swapped. notifyRepeatedly receives it as the secondary, with the stored field as the
            // primary.
            val notificationIns = NotificationHelper.buildNotification(
                context = CTX.getApplication(),
                pushType = PushType.SLEEP_REPORT_MONTH,
                notificationData = notificationData,
                channelId = buildNotifyKey(true, false)

            )
            NotificationHelper.notifyRepeatedly(
                context = CTX.getApplication(), type = PushType.SLEEP_REPORT_MONTH,
                primaryData = notification!!,
                secondaryData = notificationIns
            )
        } else {
            // The fallback push uses the hang style only when ploy.suspended is exactly 1.
            SleepReportMonthPush(CTX.getApplication()).showNotification(
                pushType = PushType.SLEEP_REPORT_MONTH,
                source = source,
                channelId = buildNotifyKey(false, true),
                hangStyle = ploy.suspended == 1
            )
        }
        // The show date and the ploy time are both written only after a notification path has run.
        MMKVUtils.putString("SleepReportMonthImpl_Show_Date", currentDate, true)
        recordTime(ploy.ployId)
        return Pair(true, true)
    }

    override fun getPushType(): PushType {
        return PushType.SLEEP_REPORT_MONTH
    }

    override fun isGoingToBed(): Boolean {
        return false
    }
}
