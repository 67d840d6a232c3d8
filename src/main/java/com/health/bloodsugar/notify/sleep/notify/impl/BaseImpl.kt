/*
 * Decides whether a push of one type may be shown now, and keeps the per-type timing state in MMKV
 * that those decisions read. Subclasses override the open hooks (getPushType, canPushNow,
 * isExtraBlocked, getLogTag), and execute runs a fixed chain of gates that returns at the first
 * failure with a pair of shown and drop-from-queue flags. Last-push, last-click, wait and
 * supplementary-mute values are stored under keys built from the push type. getLastPushTime only
 * sees what recordPush wrote. The supplementary path reposts an unclicked push quietly on a
 * low-importance channel and uses its own flag and timestamp to space these reposts.
 */
package com.health.bloodsugar.notify.sleep.notify.impl

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.GsonUtils
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.notify.NotificationHelper
import com.health.bloodsugar.notify.NotificationUtils
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.InPushControl
import com.health.bloodsugar.notify.sleep.notify.Ploy
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.DeviceUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.logDebugWithTag
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Default tag; subclasses can return their own from getLogTag.
 */
private const val LOG_TAG = "InPushControl"

/**
 * Prefix completed with the push type name and ploy id, so each type and ploy keeps its own
 * last-push time.
 */
private const val LAST_PUSH_TIME = "Push_last_push_time_"

private const val WAIT_PUSH_TIME = "Push_wait_push_time_"

private const val LAST_CLICK_PUSH_TIME = "Push_last_click_push_time_"

/**
 * Completed with reportName rather than name; records whether the screen was locked at the last
 * recordPush.
 */
private const val LAST_PUSH_SCREEN = "Push_last_push_screen"

private const val WAIT_SUPPLE_MUTE = "Push_Wait_Supple_Mute_"

/**
 * Minutes; with SUPPLE_MUTE_MAX this bounds isSuppleMuteWindow to pushes between 1 (inclusive) and
 * 10 (exclusive) minutes old.
 */
private const val SUPPLE_MUTE_MIN = 1

private const val SUPPLE_MUTE_MAX = 10;

private const val LAST_SUPPLE_TIME = "Push_last_supple_time"

/**
 * Minutes that must pass after the last supplementary stamp before shouldSupplePush allows
 * another.
 */
private const val SUPPLE_OFFSET_TIME = 3

/**
 * With no overrides it reports PushType.None, never shows while the app is in the foreground, and
 * treats any short cross-type gap as blocking.
 */
open class BaseImpl : IPush {

