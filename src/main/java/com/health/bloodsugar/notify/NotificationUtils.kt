/*
 * Checks whether the app's notifications are effectively on, creates notification channels, and
 * leads the user to enable notifications. On Android 13 and later it asks for the
 * POST_NOTIFICATIONS runtime permission through XXPermissions. Once the user has permanently
 * refused, it opens the system notification settings page for the app instead. A flag kept in MMKV
 * remembers that refusal between calls.
 */
package com.health.bloodsugar.notify

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import com.health.bloodsugar.ui.permission.PermissionReportHelper
import com.health.bloodsugar.utils.MMKVUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

object NotificationUtils {
    /**
     * The result is true only if notifications are enabled at app level and the channel check
     * passes. With no channels, none{} over an empty list is true, so the app-level switch alone
     * decides. With channels, at least one must have importance other than IMPORTANCE_NONE. For
     * example, two channels that are both IMPORTANCE_NONE give false.
     */
    fun areNotificationsOn(context: Context): Boolean = NotificationManagerCompat
        .from(context)
        .run {
            areNotificationsEnabled().let { onOff ->
                onOff && if (notificationChannels.isEmpty()) {
                    notificationChannels.none {
                        it.importance == NotificationManager.IMPORTANCE_NONE
                    }
                } else {
                    notificationChannels.filter {
                        it.importance != NotificationManager.IMPORTANCE_NONE
                    }.isNotEmpty()
                }
            }
        }

    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(
        context: Context,
        channelId: String,
        channelName: String,
        channelImportance: Int,
        channelSound: Boolean,
        channelShouldVibrate: Boolean,
        shouldShowLights: Boolean,
        enableBadge: Boolean,

        ): NotificationManager {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        // Any exception while looking up the channel is treated as if the channel did not exist,
        // so creation is attempted.
        val notificationChannel: NotificationChannel? = try {
            notificationManager.getNotificationChannel(channelId)
        } catch (e: Exception) {
            null
        }
        // An existing channel is left as it is. Changed name, importance, sound or vibration
        // arguments have no effect once the id has been created.
        if (notificationChannel == null) {
            val channel =
                NotificationChannel(channelId, channelName, channelImportance)
            // As written, passing channelSound = true gives the channel no sound. Passing false
            // keeps the system default sound.
            if (channelSound) {
                channel.setSound(null, null)
            }
            channel.enableVibration(channelShouldVibrate)
            channel.enableLights(shouldShowLights)
            channel.setShowBadge(enableBadge)
            notificationManager.createNotificationChannel(channel)
        }
        // The manager is returned whether or not a channel was created, so callers can post
        // notifications with it straight away.
        return notificationManager
    }

    fun openNotificationSettings(context: Activity, onGranted: (() -> Unit)? = null) {
        // The permission request is made only on Android 13+ and while the stored flag is false.
        // Older versions, and a user who has permanently refused, take the settings-page branch
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !MMKVUtils.getBoolean(
                "goToNotificationSetting_never",
                false
            )
        ) {
            XXPermissions.with(context)

                .permission(Permission.POST_NOTIFICATIONS)
                .request(object : OnPermissionCallback {
                    override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                        super.onDenied(permissions, never)
                        // Stores the library's never value. Once it is true, later calls skip the
                        // request and open settings instead.
                        MMKVUtils.putBoolean("goToNotificationSetting_never", never, false)
                    }

                    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                        PermissionReportHelper.uploadPermission(
                            context,
                            false,
                        )

                        // The onGranted callback is invoked only on this request path. The
                        // settings-page branch never calls it, because the result there is not
                        // observed.
                        onGranted?.invoke()
                    }
                })

        } else {
            val intent = Intent().apply {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
