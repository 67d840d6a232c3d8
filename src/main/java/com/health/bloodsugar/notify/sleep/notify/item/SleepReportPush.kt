/*
 * Builds the sleep report notification from a score and a duration text. Each create method
 * inflates its layout and calls bindReport with a width, height and margin chosen for that layout.
 * bindReport writes the score into tv_pro and the duration into tv_duration. The target activity
 * is SleepReportPushActivity only when DeviceUtils.canShowPushActivity allows it; otherwise it is
 * null.
 */
package com.health.bloodsugar.notify.sleep.notify.item

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews
import com.blankj.utilcode.util.ConvertUtils
import com.health.bloodsugar.ext.getScreenWidth
import com.health.bloodsugar.notify.item.BaseNotification
import com.health.bloodsugar.ui.sleep.alarm.SleepReportPushActivity
import com.health.bloodsugar.utils.DeviceUtils
import com.healthapplines.healthsense.bloodsugarhub.R

class SleepReportPush(
    private val context: Application,
    private val score: Int,
     val duration: String,
) : BaseNotification(context) {

    override fun createSmallView(): RemoteViews {
        val smallView = RemoteViews(context.packageName, R.layout.notify_sleep_report_64)
        // The small and normal views subtract 16 dp from the screen width, while the big and
        // heads-up views subtract 60 dp. The heights are 64, 140, 140 and 48 dp.
        bindReport(smallView, context.getScreenWidth() - ConvertUtils.dp2px(16.0f), ConvertUtils.dp2px(64.0f), 10)
        return smallView
    }

    override fun createNormalView(): RemoteViews {
        val normalView = RemoteViews(context.packageName, R.layout.notify_sleep_report_normal)
        bindReport(
            normalView,
            context.getScreenWidth() - ConvertUtils.dp2px(16.0f),
            ConvertUtils.dp2px(140.0f),
            16
        )
        return normalView
    }


    override fun createBigView(): RemoteViews {
        val sdkView = RemoteViews(context.packageName, R.layout.notify_sleep_report_normal_31)
        bindReport(sdkView, context.getScreenWidth() - ConvertUtils.dp2px(60.0f), ConvertUtils.dp2px(140.0f), 16)
        return sdkView
    }

    override fun createHeadsUpView(): RemoteViews {
        val headsUpView = RemoteViews(context.packageName, R.layout.notify_sleep_report_head)
        bindReport(
            headsUpView, context.getScreenWidth() - ConvertUtils.dp2px(60.0f),
            ConvertUtils.dp2px(48.0f), 10
        )
        return headsUpView
    }

    override fun createExtras(): Bundle {
        return Bundle()
    }


    /**
     * The device check runs on every call, so the result is not cached.
     */
    override fun getTargetActivity(): Class<out Activity>? {
        return if (!DeviceUtils.canShowPushActivity(context)) {
            null
        } else {
            SleepReportPushActivity::class.java
        }
    }

    /**
     * @param width 纯View宽度
     * @param height 纯View高度
     */
    fun bindReport(views: RemoteViews, width: Int, height: Int, margin: Int) {
    // Concatenating with an empty string turns the Int score into text, so 85 becomes "85".
    views.setTextViewText(R.id.tv_pro, "" + score)
        views.setTextViewText(R.id.tv_duration, "" + duration)
    }

}
