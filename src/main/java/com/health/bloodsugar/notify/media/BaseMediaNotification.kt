/*
 * Posts a media-style notification whose extras, style, extra builder settings and push type come
 * from subclasses. show() builds a NotificationCompat builder on channel 10003, lets the subclass
 * adjust it, makes sure the channel exists and posts under the push type's notifyId, so a newer
 * push of the same type replaces the older one. createContentIntent is public, so subclasses can
 * reuse it for action buttons.
 */
package com.health.bloodsugar.notify.media

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.health.bloodsugar.ext.getNotificationManager
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.ui.splash.SplashActivity
import com.healthapplines.healthsense.bloodsugarhub.R

abstract class BaseMediaNotification(
    private val context: Context, private val title: String, private val subTitle: String,
    private val resId: Int
) {

    /**
     * Opens SplashActivity with the subclass extras plus key_type. notifyId doubles as the request
     * code, and FLAG_UPDATE_CURRENT replaces the extras of an earlier intent with that code, so a
     * tap delivers only the latest content.
     */
    fun createContentIntent(): PendingIntent {
        val intent = Intent(context, SplashActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            putExtras(createExtras().apply {
                putInt("key_type", getPushType().notifyId)
            })
        }
        return PendingIntent.getActivity(
            context, getPushType().notifyId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    protected abstract fun createExtras(): Bundle
    protected abstract fun createMediaStyle(): androidx.media.app.NotificationCompat.MediaStyle

    protected abstract fun customizeBuilder(builder: NotificationCompat.Builder)

    /**
     * Post到通知栏
     */
    fun show() {
        // 构建通知对象
        val builder = NotificationCompat.Builder(context, "10003")
            .setContentTitle(title)
            .setContentText(subTitle)
            .setSmallIcon(R.drawable.svg_ic_notice)
            .setAutoCancel(true).setOngoing(true)
            .setContentIntent(createContentIntent())
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, resId))
            .setDefaults(Notification.DEFAULT_VIBRATE)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setOnlyAlertOnce(true)
            .setStyle(createMediaStyle())
        // This is called after all base settings, so a subclass can add actions or override any of
        // them.
        customizeBuilder(builder)
        // 创建渠道
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            "10003", "NORMAL_MEDIA", NotificationManager.IMPORTANCE_HIGH
        ).apply {
            enableLights(true)
            setShowBadge(true)
            lockscreenVisibility = Notification.VISIBILITY_SECRET
        }
        // Creating a channel that already exists keeps its importance and other behaviour
        // settings, so only the first call's values here take effect.
        notificationManager.createNotificationChannel(channel)
        // 获取NotificationManager，并发送通知
        context.getNotificationManager()?.run {
            this.notify(getPushType().notifyId, builder.build())
        }
    }

    protected abstract fun getPushType(): PushType
}
