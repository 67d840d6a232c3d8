/*
 * Builds and posts app push notifications, reports each push as an analytics event, and keeps
 * earlier pushes visible in a shared history group. buildNotification assembles a Notification (a
 * conversation-style one with a shortcut on Android Q and later, otherwise a plain or big-picture
 * one) and stores its builder in currentBuilder. postNotification then posts that notification
 * under notifyId * 1000 and may save the builder. On the next post with a different id, it
 * re-posts the saved builder into the "group_notifications" history group under a summary with id
 * 0. checkReset and cancelAll clear this shared state when notifications go away, so
 * buildNotification must run before the matching postNotification for the saved builder to match
 * what was posted.
 */
package com.health.bloodsugar.notify

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.LocusIdCompat
import androidx.core.graphics.drawable.IconCompat

import com.blankj.utilcode.util.GsonUtils
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.sleep.monitor.NotificationDismissedReceiver
import com.health.bloodsugar.ui.splash.SplashActivity
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.DeviceUtils
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R

import java.io.File
import java.io.FileOutputStream

import kotlin.random.Random

import kotlinx.coroutines.delay

object NotificationHelper {
    /**
     * Builder of the last saved posted notification; the next post of a different type re-posts it
     * into the history group.
     */
    private var savedBuilder: NotificationCompat.Builder? = null
    /**
     * Builder from the most recent buildNotification call, copied into savedBuilder when a post is
     * saved.
     */
    private var currentBuilder: NotificationCompat.Builder? = null
    /**
     * Posted id (notifyId * 1000) of the saved notification, or -1 when nothing is saved.
     */
    private var lastNotifyId = -1
    /**
     * Ids moved into the history group; once checkReset empties this list, the group summary is
     * cancelled.
     */
    private val pendingNotifyIds = ArrayList<Int>()

    /**
     * Returns a map with one "Style" entry: "LockScreen" if the screen is locked, otherwise
     * "System" or "Custom" depending on whether the flavor enables this push type.
     */
    fun buildPushParams(pushType: PushType): HashMap<String, String> {
        val map = HashMap<String, String>()

        val context = CTX.application
        val style = if (DeviceUtils.isScreenLocked(context)) {
            "LockScreen"
        } else {
            if (CustomApp.getFlavorCommon().isPushEnabled(pushType)) {
                "System"
            } else {
                "Custom"
            }
        }
        map["Style"] = style

        return map
    }

    /**
     * Posts a built notification under pushType.notifyId * 1000, first moving any earlier saved
     * notification of another id into the history group; shouldCancel only decides whether the
     * push is reported.
     */
    fun postNotification(
        context: Context,
        pushType: PushType,
        notification: Notification,
        fd: Class<*>? = null,
        pairs: Map<String, String>? = null,
        shouldCancel: Boolean = true,
        shouldSave: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    ) {
        // Without the POST_NOTIFICATIONS permission the method returns silently, with no report
        // and no state change.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        // When a class is given, CtxActivityManger finishes that activity before the push is
        // shown.
        fd?.let {
            CtxActivityManger.finishActivity(it)
        }
        if (shouldCancel) {
            reportPush(context, pushType, pairs)
        }

        val notificationManager = NotificationManagerCompat.from(context)
        val notifyId = pushType.notifyId
        // Move the previously saved notification into the history group before posting a new one
        if (lastNotifyId != -1 && lastNotifyId != notifyId * 1000 && savedBuilder != null) {
            pendingNotifyIds.add(lastNotifyId)
            val channelId = "100011"
            // The history channel is created before use because a notification needs an existing
            // channel on Android O and later.
            NotificationUtils.createChannel(context, channelId, "History Remind", NotificationManagerCompat.IMPORTANCE_DEFAULT, true, false, false, true)
            logDebugWithTag("notify 3", "NotificationHelper")
            val prevNotification = savedBuilder
            prevNotification?.let {
                it.setChannelId(channelId)
                it.setGroup("group_notifications")
                it.setGroupSummary(false)
                it.setAutoCancel(true)
                // GROUP_ALERT_CHILDREN keeps the summary silent when a history child is re-posted.
                it.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                it.setPriority(NotificationCompat.PRIORITY_DEFAULT)
                notificationManager.notify(lastNotifyId, it.build())
            }

            logDebugWithTag("notify 4", "NotificationHelper")
            val historyData = NotificationData(
                name = CTX.application.getString(R.string.App_Remider),
                content = "",
                title = "",
                icon = R.drawable.svg_ic_notice
            )
            // The summary uses a MessagingStyle whose person name falls back to the title when the
            // name is empty; here the name comes from a string resource.
            val person = Person.Builder()
                .setName(if (TextUtils.isEmpty(historyData.name)) historyData.title else historyData.name)
                .setImportant(true)
                .build()
            val style = NotificationCompat.MessagingStyle(person)
                .setConversationTitle(CTX.application.getString(R.string.App_Push_For_You))
            // Summary notification for the history group
            val summaryNotification = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.svg_ic_notice)
                .setColor(ContextCompat.getColor(context, R.color.c5))
                .setGroup("group_notifications")
                .setGroupSummary(true)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
                .setStyle(style)
                .build()
            logDebugWithTag("notify 5", "NotificationHelper")

            // The summary always uses id 0, the same id cancelAll later cancels.
            notificationManager.notify(0, summaryNotification)
            logDebugWithTag("notify 6", "NotificationHelper")
        }

