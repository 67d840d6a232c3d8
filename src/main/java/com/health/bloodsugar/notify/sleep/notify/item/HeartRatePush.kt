/*
 * Builds the heart-rate measurement reminder, showing a fixed title, a heart icon and the
 * scheduled time formatted as hours and minutes. All four views share bindHeader. Only the big and
 * normal views also get the "later" button, which is wired by bindLaterButton to start
 * NotifyService with action index 0. The extras bundle is empty, and the default target activity
 * of the base class is kept.
 */
package com.health.bloodsugar.notify.sleep.notify.item

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews

import com.health.bloodsugar.notify.NotifyService
import com.health.bloodsugar.notify.item.BaseNotification
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R

class HeartRatePush(
    private val context: Application,
    private val time: Long,
) : BaseNotification(context) {
    override fun createBigView(): RemoteViews {
        val bigView = RemoteViews(context.packageName, R.layout.notify_measure_normal_31)
        // The big and normal layouts contain the tv_later button; small and heads-up views skip
        // bindLaterButton.
        bindHeader(bigView)
        bindLaterButton(bigView)
        return bigView
    }

    override fun createSmallView(): RemoteViews {
        val smallView = RemoteViews(context.packageName, R.layout.notify_measure_small)
        bindHeader(smallView)
        return smallView
    }

    override fun createHeadsUpView(): RemoteViews {
        val headsUpView = RemoteViews(context.packageName, R.layout.notify_measure_head)
        bindHeader(headsUpView)
        return headsUpView
    }

    override fun createNormalView(): RemoteViews {
        val normalView = RemoteViews(context.packageName, R.layout.notify_measure_normal)
        bindHeader(normalView)
        bindLaterButton(normalView)
        return normalView
    }

    /**
     * An empty bundle is returned, as this push carries no content id.
     */
    override fun createExtras(): Bundle {
        return Bundle()
    }

    private fun bindHeader(view: RemoteViews) {
        view.setTextViewText(R.id.tv_title, context.getString(R.string.App_HeartMeasure))
        view.setImageViewResource(R.id.iv_icon, R.drawable.push_icon_heart_rate)
        // time is epoch millis formatted in 24-hour form, so a reminder for 9:05 pm shows "21:05".
        view.setTextViewText(R.id.tv_time, DateUtils.formatMillis(time, "HH:mm"))
    }

    private fun bindLaterButton(view: RemoteViews) {
        // The request code is epoch seconds truncated to Int, so it changes once per second. Big
        // and normal views built within the same second get the same code and intent, and so share
        // one PendingIntent.
        val requestCode = (System.currentTimeMillis() / 1000).toInt()
        val intent = Intent(context, NotifyService::class.java).apply {
            // action index 0 of NotifyService's action list
            putExtra("key_action", 0)
        }
        val pendingIntent = PendingIntent.getService(
            context,
            requestCode,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
        view.setOnClickPendingIntent(R.id.tv_later, pendingIntent)
    }

}
