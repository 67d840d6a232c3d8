/*
 * Builds the glucose reminder notification in four layouts for one reminder time. Every layout
 * gets the same header from bindHeader: the glucose tracker title, the sugar icon and the time
 * formatted as HH:mm. Only the normal and big layouts also go through bindClickActions. That
 * method wires the tv_later button to a PendingIntent that starts NotifyService with key_action 2.
 * Extras are always an empty Bundle.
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

class SugarPush(private val context: Application, private val time: Long) :
    BaseNotification(context) {

    override fun createSmallView(): RemoteViews {
        val smallView = RemoteViews(context.packageName, R.layout.notify_sugar_small)
        bindHeader(smallView)
        return smallView
    }

    override fun createNormalView(): RemoteViews {
        val normalView = RemoteViews(context.packageName, R.layout.notify_sugar_normal)
        bindHeader(normalView)
        bindClickActions(normalView)
        return normalView
    }


    override fun createBigView(): RemoteViews {
        // The big view uses the _31 layout but is bound exactly like the normal view, with the
        // header and the later button.
        val sdkView = RemoteViews(context.packageName, R.layout.notify_sugar_normal_31)
        bindHeader(sdkView)
        bindClickActions(sdkView)
        return sdkView
    }

    override fun createHeadsUpView(): RemoteViews {
        val headsUpView = RemoteViews(context.packageName, R.layout.notify_sugar_head)
        bindHeader(headsUpView)
        return headsUpView
    }

    override fun createExtras(): Bundle {
        return Bundle()
    }

    fun bindClickActions(views: RemoteViews) {
        // The request code is the current time in whole seconds cast to Int, so 5,678,901 ms gives
        // 5678, and calls within the same second get the same code.
        val requestCode = (System.currentTimeMillis() / 1000).toInt()
        views.setOnClickPendingIntent(
            R.id.tv_later,
            PendingIntent.getService(
                context,
                requestCode,
                Intent(context, NotifyService::class.java).apply {
                    // This class sends 2 under key_action, while PressurePush sends 1 through the
                    // same extra and the same service.
                    putExtra(
                        "key_action",
                        2
                    )
                },
                if (Build.VERSION.SDK_INT >= 31) {
                    PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
        )
    }

    /**
     * Writes the same title, icon and formatted time into whichever layout it is given, so every
     * layout passed here needs tv_title, iv_icon and tv_time.
     */
    fun bindHeader(views: RemoteViews) {
        views.setTextViewText(R.id.tv_title, context.getString(R.string.App_Glucose_Tracker))
        // The icon is looked up through com.haibin.calendarview.R, not the app's own R class.
        views.setImageViewResource(R.id.iv_icon, com.haibin.calendarview.R.drawable.push_icon_sugar)
        views.setTextViewText(R.id.tv_time, DateUtils.formatMillis(time, "HH:mm"))
    }

}
