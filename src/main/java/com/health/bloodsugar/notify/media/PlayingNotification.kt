/*
 * Base builder for the ongoing music-playback notification, tied to a single channel whose id and
 * name come from PushType.MEDIA_MUSIC. On Android O and above, the companion's
 * createNotificationChannel must have run before a subclass's notification is posted. It returns
 * early when the channel already exists.
 */
package com.health.bloodsugar.notify.media

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.health.bloodsugar.notify.model.PushType

abstract class PlayingNotification(context: Context)
    : NotificationCompat.Builder(context, channelId) { companion object {

        /**
         * Evaluates to media_notification_407, because MEDIA_MUSIC has notifyId 407.
         */
        val channelId = "media_notification_${PushType.MEDIA_MUSIC.notifyId}"

        val channelName = "media_notification_${PushType.MEDIA_MUSIC.reportName}"

        @RequiresApi(Build.VERSION_CODES.O)
        fun createNotificationChannel(notificationManager: NotificationManager, context: Context) {
            val notificationChannel = notificationManager.getNotificationChannel(channelId)
            // An existing channel is returned untouched, so changes to the settings below do not
            // reach devices where the channel was already created.
            if (notificationChannel != null) {
                return
            }
            val newChannel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_LOW
            )
            newChannel.description =  channelName
            // Set whether lighting should flash
            newChannel.enableLights(false)
            // Set whether vibration is enabled
            newChannel.enableVibration(false)
            // Set whether the app icon will be displayed in the desktop corner notification
            newChannel.setShowBadge(false)

            // At the channel level, notifications are hidden on a secure lock screen, even though
            // PlayingNotificationImpl asks for public visibility per notification.
            newChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET
            // Create notification channel
            notificationManager.createNotificationChannel(newChannel)
        }
    }

}