    /**
     * Gates run in order and the first failure returns; the second flag tells the caller to drop
     * the item rather than retry it. lastPushTime is the last push of any type and feeds the
     * cross-type gap.
     */
    override  suspend fun execute(pushSource: PushSource, lastPushTime: Long, ployInfo: Ploy) : Pair<Boolean /*success*/, Boolean/*remove from queue*/>{
        val needTime = System.currentTimeMillis()
        //过滤VIP用户
        if (!ployInfo.active) {
            // Only inactive ploys are skipped for VIP users, and such items are dropped from the
            // queue.
            if (UserControl.isVip()) {
                logDebugWithTag("VIP 用户不在推送 ${getPushType().name}", getLogTag())
                return Pair(false, true)
            }
        }
        //前台状态过滤
        val show = canPushNow()
        // canPushNow is false by default, so a base type is held back whenever the app is in the
        // foreground.
        if (!show) {
            if (CtxActivityManger.isForeground(false)) {
                logDebugWithTag("在前台不显示通知 ${getPushType().name}", getLogTag())
                return Pair(false, false)
            }
        }
        // With notifications off, only a type that may show in the foreground gets through, and
        // only while the app is in the foreground.
        if (!isPushEnable()) {
            val fore = canPushNow() && CtxActivityManger.isForeground(false)
            if (!fore) {
                logDebugWithTag("没有开启推送权限 ${getPushType().name}", getLogTag())
                return Pair(false, false)
            }
        }
        //首日不弹框
        if (ployInfo.priority == 0) {
            val installTimStamp = CustomApp.getFirstInstallTime()
            if (DateUtils.isSameDay(needTime, installTimStamp)) {
                logDebugWithTag("首日不做推送 ${getPushType().name}", getLogTag())
                return Pair(false, false)
            }
        }
        //屏幕状态不对
        val screenOk = when (ployInfo.screenStatus) {
            PushSource.ALL -> {
                true
            }

            PushSource.StatusLock -> {
                DeviceUtils.isScreenLocked(CTX.getApplication())
            }

            PushSource.StatusLight -> {
                val powerManager =
                    CTX.getApplication().getSystemService(Context.POWER_SERVICE) as PowerManager
                powerManager.isScreenOn && !DeviceUtils.isScreenLocked(CTX.getApplication())
            }

            PushSource.ActionScreenOn -> {
                pushSource == PushSource.ActionScreenOn
            }

            PushSource.ActionUnlock -> {
                ployInfo.screenStatus == PushSource.ActionUnlock && pushSource == PushSource.ActionUnlock
            }

            else -> {
                false
            }
        }
        if (!screenOk) {
            logDebugWithTag("屏幕状态不符合 ${getPushType().name}", getLogTag())
            return Pair(false, false)
        }
        //不在时间段判断
        var endTime = 0L
        // Times are hour:minute strings turned into timestamps for today; a start of "0" or a
        // going-to-bed type skips the window. Example: 21:00–23:00 passes at 22:30 and fails at
        // 23:00, since the end is exclusive.
        if (!isGoingToBed() && ployInfo.startTime != "0") {
            val spiltFrom = ployInfo.startTime.split(":")
            val split = ployInfo.endTime.split(":")

            val startTime = DateUtils.getTimeAtHour24(
                needTime,
                spiltFrom[0].toInt(),
                spiltFrom[1].toInt()
            )
            endTime = DateUtils.getTimeAtHourMinute(
                needTime,
                split.get(0).toInt(),
                split.get(1).toInt(),
                true,
                0
            )

            if (needTime < startTime || needTime >= endTime) {
                logDebugWithTag("不在推送时间范围 ${getPushType().name}", getLogTag())
                return Pair(false, false)
            }
        }
        //同类型 推送间隔
        val lastPush = getLastPushTime(ployInfo.ployId)
        // Clamped at 0, so a stored time in the future counts as no gap. Example: 30 minute
        // interval, last push 10 minutes ago, 10 < 30, rejected.
        val needTypeLastTimeSpacing = max(needTime - lastPush, 0L)
        val sameTypeInterval = ployInfo.sameTypeInterval
        if (needTypeLastTimeSpacing < TimeUnit.MINUTES.toMillis(sameTypeInterval.toLong())) {
            logDebugWithTag(
                "同类拒上次显示 ${getPushType().name} 不足${sameTypeInterval} 分钟",
                getLogTag()
            )
            // If waiting the full interval would pass the window end, the item is dropped instead
            // of retried. Example: now 22:45, interval 30 minutes, end 23:00, 23:15 > 23:00,
            // dropped.
            if (needTime + TimeUnit.MINUTES.toMillis(sameTypeInterval.toLong()) > endTime) {
                logDebugWithTag("同类间隔时间已经超过 配置的显示范围，可从队列移除", getLogTag())
                return Pair(false, true)
            }
            return Pair(false, false)
        }
        //跨类型之间的间隔
        val lastPushTimeSpacing = max(needTime - lastPushTime, 0L)
        val crossTypeMillis = TimeUnit.MINUTES.toMillis(ployInfo.crossTypeInterval.toLong())
        // Subclasses can let a push through despite a short cross-type gap by returning false from
        // isExtraBlocked.
        if (lastPushTimeSpacing < crossTypeMillis) {
            if (isExtraBlocked(pushSource, ployInfo, lastPushTime)) {
                val minuteTime = crossTypeMillis / TimeUnit.MINUTES.toMillis(1)
                // Remaining minutes, only for the log; a 60 minute interval with 45 minutes
                // elapsed gives 15.0.
                val pair =
                    (crossTypeMillis - lastPushTimeSpacing).toFloat() / TimeUnit.MINUTES.toMillis(1)
                logDebugWithTag("不足间隔时长${minuteTime} 还差${pair}分钟 ${getPushType().name}", getLogTag())
                return Pair(false, false)
            }
        }

        //距离上一次act间隔时间
        if (ployInfo.retryCount != 0) {
            val lastTimeSpacing = needTime - InPushControl.lastActivityTime
            val retryCount = TimeUnit.MINUTES.toMillis(ployInfo.retryCount.toLong())
            if (lastTimeSpacing < retryCount) {
                val minuteTime = retryCount / TimeUnit.MINUTES.toMillis(1)
                val pair =
                    (retryCount - lastTimeSpacing).toFloat() / TimeUnit.MINUTES.toMillis(1)
                logDebugWithTag("距离上一个act不足间隔时长${minuteTime} 还差${pair}分钟 ${getPushType().name}", getLogTag())
                return Pair(false, false)
            }
        }

        // Creates the high-importance vibrating channel; this method writes no last-push time, so
        // the same-type gap only sees what recordPush stored.
        sendNotification(ployInfo, false, true)
        return Pair(true, false)
    }