        notificationManager.notify(pushType.notifyId * 1000, notification)
        // Only saved posts become candidates for the history group; default saving needs Android Q
        // or later.
        if (shouldSave) {
            savedBuilder = currentBuilder
            lastNotifyId = pushType.notifyId * 1000
        }
        logDebugWithTag("触发推送了->${pushType.name}", "InPushControl")
    }

    /**
     * Merges caller pairs over the built Style entry (so a "Style" key in pairs wins), reports the
     * event under reportName, or under name when reportName is empty, and returns the merged map.
     */
    fun reportPush(
        context: Context,
        pushType: PushType,
        pairs: Map<String, String>? = null
    ): HashMap<String, String> {
        val map = buildPushParams(pushType)
        pairs?.let {
            map.putAll(it)
        }

        EventReport.reportEvent(if (TextUtils.isEmpty(pushType.reportName)) pushType.name else pushType.reportName, map)

        return map
    }

    /**
     * Reports the push with only the built Style parameter.
     */
    fun reportPushDefault(
        context: Application,
        type: PushType
    ): HashMap<String, String> {
        return reportPush(context, type, null)
    }

    /**
     * Called with a notification id; if it is the saved one, saved state is dropped, and once no
     * history ids remain everything is reset through cancelAll.
     */
    fun checkReset(notifyId: Int) {
        if (notifyId == lastNotifyId) {
            logDebugWithTag("checkReset ===", "BooldLog")
            lastNotifyId = -1
            savedBuilder = null
            currentBuilder = null
        }

        pendingNotifyIds.removeIf { it == notifyId }
        if (pendingNotifyIds.isEmpty()) {
            this.cancelAll()
        }
    }

    /**
     * Clears all saved state and cancels only the id-0 history summary; other posted notifications
     * are not cancelled here.
     */
    fun cancelAll() {
        savedBuilder = null
        currentBuilder = null
        lastNotifyId = -1

        val notificationManager = NotificationManagerCompat.from(CTX.application)
        notificationManager.cancel(0)
        pendingNotifyIds.clear()
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    fun buildNotification(
        context: Application,
        pushType: PushType,
        notificationData: NotificationData,
        putInto: Bundle? = null,
        channelId: String = "10000",
        canRemove: Boolean = true,
        supportMessaging: Boolean = true,
    ): Notification {
        // The caller's bundle, if any, is filled in place with the extras below.
        val pushParams = putInto ?: Bundle()

        // The conversation layout needs both the caller's consent and Android Q or later;
        // otherwise the plain layout below is used.
        val canMessaging = supportMessaging && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        // Example: an empty reportName and a name of WATER give "shortcut_WATER"; the notification
        // later links to this same id.
        val shortcutId = "shortcut_${if (TextUtils.isEmpty(pushType.reportName)) pushType.name else pushType.reportName}"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Any failure while publishing the shortcut is printed and ignored, so the
            // notification is still built.
            try {
                val shortcutPerson = Person.Builder()
                    .setName(if (TextUtils.isEmpty(notificationData.name)) notificationData.title else notificationData.name)
                    .setIcon(
                        if (notificationData.icon != -1) {
                            // An icon of -1 means no icon was given, so the app logo is used
                            // instead.
                            IconCompat.createWithResource(context, notificationData.icon)
                        } else {
                            IconCompat.createWithResource(context, R.drawable.logo_icon)
                        }
                    )
                    .setKey(pushType.reportName ?: "group")
                    .setImportant(true)
                    .build()

                // The long-lived shortcut mirrors the conversation person so the system can treat
                // the notification as a conversation; its intent opens SplashActivity with the
                // push type as JSON.
                val shortcutInfo = ShortcutInfo.Builder(context, shortcutId)
                    .setLocusId(LocusIdCompat(pushType.reportName ?: "group").toLocusId())
                    .apply {

                        val psPerson = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            android.app.Person.Builder()
                                .setName(shortcutPerson.name)
                                .setKey(shortcutPerson.key)
                                .setIcon(
                                    shortcutPerson.icon?.toIcon()
                                )
                                .setImportant(shortcutPerson.isImportant)
                                .build()
                        } else null
                        psPerson?.let {
                            setPerson(it)
                        }

                        setLongLived(true)

                        setIcon(
                            if (notificationData.icon != -1) {
                                android.graphics.drawable.Icon.createWithResource(context, notificationData.icon)
                            } else {
                                android.graphics.drawable.Icon.createWithResource(context, R.drawable.logo_icon)
                            }
                        )
                        setShortLabel(if (TextUtils.isEmpty(notificationData.name)) notificationData.title else notificationData.name)

                        setCategories(setOf("com.health.category.TEXT_SHARE_TARGET"))

                        val intent = Intent(context, SplashActivity::class.java).apply {
                            setAction(Intent.ACTION_VIEW)

                            putExtra("key_push_type", GsonUtils.getGson().toJson(pushType))
                        }
                        setIntent(intent)
                    }
                    .build()

                val shortcutManager = context.getSystemService(ShortcutManager::class.java)
                shortcutManager?.addDynamicShortcuts(listOf(shortcutInfo))

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Both branches share this builder; the channel id defaults to "10000".
        val builder = NotificationCompat.Builder(context, channelId)
            .setPriority(NotificationManagerCompat.IMPORTANCE_MAX)
        builder.setColorized(true)
        // small notification icon
        builder.setSmallIcon(R.drawable.svg_ic_notice)

        if (canMessaging) {
            val person = Person.Builder()
                .setName(if (TextUtils.isEmpty(notificationData.name)) notificationData.title else notificationData.name)
                .setIcon(
                    IconCompat.createWithResource(
                        context,
                        if (notificationData.icon == -1) R.drawable.logo_icon else notificationData.icon
                    )
                )
                .setKey(if (TextUtils.isEmpty(pushType.reportName)) pushType.name else pushType.reportName)
                .setImportant(true)
                .build()

            val messagingStyle = NotificationCompat.MessagingStyle(person)
                .setConversationTitle(CTX.application.getString(R.string.App_Push_For_You))
                .setGroupConversation(false)

            // The title is added as its own message only when both title and name are set and
            // differ, since the name already shows as the sender.
            if (!TextUtils.isEmpty(notificationData.title) && !TextUtils.isEmpty(notificationData.name) && notificationData.title != notificationData.name) {
                val titleMessage = NotificationCompat.MessagingStyle.Message(
                    notificationData.title,
                    System.currentTimeMillis(),
                    person
                )
                messagingStyle.addMessage(titleMessage)
            }

            // The cover is sent as an image message; timestamps of now, +1 and +2 ms keep title,
            // image and content in that order.
            if (notificationData.cover != null) {
                val imageMessage = NotificationCompat.MessagingStyle.Message(
                    "",
                    System.currentTimeMillis() + 1,
                    person
                )
                val name = if (TextUtils.isEmpty(pushType.reportName)) pushType.name else pushType.reportName

                // Store the cover in the cache so it can be shared through the FileProvider
                val contentUri = try {
                    val cacheDir = CTX.application.cacheDir
                    val tempFile = File(cacheDir, "images")
                    tempFile.mkdirs()

                    val file = File(tempFile, "${name}_image.jpg")
                    FileOutputStream(file).use { stream ->
                        notificationData.cover.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    }

                    FileProvider.getUriForFile(
                        CTX.application,
                        "${CTX.application.packageName}.fileprovider",
                        file
                    )
                } catch (e: Exception) {
                    null
                }

                // Without a URI the image message is still added, with empty text and no attached
                // data.
                if (contentUri != null) {
                    imageMessage.setData("image/jpeg", contentUri)
                }
                messagingStyle.addMessage(imageMessage)
            }

            // Example: 100 characters of content become the first 80 plus "...", 83 in all;
            // exactly 80 characters stay unchanged.
            val content = if (notificationData.content.length > 80) {
                notificationData.content.take(80) + "..."
            } else {
                notificationData.content
            }

            val contentMessage = NotificationCompat.MessagingStyle.Message(
                content,
                System.currentTimeMillis() + 2,
                person
            )

            messagingStyle.addMessage(contentMessage)

            builder.setStyle(messagingStyle)

            // The shortcut id, person and locus id tie the notification to the shortcut published
            // above.
            builder.setShortcutId(shortcutId)

            builder.addPerson(person)
            val nodeId = if (TextUtils.isEmpty(pushType.reportName)) pushType.name else pushType.reportName
            builder.setLocusId(
                LocusIdCompat(
                    nodeId
                )
            )

            builder.setCategory(NotificationCompat.CATEGORY_MESSAGE)
        } else {
            builder.setSmallIcon(R.drawable.svg_ic_notice)
            builder.setContentText(notificationData.content)
            builder.setContentTitle(if (TextUtils.isEmpty(notificationData.name)) notificationData.title else notificationData.name)

            if (notificationData.icon != -1) {
                builder.setLargeIcon(
                    android.graphics.drawable.Icon.createWithResource(context, notificationData.icon)
                )
            }

            // A cover shows as a big picture; bigLargeIcon(null) hides the large icon while the
            // notification is expanded, and the cover is also the collapsed large icon.
            if (notificationData.cover != null) {
                builder.setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(notificationData.cover)
                        .bigLargeIcon(null as Bitmap?)
                )
                builder.setLargeIcon(android.graphics.drawable.Icon.createWithBitmap(notificationData.cover))
            }

            builder.setCategory(NotificationCompat.CATEGORY_MESSAGE)
        }

        // Each notification gets its own millisecond-based group, so separate pushes are not
        // bundled together.
        builder.setGroup("group_${System.currentTimeMillis()}")

        val intent = Intent(context, SplashActivity::class.java)
        // The content intent carries the notify id, the push parameters as JSON (unless the caller
        // already set "key_pairs") and a Style of "Resident" for channel "10002", else "Normal".
        pushParams.putInt("key_type", pushType.notifyId)

        if (pushParams.getString("key_pairs") == null) {
            pushParams.putString("key_pairs", GsonUtils.getGson().toJson(buildPushParams(pushType)))
        }
        pushParams.putString("Style", if (channelId == "10002") {
            "Resident"
        } else {
            "Normal"
        })

        logDebugWithTag("getContentIntent $pushParams", "BooldLog")
        intent.putExtras(pushParams)
        // Example: notifyId 7 and a DateUtils.getSecond result of 42 give 742 plus the constant
        // from a Random seeded with 0, which is the same value on each call.
        var requestCode =
            pushType.notifyId * 100 + DateUtils.getSecond(System.currentTimeMillis()) + Random(
                0
            ).nextInt()

        val pendingIntent = PendingIntent.getActivity(
            context, requestCode, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
        builder.setContentIntent(pendingIntent)

        // On dismissal, NotificationDismissedReceiver gets the plain notifyId; using notifyId as
        // the request code gives each push type one reused delete PendingIntent.
        val deleteIntent = Intent(context, NotificationDismissedReceiver::class.java).apply {
            action = "${context.packageName}.NOTIFICATION_DISMISSED"
            putExtra("${context.packageName}.notificationId", pushType.notifyId)
        }

        val deletePendingIntent = PendingIntent.getBroadcast(
            context,
            pushType.notifyId,
            deleteIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setDeleteIntent(deletePendingIntent)

        // A full-screen target is only used while the screen is locked; the flavor decides how to
        // attach it to the builder.
        if (notificationData.fullScreenActivity != null && DeviceUtils.isScreenLocked(context)) {
            val intent = Intent(context, notificationData.fullScreenActivity).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                pushParams.let {
                    this.putExtras(it)
                }
            }
            val inPendingIntent =
                PendingIntent.getActivity(
                    context,
                    pushType.notifyId * 100 + DateUtils.getSecond(System.currentTimeMillis()) + Random(
                        0
                    ).nextInt(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            CustomApp.getFlavorCommon().setNotificationContent(builder,inPendingIntent)
        }

        // A button without its own PendingIntent falls back to the content intent and opens the
        // splash screen.
        notificationData.btnAction1?.let { action ->
            builder.addAction(
                NotificationCompat.Action.Builder(
                    null,
                    action.btn,
                    action.pendingIntent ?: pendingIntent
                ).build()
            )
        }

        notificationData.btnAction2?.let { action ->
            builder.addAction(
                NotificationCompat.Action.Builder(
                    null,
                    action.btn,
                    action.pendingIntent ?: pendingIntent
                ).build()
            )
        }

        // Removable notifications auto-cancel on tap; non-removable ones are ongoing instead.
        builder.setAutoCancel(canRemove)

        builder.setVisibility(Notification.VISIBILITY_PUBLIC)
        builder.setColor(ContextCompat.getColor(context, R.color.c5))
        builder.setOngoing(!canRemove)

        // Stored so a following postNotification can save this builder for the history group.
        currentBuilder = builder
        return builder.build()
    }

    /**
     * Label of a notification button and its optional own PendingIntent.
     */
    data class BtnAction(
        val btn: String,
        val pendingIntent: PendingIntent? = null
    )

    /**
     * Input for buildNotification: name, falling back to title, is the sender or title, and
     * content is required; icon -1 means none, cover is an optional image, and fullScreenActivity
     * is used only on a locked screen.
     */
    data class NotificationData(
        val name: String = "",
        val title: String = "",
        val content: String,
        val btnAction1: BtnAction? = null,
        val btnAction2: BtnAction? = null,
        val icon: Int = -1,
        val cover: Bitmap? = null,
        val fullScreenActivity: Class<out Activity>? = null
    )

    /**
     * Posts a push up to total times with interval seconds between posts; the first and last
     * rounds use primaryData and middle rounds use secondaryData, so total 3 gives primary,
     * secondary, primary.
     */
    suspend fun notifyRepeatedly(
        context: Application,
        type: PushType,
        primaryData: Notification,
        secondaryData: Notification,
        fd: Class<*>? = null,
        putInto: Bundle? = null,
        pairs: Map<String, String>? = null,
        shouldCancel: Boolean = true,
        shouldSave: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q,
        total: Int = 1,
        interval: Int = 1
    ) {
        for (i in 0 until total) {
            // Rounds are skipped while the app is in the foreground
            if (!CtxActivityManger.isForeground(false)) {
                val notification = if (i == 0 || i == total - 1) {
                    primaryData
                } else {
                    secondaryData
                }

                // Only the first round may report the push, so repeats do not count as new events.
                postNotification(context, type, notification, fd, pairs, shouldCancel && i == 0, shouldSave)

                delay(interval * 1000L)
            }
        }
    }
}
