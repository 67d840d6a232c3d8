/*
 * Builds the going-to-bed reminder, whose views are drawn over a full-width rounded background
 * image rather than a small cover. Each view builder computes a pixel width from the screen width
 * minus side margins, and a pixel height. It then passes these to applyBackground, which decodes
 * push_bg_2, crops it with rounded corners and sets it on iv_bg. customizeBuilder adds a delete
 * intent aimed at NotificationDismissedReceiver. getTargetActivity returns the full-screen alarm
 * activity only when the sleep alarm setting is on.
 */
package com.health.bloodsugar.notify.sleep.notify.item

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.blankj.utilcode.util.ConvertUtils
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.ext.getScreenWidth
import com.health.bloodsugar.notify.item.BaseNotification
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.ui.sleep.alarm.FullClockAlarmActivity
import com.health.bloodsugar.ui.sleep.monitor.NotificationDismissedReceiver
import com.health.bloodsugar.utils.BitmapUtils
import com.healthapplines.healthsense.bloodsugarhub.R

class GoingToBedPush(private val context: Application) : BaseNotification(context) {
    override fun createBigView(): RemoteViews {
        val rv = RemoteViews(context.packageName, R.layout.notify_goingtobed_normal_31)
        // Width is the screen width minus 30dp on each side. For example, a 1080 px screen at
        // density 3 gives 1080 - 180 = 900 px, with a height of 128dp = 384 px.
        applyBackground(rv, getScreenWidth(context) - ConvertUtils.dp2px(30 * 2f),
            ConvertUtils.dp2px(128f), 16
        )
        return rv
    }

    override fun createSmallView(): RemoteViews {
        val rv = RemoteViews(context.packageName, R.layout.notify_goingtobed_64)
        // Small and normal views subtract only 8dp per side, so they are wider than the big and
        // heads-up views. The small view's height is 64dp.
        applyBackground(rv, getScreenWidth(context) - ConvertUtils.dp2px(8 * 2f),
            ConvertUtils.dp2px(64f), 10
        )
        return rv
    }

    override fun createHeadsUpView(): RemoteViews {
        val rv = RemoteViews(context.packageName, R.layout.notify_goingtobed_head)
        applyBackground(rv, getScreenWidth(context) - ConvertUtils.dp2px(30 * 2f),
            ConvertUtils.dp2px(48f), 10
        )
        return rv
    }

    override fun createNormalView(): RemoteViews {
        val rv = RemoteViews(context.packageName, R.layout.notify_goingtobed_normal)
        applyBackground(rv, getScreenWidth(context) - ConvertUtils.dp2px(8 * 2f),
            ConvertUtils.dp2px(128f), 16
        )
        return rv
    }

    override fun createExtras(): Bundle {
        return Bundle().apply {
            // 1 = wake-up clock type
            putInt("key_type_full", 1)
        }
    }

    /**
     * super runs first so the base builder settings are applied before the delete intent is added.
     */
    override fun customizeBuilder(builder: NotificationCompat.Builder) {
        super.customizeBuilder(builder)
        // 创建一个 PendingIntent 来处理通知栏关闭操作
        val intent = Intent(context, NotificationDismissedReceiver::class.java).apply {
            action = context.packageName + ".NOTIFICATION_DISMISSED"
            putExtra(context.packageName + ".notificationId", PushType.SLEEP_GOINGTOBED.notifyId)
        }
        // The request code is the notification's own id, so each dismissal reuses one broadcast
        // PendingIntent. FLAG_UPDATE_CURRENT refreshes its extras each time.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            PushType.SLEEP_GOINGTOBED.notifyId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // 将 PendingIntent 设置为通知的 deleteIntent
        builder.setDeleteIntent(pendingIntent)
    }

    /**
     * Unlike the cover helpers in the other pushes, w and h arrive already in pixels; only the
     * corner radius dp is converted here.
     */
    private fun applyBackground(
        view: RemoteViews,
        w: Int, h: Int, dp: Int
    ) {
        // The drawable is decoded into a new bitmap on every view build. If the drawable or its
        // conversion is null, iv_bg is left as the layout defines it.
        val bg = context.getDrawable(R.drawable.push_bg_2)?.let { BitmapUtils.drawableToBitmap(it) }
        bg?.let {
            BitmapUtils.cropRoundedBitmap(
                bg,
                w, h,
                ConvertUtils.dp2px(dp.toFloat()),
                ConvertUtils.dp2px(dp.toFloat())
            )?.let {
                view.setImageViewBitmap(R.id.iv_bg, it)
            }
        }
    }

    override fun getTargetActivity() : Class<out Activity>?{
        // With the sleep alarm turned off, no target activity is given, so the push does not lead
        // to FullClockAlarmActivity.
        if (!CacheControl.sleepAlarmOn) return null
        return FullClockAlarmActivity::class.java
    }
}
