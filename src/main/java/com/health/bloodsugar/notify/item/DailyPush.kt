/*
 * Builds the four notification layouts for a daily card, plus its extras. The big and normal
 * layouts show the cover bitmap, or a no-data tip when there is none, along with the text from
 * textResId. The small and heads-up layouts show only today's month and day. The subPair map
 * travels with the notification as JSON in the extras.
 */
package com.health.bloodsugar.notify.item

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import com.blankj.utilcode.util.GsonUtils
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R

class DailyPush(context: Application, private val cover: Bitmap?, private val textResId: Int, private val subPair: HashMap<String, String>) :
    BaseNotification(context) {

    private val context: Context = context

    override fun createBigView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_daily_normal_31)
        bindContent(remoteViews)
        return remoteViews
    }

    override fun createSmallView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_daily_64)
        bindDate(remoteViews)
        return remoteViews
    }

    override fun createNormalView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_daily_normal)
        bindContent(remoteViews)
        return remoteViews
    }

    /**
     * Gson writes the whole map as one JSON string under "key_pairs"; an empty subPair becomes
     * "{}".
     */
    override fun createExtras() = Bundle().apply {
        putString("key_pairs", GsonUtils.getGson().toJson(subPair))
    }

    override fun createHeadsUpView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_daily_head)
        bindDate(remoteViews)
        return remoteViews
    }

    private fun bindContent(remoteViews: RemoteViews) {
        // The transparent background is set only when a cover exists, so with no cover the
        // layout's own background stays behind the no-data tip.
        cover?.let {
            remoteViews.setInt(R.id.iv_daily, "setBackgroundColor", Color.TRANSPARENT)
            remoteViews.setImageViewBitmap(R.id.iv_daily, it)
        }
        remoteViews.setViewVisibility(R.id.tv_no_data_tip, if (cover == null) View.VISIBLE else View.GONE)
        remoteViews.setTextViewText(R.id.tv_watch, context.getString(textResId))
    }

    private fun bindDate(remoteViews: RemoteViews) {
        // The pattern joins month and day with a comma, so one formatting call yields both. A
        // result such as "03,07" splits into "03" for tv_month at index 0 and "07" for tv_day at
        // index 1.
        val list =  DateUtils.formatMillis(System.currentTimeMillis(), "MM,dd").split(",")
        remoteViews.setTextViewText(R.id.tv_month, list[0])
        remoteViews.setTextViewText(R.id.tv_day, list[1])
    }
}