    /**
     * Default blocks every push inside the cross-type gap.
     */
    open fun isExtraBlocked(pushSource: PushSource, ployInfo: Ploy, pushTime: Long): Boolean {
        return true
    }

    /**
     * True lets a push show while the app is in the foreground, and lets it past the
     * disabled-notifications gate only in that state.
     */
    open suspend fun canPushNow(): Boolean {
        return false
    }

    open fun getLogTag(): String {
        return LOG_TAG
    }

    // 通知总开关已开，且当前类型的通道未被关闭
    private fun isPushEnable(): Boolean {
        // Channels are matched by name against the push type name, which is the name
        // sendNotification gives its channel; other disabled channels do not block this type.
        val particularName = getPushType().name
        val notificationManagerCompat = NotificationManagerCompat.from(CTX.getApplication())
        if (notificationManagerCompat.areNotificationsEnabled()) {
            var hasOpen = true
            val notificationChannels = notificationManagerCompat.notificationChannels
            val iterator = notificationChannels.iterator()
            while (iterator.hasNext()) {
                val channel = iterator.next()
                if (channel.importance == NotificationManager.IMPORTANCE_NONE && channel.name == particularName) {
                    hasOpen = false
                    break
                }
            }
            return hasOpen
        }
        return false
    }

    open fun getPushType(): PushType {
        return PushType.None
    }

    /**
     * True only for GoingToBedImpl instances, which skip the time window in execute.
     */
    open fun isGoingToBed(): Boolean {
        return this is GoingToBedImpl
    }

    /**
     * 上次补发至今 XX分钟
     * 当前不是锁屏状态
     * 当期批次时间配置了补发逻辑
     */
    fun shouldSupplePush(ployInfo: Ploy): Boolean {
        var shouldSupple = false
        // A push counts as unclicked when its stored time is later than the last click time.
        val lastWindowPushSuccess = getLastClickTime() < getLastPushTime(ployInfo.ployId)
        // The stored flag is true only if the screen was locked when recordPush ran.
        if (lastWindowPushSuccess && MMKVUtils.getBoolean(LAST_PUSH_SCREEN + getPushType().reportName, false, true)) {
            val lastPowerSendTime = getLastPushTime(ployInfo.ployId)
            val landScreenPushTime = CacheControl.openAppTime

            // Requires the last push to be newer than CacheControl.openAppTime and the screen to
            // be unlocked now.
            if (lastPowerSendTime > landScreenPushTime && !DeviceUtils.isScreenLocked(CTX.getApplication())) {
                val lastSuppleTime = System.currentTimeMillis() - MMKVUtils.getLong(LAST_SUPPLE_TIME, true)
                // More than SUPPLE_OFFSET_TIME minutes since the last supplementary stamp; after
                // clearSupplePush that stamp is 0, so this holds.
                if (lastSuppleTime > TimeUnit.MINUTES.toMillis(SUPPLE_OFFSET_TIME.toLong())) {
                    shouldSupple = CustomApp.getFlavorCommon().isPushEnabled(getPushType())
                }
            }
        }
        return shouldSupple
    }

    open fun setWaitPushTime(time: Long) {
        MMKVUtils.putLong(time, WAIT_PUSH_TIME + getPushType().name, true)
    }

    /**
     * 设置补发静音标记
     * open：同时记录本次补发时间
     */
    fun setSuppleMute(open: Boolean) {
        // Only turning the flag on stamps the time, so the spacing in shouldSupplePush counts from
        // when it was armed.
        if (open) {
            MMKVUtils.putLong(System.currentTimeMillis(), LAST_SUPPLE_TIME, true)
        }
        MMKVUtils.putBoolean(WAIT_SUPPLE_MUTE + getPushType().reportName, open, true)
    }

    /**
     * Resets the flag, the supplementary stamp and the wait time together.
     */
    open fun clearSupplePush() {
        setSuppleMute(false)
        MMKVUtils.putLong(0L, LAST_SUPPLE_TIME, true)
        setWaitPushTime(0)
    }

    fun getLastClickTime(): Long {
        return MMKVUtils.getLong(LAST_CLICK_PUSH_TIME + getPushType().name, true)
    }

    open fun onIntentClick(intent: Intent): Boolean {
        logDebugWithTag("点击了->${getPushType().name}", getLogTag())
        return false
    }

    fun getLastPushTime(ployId: Int): Long {
        // Keys are per type name and ploy id; ploy 2 and ploy 3 of one type keep separate times.
        return MMKVUtils.getLong(LAST_PUSH_TIME + getPushType().name + "_" + ployId, true)
    }

