/*
 * Builds the wake-up notification. Each view builder inflates its own layout and draws the same
 * background drawable into iv_bg, cropped to a width, height and corner radius chosen for that
 * view size. When the wake alarm is on and the device can show full-screen content, the target is
 * FullClockAlarmActivity; otherwise no target is given. customizeBuilder adds a delete intent, so
 * swiping the notification away sends a broadcast to NotificationDismissedReceiver.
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
import com.health.bloodsugar.ui.sleep.alarm.SleepAlarmSettingActivity
import com.health.bloodsugar.ui.sleep.monitor.NotificationDismissedReceiver
import com.health.bloodsugar.utils.BitmapUtils
import com.health.bloodsugar.utils.DeviceUtils
import com.healthapplines.healthsense.bloodsugarhub.R

class WakeupPush(private val context: Application)  : BaseNotification(context) {


    override fun createSmallView(): RemoteViews {
        // Width is the screen width minus a 16dp margin. On a 1080px screen at density 3 that is
        // 1080 - 48 = 1032px, and the 64dp height is 192px.
        val width  =getScreenWidth(context) - ConvertUtils.dp2px(16f)
        val height = ConvertUtils.dp2px(64f)
        // The corner radius is in dp here; applyBackground converts it to pixels.
        val cornerSize = 10
        return RemoteViews(context.packageName, R.layout.notify_wakeup_64)
            .also { applyBackground(it,width,height, cornerSize) }
    }

    override fun createHeadsUpView(): RemoteViews {
        // The heads-up view uses a wider 60dp margin and a shorter 48dp height.
        val width  =getScreenWidth(context) - ConvertUtils.dp2px(60f)
        val height = ConvertUtils.dp2px(48f)
        val cornerSize = 10
        return RemoteViews(context.packageName,R.layout.notify_wakeup_head)
            .also { applyBackground(it,width,height, cornerSize) }
    }

    override fun createNormalView(): RemoteViews {
        val width  =getScreenWidth(context) - ConvertUtils.dp2px(16f)
        val height = ConvertUtils.dp2px(128f)
        val cornerSize = 16
        return RemoteViews(context.packageName,R.layout.notify_wakeup_normal)
            .also { applyBackground(it,width,height, cornerSize) }
    }

    override fun createBigView(): RemoteViews {
        val width  =getScreenWidth(context) - ConvertUtils.dp2px(60f)
        val height = ConvertUtils.dp2px(128f)
        val cornerSize = 16
        return RemoteViews(context.packageName,R.layout.notify_wakeup_normal_31)
            .also { applyBackground(it,width,height, cornerSize) }
    }



    override fun createExtras(): Bundle {
        val extras = Bundle()
        val sleepClockType = SleepAlarmSettingActivity.ClockType.WakeUp
        // The only value put into the extras is key_type_full, set to 0.
        extras.putInt("key_type_full", 0)
        return extras
    }

    override fun getTargetActivity(): Class<out Activity>? {
        return when {
            // Both conditions must hold: the wake alarm setting in CacheControl and the device's
            // ability to show full-screen content. If either is false, the notification has no
            // target activity.
            CacheControl.wakeAlarmOn && DeviceUtils.canShowFullScreen(context)-> FullClockAlarmActivity::class.java
            else -> null
        }
    }

    override fun customizeBuilder(builder: NotificationCompat.Builder) {
        // The SLEEP_GOINGTOBED notify id serves as the request code and as the notificationId
        // extra, so the receiver gets that id. FLAG_UPDATE_CURRENT replaces the extras of an
        // existing pending intent with the same request code.
        builder.setDeleteIntent(
            PendingIntent.getBroadcast(
                context,
                PushType.SLEEP_GOINGTOBED.notifyId,
                Intent(context, NotificationDismissedReceiver::class.java).apply {
                    action = "${context.packageName}.NOTIFICATION_DISMISSED"
                    putExtra("${context.packageName}.notificationId", PushType.SLEEP_GOINGTOBED.notifyId) // 自定义参数
                },
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
        )
    }

    private fun applyBackground(
        rv:RemoteViews,
        width: Int,
        height:Int,
        cornerRadiusDp:Int,
    ){
        // Loads push_bg_1, turns it into a bitmap and crops it to width by height, using the same
        // pixel radius on the top and bottom corners. If the drawable, the bitmap or the cropped
        // result is null, iv_bg keeps the image set in the layout.
        val drawable = context.getDrawable(R.drawable.push_bg_1)
        val originalBitmap = drawable?.let { BitmapUtils.drawableToBitmap(it) }
        originalBitmap?.let {
            val roundedBitmap = BitmapUtils.cropRoundedBitmap(
                source = it,
                outW = width,
                outH = height,
                topRadius = ConvertUtils.dp2px(cornerRadiusDp.toFloat()),
                bottomRadius = ConvertUtils.dp2px(cornerRadiusDp.toFloat())
            )
            // 设置圆角背景
            roundedBitmap?.let { bitmap -> rv.setImageViewBitmap(R.id.iv_bg, bitmap) }
        }
    }

}
