/*
 * Supplies the monthly sleep report notification as four fixed layouts with no data bound. The
 * extras Bundle is empty, and getTargetActivity returns null.
 */
package com.health.bloodsugar.notify.sleep.notify.item

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews
import com.health.bloodsugar.notify.item.BaseNotification
import com.healthapplines.healthsense.bloodsugarhub.R

class SleepReportMonthPush(private val context: Application) : BaseNotification(context) {

    override fun createSmallView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_sleep_report_month_64)
    }

    override fun createNormalView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_sleep_report_month_normal)
    }


    /**
     * The big view uses the _31 layout and the small view uses the _64 layout, each returned
     * unchanged.
     */
    override fun createBigView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_sleep_report_month_normal_31)
    }

    override fun createHeadsUpView(): RemoteViews {
        val headsUpView =
            RemoteViews(context.packageName, R.layout.notify_sleep_report_month_head)

        return headsUpView
    }

    override fun createExtras(): Bundle {
        return Bundle()
    }


    override fun getTargetActivity(): Class<out Activity>? {
        return null
    }
}