    /**
     * Also stores the current lock state for shouldSupplePush, so the flag reflects the screen at
     * the moment this is called.
     */
    fun recordPush(ployId: Int, pushTime: Long) {
        MMKVUtils.putLong(pushTime, LAST_PUSH_TIME + getPushType().name + "_" + ployId, true)
        MMKVUtils.putBoolean(
            LAST_PUSH_SCREEN + getPushType().reportName,
            DeviceUtils.isScreenLocked(CTX.getApplication()),
            true
        )
    }

    fun isSuppleMuteWindow(ployInfo: Ploy): Boolean {
        // Example: with the flag set, a last push 5 minutes ago and an unlocked screen give true;
        // 12 minutes ago or 30 seconds ago give false.
        val timeSpacing = System.currentTimeMillis() - getLastPushTime(ployInfo.ployId)
        return MMKVUtils.getBoolean(
            WAIT_SUPPLE_MUTE + getPushType().reportName,
            false,
            true
        ) && timeSpacing < TimeUnit.MINUTES.toMillis(SUPPLE_MUTE_MAX.toLong())
                && timeSpacing >= TimeUnit.MINUTES.toMillis(SUPPLE_MUTE_MIN.toLong())
                && !DeviceUtils.isScreenLocked(CTX.getApplication())
    }

    fun getWaitPushTime(): Long {
        val key = WAIT_PUSH_TIME + getPushType().name
        return MMKVUtils.getLong(key, true)
    }

    /**
     * Holds the last notification built by sendSystemMuteNotification.
     */
    var notification: Notification? = null

    /**
     * 上次推送未被点击且应用不在前台时，通过低重要性通道补发一条静音通知
     */
    fun sendSystemMuteNotification(ployInfo: Ploy, notificationData: NotificationHelper.NotificationData) {
        val lastWindowPushSuccess = getLastClickTime() < getLastPushTime(ployInfo.ployId)
        // Fires only for an unclicked push while the app is in the background; clearing the flag
        // first makes isSuppleMuteWindow false from then on.
        if (lastWindowPushSuccess && !CtxActivityManger.isAppForeground()) {
            setSuppleMute(false)
            // Gives name_id_notifyId_Mute_low, a channel separate from the high-importance ones,
            // since a channel's importance is fixed once created.
            val mCurrentPushChannelId = buildNotifyKey(true, false) + "_low"
            NotificationUtils.createChannel(
                CTX.getApplication(),
                mCurrentPushChannelId,
                getPushType().reportName,
                NotificationManager.IMPORTANCE_LOW,
                false,
                false,
                true,
                true
            )
            val bundle = Bundle()
            val keyPair = hashMapOf("Style" to "SystemMute")
            // The style marker travels both as JSON in the bundle and as the pairs passed to
            // postNotification.
            bundle.putString("key_pairs", GsonUtils.getGson().toJson(keyPair))
            notification = NotificationHelper.buildNotification(
                CTX.getApplication(),
                getPushType(),
                notificationData, bundle, channelId = mCurrentPushChannelId
            )
            // Cancels the notification under notifyId times 1000 before posting; notifyId 3
            // cancels id 3000.
            NotificationManagerCompat.from(CTX.getApplication())
                .cancel(getPushType().notifyId * 1000)
            NotificationHelper.postNotification(
                CTX.getApplication(),
                getPushType(),
                notification!!,
                pairs = keyPair)
        }
    }

    /**
     * Only creates the channel under the key from buildNotifyKey; nothing is posted here.
     */
    fun sendNotification(ployInfo: Ploy, mute: Boolean, vibration: Boolean) {
        // 以高重要性创建通知通道
        val notifyKey: String = buildNotifyKey(mute, vibration)
        NotificationUtils.createChannel(
            CTX.getApplication(),
            notifyKey,
            getPushType().name,
            NotificationManager.IMPORTANCE_HIGH,
            mute,
            vibration,
            true,
            true
        )
    }

    /**
     * Example for a type X with notifyId 5: (false, any) gives X_id_5, (true, true) gives
     * X_id_5_Mute_Vibration, and (true, false) gives X_id_5_Mute.
     */
    fun buildNotifyKey(mute: Boolean, vibration: Boolean = false): String {
        return if (!mute || vibration) {
            if (vibration && mute) {
                getPushType().name + "_id_" + getPushType().notifyId + "_Mute_Vibration"
            } else {
                getPushType().name + "_id_" + getPushType().notifyId
            }
        } else {
            getPushType().name + "_id_" + getPushType().notifyId + "_Mute"
        }
    }

    companion object {
        /**
         * Same key as the channel execute creates, since (false, true) yields the plain
         * name_id_notifyId form.
         */
        fun getNotifyTag(pushManager: BaseImpl): String {
            return pushManager.buildNotifyKey(false, true)
        }
    }
}
