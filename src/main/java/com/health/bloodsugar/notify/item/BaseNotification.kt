/*
 * Builds custom-layout notifications and posts them, with subclasses supplying the RemoteViews and
 * extras. buildNotification picks which views go into the collapsed, expanded and heads-up slots
 * by ROM and API level, then wraps the extras in a tap intent to SplashActivity. It decides from a
 * fixed id list, a flag or remote config whether to attach a hang (full-screen style) intent. It
 * lets the subclass adjust the builder last. showNotification builds one or two variants and posts
 * them repeatedly under one id from a coroutine, skipping every post while the app is in the
 * foreground.
 */
package com.health.bloodsugar.notify.item

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RomUtils
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.notify.NotificationHelper
import com.health.bloodsugar.notify.NotificationUtils
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.track.FirebaseHelper
import com.health.bloodsugar.ui.splash.SplashActivity
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.DeviceUtils
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.appScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

abstract class BaseNotification(private val context: Context) {
    /**
     * Notify ids whose pushes always take the hang path, whatever the remote config says.
     */
    val hangMap by lazy {
        arrayListOf(
            PushType.MeasureSugar.notifyId, PushType.MeasurePressure.notifyId, PushType.MeasureHearRate.notifyId
                , PushType.Weather.notifyId
        )

    }
    /**
     * A non-null activity is opened by the hang intent while the screen is locked. It also forces
     * the hang path even when config says not to hang.
     */
    open fun getTargetActivity(): Class<out Activity>? = null
    /**
     * Returns the extras Bundle together with the built notification. createContentIntent adds
     * key_type, key_pairs and Style to that same Bundle object, so the returned Bundle carries
     * them too.
     */
    fun buildNotification(
        pushType: PushType,
        autoCancel: Boolean,
        channelId: String = "10000",
        hangStyle: Boolean? = null,
    ): Pair<Bundle, Notification> {
        val normal = createNormalView()
        // The small view is used on the ROM of Xiaomi or below API 29; API 31+ gets
        // the big view, and 29–30 reuse the normal one.
        val small = if (RomUtils.isXiaomi() || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            createSmallView()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                createBigView()
            } else {
                normal
            }
        }
        // Heads-up content is built only on API 31+. Below that it stays null, so the else branch
        // lays the views out.
        val headsUp = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            createHeadsUpView()
        } else {
            null
        }
        val extra = createExtras()
        val notificationBuilder = NotificationCompat.Builder(context, channelId).apply {
            priority = NotificationCompat.PRIORITY_HIGH
            // 显示状态信息的时间
            setShowWhen(true)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setCategory(NotificationCompat.CATEGORY_MESSAGE)
            setSmallIcon(R.drawable.icon)
            setColor(ContextCompat.getColor(context, R.color.c5))
            setAutoCancel(autoCancel)
            setDefaults(Notification.DEFAULT_ALL)
            setContentText(CTX.appContext().getString(R.string.app_name))
            setOngoing(!autoCancel)
            // The group key includes the current time, so each built notification gets its own
            // group.
            setGroup("item_${System.currentTimeMillis()}")
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && headsUp != null) {
                setCustomHeadsUpContentView(headsUp)
                // On API 31+ the heads-up layout doubles as the collapsed view, and the "small"
                // slot, which is the big view unless on a Xiaomi ROM, becomes the expanded view.
                setCustomContentView(headsUp)
                setCustomBigContentView(small)
            }else{
                setCustomContentView(small)
                setCustomBigContentView(normal)
            }
            setContentIntent(
                createContentIntent(
                    context, pushType, pushType.notifyId, extra, channelId
                )
            )
            // 不在常驻悬挂列表且未强制悬挂时，由远程配置决定是否悬挂
            var hang = true
            // hangStyle false acts like null here. For example, with config "A,B" and reportName
            // "B", hang stays true, while "C" turns it off.
            if (hangMap.indexOf(pushType.notifyId) == -1 && hangStyle != true) {
                val name = pushType.reportName
                val configs = FirebaseHelper.getConfigString("not_lock_hang")
                logDebugWithTag("not_lock_hang $configs" + "   current:" + name, "FirebaseHelper")
                if (!configs.split(",").contains(name)) {
                    hang = false
                }
            }
            val targetActivity = getTargetActivity()
            if (hang || (targetActivity != null && DeviceUtils.isScreenLocked(context))) {
                // The target activity is used only while the screen is locked. Otherwise an empty
                // Intent is wrapped.
                val intent = if (targetActivity != null && DeviceUtils.isScreenLocked(
                        context
                    )
                ) {
                    Intent(context, targetActivity).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // This runs after createContentIntent has filled the Bundle, so the target
                        // activity also receives key_type, key_pairs and Style.
                        extra?.let {
                            putExtras(extra)
                        }
                    }
                } else {
                    Intent()
                }
                // The request code is the value of DateUtils.getSecond plus notifyId*100 plus a
                // value from a Random seeded with 0. For example, second 30 and id 5 give 530
                // before that term.
                val pendingHang = PendingIntent.getActivity(
                    context,
                    DateUtils.getSecond(System.currentTimeMillis()) + pushType.notifyId * 100 + Random(
                        0
                    ).nextInt(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                CustomApp.flavorCommon.setNotificationContent(
                    builder = this, intent = pendingHang
                )
            }
            // Runs after every setting above, so a subclass override wins over them.
            customizeBuilder(this)
        }
        val notification = notificationBuilder.build()
        return Pair(extra, notification)
    }

    open fun customizeBuilder(builder: NotificationCompat.Builder) {
        // 可以在子类中重写此方法来添加额外的配置
    }

    abstract fun createBigView(): RemoteViews
    abstract fun createSmallView(): RemoteViews
    abstract fun createHeadsUpView(): RemoteViews

    abstract fun createNormalView(): RemoteViews
    abstract fun createExtras(): Bundle

    /**
     * count is how many posts are made and delay is the pause in seconds between them. The
     * variants are built once, up front, and reused on every iteration.
     */
    fun showNotification(
        pushType: PushType,
        source: PushSource,
        channelId: String = "10000",
        channelId2: String? = null,
        showLog: Boolean = true,
        hangStyle: Boolean? = null,
        count: Int = 1,
        delay: Int = 1,
        onComplete: () -> Unit = {}
    ) {
        val (extra1, ntf1) = buildNotification(pushType, true, channelId, hangStyle = hangStyle)
        // A second variant is built only for a distinct second channel, and always without forced
        // hanging. Otherwise the first is reused.
        val (_, ntf2) = if (channelId2 != null && channelId2 != channelId) {
            buildNotification(pushType, true, channelId2, hangStyle = null)
        } else {
            Pair(extra1, ntf1)
        }
        appScope.launch(Dispatchers.Main) {
            for (i in 0..<count) {
                // While the app is in the foreground, the iteration posts nothing and skips its
                // delay too.
                if (!CtxActivityManger.isForeground(false)) {
                    // With count 3 the order is ntf1, ntf2, ntf1. With count 1 only ntf1 is used.
                    val chosenRes = if (i == 0 || i == count - 1) ntf1 else ntf2
                    if (NotificationUtils.areNotificationsOn(context)) {
                        val reportName = if (TextUtils.isEmpty(pushType.reportName)) pushType.name else pushType.reportName
                        // Only the first iteration reports, and only if notifications are enabled,
                        // so a blocked first post sends no event.
                        if ((i == 0) && showLog) {
                            // 推送样式：锁屏 / 系统 / 自定义
                            val eventName = when {
                                DeviceUtils.isScreenLocked(context) -> "LockScreen"
                                CustomApp.flavorCommon.isPushEnabled(pushType) -> "System"
                                else -> "Custom"
                            }
                            val params = HashMap<String, String>()
                            params["Style"] = eventName
                            EventReport.logEvent(reportName, params)
                        }

                        val notificationManager =
                            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        // Every post uses notifyId*1000 as its id, so each repeat replaces the
                        // previous notification.
                        val id = pushType.notifyId * 1000
                        notificationManager.notify(
                            id, chosenRes
                        )
                    }
                    delay(delay * 1000L)
                }
            }
            // Called after the loop even when nothing was posted.
            onComplete.invoke()
        }
    }

    companion object {
        /**
         * The tap intent reuses the task where possible and carries the push context that
         * SplashActivity is given.
         */
        fun createContentIntent(
            context: Context,
            pushType: PushType,
            notifyId: Int,
            bundle: Bundle?,
            channelId: String
        ): PendingIntent? {
            val intent = Intent(context, SplashActivity::class.java).apply {
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            // A non-null bundle is modified in place rather than copied.
            val extras = bundle ?: Bundle()
            extras.putInt("key_type", pushType.notifyId)
            // Default push params are added only when the subclass did not supply its own pairs.
            if (extras.getString("key_pairs") == null) {
                extras.putString(
                    "key_pairs",
                    GsonUtils.getGson().toJson(NotificationHelper.buildPushParams(pushType))
                )
            }
            // Channel "10002" is tagged as the resident style. Every other channel is tagged
            // "Normal".
            extras.putString("Style", if (channelId == "10002") "Resident" else "Normal")
            logDebugWithTag("getContentIntent " + extras, "BooldLog")
            intent.putExtras(extras)
            var notificationId = DateUtils.getSecond(
                System.currentTimeMillis()
            ) + (notifyId * 100)
            notificationId += Random(0).nextInt()
            // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent that has the
            // same request code and an equivalent intent.
            val pendingIntentCompat = PendingIntent.getActivity(
                context,
                notificationId,
                intent,
                // Android 12（API 31及以上）必须指定可变性标志
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                // 解决方案：使用 FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                else PendingIntent.FLAG_UPDATE_CURRENT
            );
            return pendingIntentCompat
        }
    }
}
