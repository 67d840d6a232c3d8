/*
 * Decides whether the going-to-bed sleep alarm should ring and, when it does, plays the chosen
 * ringtone, optionally vibrates, and either opens the full-screen alarm screen or posts a
 * repeating notification. execute first asks the base class for permission, then checks the result
 * against the configured sleep clock time, the repeat days and a 30-minute window. A
 * "supplementary push" path is driven by lastWaitTime, a timestamp kept in MMKV. setWaitPushTime
 * starts that timer, a successful ring or clearSupplePush resets it, and both execute and
 * isExtraBlocked read it to relax or change their checks.
 */
package com.health.bloodsugar.notify.sleep.notify.impl

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.common.android.flowbus.postEvent
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.event.MainSwitch
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.notify.NotificationHelper
import com.health.bloodsugar.notify.NotifyService
import com.health.bloodsugar.notify.item.BaseNotification
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.InPushControl
import com.health.bloodsugar.notify.sleep.notify.Ploy
import com.health.bloodsugar.notify.sleep.notify.item.GoingToBedPush
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.sleep.alarm.AlarmAndSplashResource
import com.health.bloodsugar.ui.sleep.alarm.AlarmSoundPlay
import com.health.bloodsugar.ui.sleep.alarm.FullClockAlarmActivity
import com.health.bloodsugar.ui.sleep.alarm.SleepAlarmSettingActivity
import com.health.bloodsugar.ui.sleep.monitor.SleepMonitorActivity
import com.health.bloodsugar.ui.sleep.monitor.SleepMonitorController
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.applicationScope
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * A push strategy for PushType.SLEEP_GOINGTOBED; the tag only feeds getLogTag and the debug log in
 * showNotification.
 */
class GoingToBedImpl(
        private val tag: String = "InPushControl"
) : BaseImpl() {
    /**
     * Zero means no supplementary push is pending; any other value is the wall-clock moment
     * setWaitPushTime was last called. It is read from MMKV at construction so a pending
     * supplement survives a process restart.
     */
    private var lastWaitTime: Long = MMKVUtils.getLong(
            "GoingToBedImpl_wait_supplement",
            true
    )

    /**
     * Always allows the push here; all real gating happens in execute and isExtraBlocked.
     */
    override suspend fun canPushNow(): Boolean = true

    /**
     * Returns true in the first element only when the clock is enabled and the alarm actually
     * rang; every return path in this method sets the second element to false.
     */
    override suspend fun execute(
            source: PushSource,
            nowTime: Long,
            config: Ploy
    ): Pair<Boolean, Boolean> {
        // Only the first element of the base result is used as the enable flag; its second element
        // is ignored.
        val doExecute = super.execute(source, nowTime, config)
        val enableOrDisable = doExecute.first
        // Builds the supplement delay from the minute and second fields of sleepDelayTime, e.g. 5
        // minutes and 30 seconds give 300000 + 30000 = 330000 ms.
        val waitDuration = TimeUnit.MINUTES.toMillis(DateUtils.getMinute(CacheControl.sleepDelayTime).toLong())
                .plus(TimeUnit.SECONDS.toMillis(DateUtils.getSecond(CacheControl.sleepDelayTime).toLong()))
        // A supplement is due only when one is pending, at least waitDuration has passed since it
        // was stamped, and the base class also allowed the push. Because of that last condition
        // the branch below is entered only when enableOrDisable is true, and hasSupplePush then
        // just relaxes the per-day and 30-minute checks.
        val hasSupplePush = if (lastWaitTime != 0L) {
            //冷却补发,燃炉时间后，补发
            (System.currentTimeMillis() - lastWaitTime >= waitDuration) && enableOrDisable
        } else {
            false
        }
        if (enableOrDisable || hasSupplePush) {
            //如果亮着，不发
            if (SleepMonitorController.isSleepMonitorActive()) return false to false

            // Timestamp used to place today's alarm moment; the later checks read the clock again
            // on each comparison.
            val nowTimeMills = System.currentTimeMillis()
            //单次推送最长时间，超过则直接放弃
            val maxIntervalMills = TimeUnit.MINUTES.toMillis(30)
            // Holds the alarm moment saved by recordPush, so matching it against
            // thisAlarmStartTime detects that this day's alarm already rang.
            val lastPushTime = getLastPushTime(config.ployId)
            val alarmMin = DateUtils.getMinute(CacheControl.sleepClockTime)
            val alarmHour = DateUtils.getHourOfDay(Date(CacheControl.sleepClockTime))
            // The alarm moment for the day of nowTimeMills, at the hour and minute of
            // sleepClockTime. Example: alarm 22:30 and now 22:40 gives a 10-minute gap that passes
            // the 30-minute check; at 23:05 the 35-minute gap is rejected unless a supplement is
            // due.
            val thisAlarmStartTime = DateUtils.getTimeAtHourMinute(
                    nowTimeMills,
                    alarmHour, alarmMin, true,
                    0)
            //今日同一闹钟已经推送过，不再推送,补发除外
            if (thisAlarmStartTime == lastPushTime && !hasSupplePush) return false to false

            //从闹钟时刻到现在已经超过了30分钟
            if (System.currentTimeMillis() - thisAlarmStartTime > maxIntervalMills && !hasSupplePush) return false to false

            //当前时间还没到达阈值
            val alarmTime = thisAlarmStartTime
            // A negative gap means the alarm moment has not arrived yet; this check applies even
            // to supplementary pushes.
            if (System.currentTimeMillis() - alarmTime < 0) return false to false

            // With the sleep clock switched off nothing rings and the method returns false to
            // false.
            val clock = CacheControl.sleepClockEnabled
            if (clock) {
                if (!hasSupplePush) {
                    // An empty repeat list means every day; otherwise today's Calendar.DAY_OF_WEEK
                    // value (Sunday 1 to Saturday 7) must be in it. A supplementary push skips
                    // this check.
                    val repeatData = CacheControl.sleepRepeatDays
                    val weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
                    if (repeatData.isNotEmpty() && repeatData.indexOf(weekday) == -1) {
                        return false to false
                    }
                }

                // Stops any sound still playing so the new ringtone does not overlap it; the
                // ringtone is looked up by the stored id.
                AlarmSoundPlay.stopPlayback()
                val defaultRingtone = CacheControl.sleepRingtoneId
                AlarmSoundPlay.playSound(
                        CTX.getApp(),
                        AlarmAndSplashResource.findSound(defaultRingtone)?.url
                )
                // Rings or notifies and records the push; runBlocking makes its body finish on the
                // calling thread before the state reset below runs.
                fun showNotification(isStrategy: Boolean) {
                    runBlocking {
                        if (CacheControl.sleepVibration) {
                            AlarmSoundPlay.startVibration(CTX.getApp())
                        }
                        logDebugWithTag(
                                "${PushType.SLEEP_GOINGTOBED.name} push",
                                tag
                        )
                        //如果是前台，直接闹钟响起
                        if (CtxActivityManger.isForeground(true)) {
                            EventReport.logEvent(getPushType().reportName)
                            CtxActivityManger.getTopActivity()?.let {
                                FullClockAlarmActivity.start(
                                        it,
                                        SleepAlarmSettingActivity.ClockType.Sleep
                                )
                            }
                            recordPush(config.ployId, thisAlarmStartTime)
                        } else {
                            //如果非前台，发提醒
                            if (CustomApp.getFlavorCommon().isPushEnabled(getPushType())) {
                                // Chooses the button label template: with a non-zero second field
                                // both minutes and seconds are filled in, otherwise only minutes.
                                // A 5-minute, 0-second delay uses the second template with "5".
                                val clockDesc =
                                        if (DateUtils.getSecond(CacheControl.sleepDelayTime) > 0) {
                                            String.format(
                                                    CTX.getApp()
                                                            .getString(
                                                                    R.string.App_FullClock_DelayTime_Desc
                                                            ),
                                                    DateUtils.getMinute(CacheControl.sleepDelayTime)
                                                            .toString(),
                                                    DateUtils.getSecond(CacheControl.sleepDelayTime).toString()
                                            )
                                        } else {
                                            String.format(
                                                    CTX.getApp()
                                                            .getString(
                                                                    R.string.App_FullClock_DelayTime_Desc2
                                                            ),
                                                    DateUtils
                                                            .getMinute(CacheControl.sleepDelayTime)
                                                            .toString()
                                            )
                                        }
                                // The first button starts NotifyService with key_action 4 through
                                // a PendingIntent. Its request code is the current epoch seconds
                                // cut to an int, so each build uses a fresh code. The second
                                // button reuses the title text with no intent, and
                                // FullClockAlarmActivity is set as the full-screen target.
                                val notificationData = NotificationHelper
                                        .NotificationData(
                                                CTX.getApp()
                                                        .getString(
                                                                R.string.App_Sleep_Content76
                                                        ),
                                                "",
                                                CTX.getApp()
                                                        .getString(
                                                                R.string.App_Alarm_Clock1
                                                        ),
                                                btnAction1 =
                                                NotificationHelper
                                                        .BtnAction(
                                                                clockDesc,
                                                                PendingIntent.getService(
                                                                        CTX.getApp(),
                                                                        (System.currentTimeMillis() / 1000).toInt(),
                                                                        Intent(
                                                                                CTX.getApp(),
                                                                                NotifyService::class.java
                                                                        ).apply {
                                                                            putExtra("key_action", 4)
                                                                        },
                                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                                                                            PendingIntent.FLAG_IMMUTABLE
                                                                        else
                                                                            PendingIntent.FLAG_UPDATE_CURRENT
                                                                )
                                                        ),

                                                btnAction2 =
                                                NotificationHelper
                                                        .BtnAction(
                                                                CTX.getApp()
                                                                        .getString(
                                                                                R.string.App_Sleep_Content76
                                                                        ),

                                                                null),

                                                icon = R.drawable.push_icon_sleep,
                                                fullScreenActivity =
                                                FullClockAlarmActivity::class.java)
                                // Stores the built notification in the inherited field, which
                                // sendNotification then posts. notifyRepeatedly uses it again
                                // (hence the non-null assertion) together with a second copy built
                                // for the other channel key.
                                notification = NotificationHelper
                                        .buildNotification(
                                                context = CTX.getApp(),
                                                pushType = getPushType(),
                                                notificationData = notificationData,
                                                channelId = buildNotifyKey(false, true)
                                        )
                                sendNotification(config, true, true)

                                NotificationHelper.notifyRepeatedly(
                                        CTX.getApp(),
                                        getPushType(),
                                        notification!!,
                                        NotificationHelper.buildNotification(
                                                context = CTX.getApp(),
                                                pushType = getPushType(),
                                                notificationData = notificationData,
                                                channelId = buildNotifyKey(true, true)
                                        ),
                                        fd =
                                        FullClockAlarmActivity::class.java
                                )
                            } else {
                                GoingToBedPush(CTX.getApp()).showNotification(
                                        pushType = getPushType(),
                                        source = source,
                                        channelId = buildNotifyKey(false, true),
                                        hangStyle = config.suspended == 1
                                )
                            }
                            recordPush(config.ployId, thisAlarmStartTime)
                        }
                    }
                }
                // Takes the wake lock before showing the alarm so the device stays awake while it
                // starts.
                AlarmSoundPlay.acquireWakeLock()

                // Runs on the main dispatcher because showNotification may start an activity.
                withContext(Dispatchers.Main) { showNotification(true) }
                //最后复原
                lastWaitTime = 0L
                MMKVUtils.putLong(
                        lastWaitTime,
                        "GoingToBedImpl_wait_supplement",
                        true
                )
                super.setWaitPushTime(0L)
            } else {
                return false to false
            }
            return true to false
        }

        return false to false
    }

    /**
     * Drops a pending supplement without ringing, with the same three-part reset that execute
     * performs after a successful ring.
     */
    override fun clearSupplePush() {
        super.clearSupplePush()
        logDebugWithTag(
                "clearWait10 ${PushType.SLEEP_GOINGTOBED.name}",
                "InPushControl"
        )
        lastWaitTime = 0L
        MMKVUtils.putLong(lastWaitTime, "GoingToBedImpl_wait_supplement", true)
        //句柄补发重置
        super.setWaitPushTime(0L)
    }

    /**
     * Returns false when a supplement is still inside its cooling window, or when this is an
     * unlock event handled within one minute of nowTime. It returns true in every other case.
     */
    override fun isExtraBlocked(
            pushSource: PushSource,
            config: Ploy,
            nowTime: Long
    ): Boolean {
        // Cooling length built from the minute and second fields of the base wait time, in the
        // same way waitDuration is built in execute.
        val coolingTime = TimeUnit.MINUTES.toMillis(
                DateUtils.getMinute(getWaitPushTime()).toLong()
        )
                .plus(
                        TimeUnit.SECONDS.toMillis(
                                DateUtils.getSecond(getWaitPushTime()).toLong()
                        )
                )
        // True while less than coolingTime has passed since setWaitPushTime stamped lastWaitTime;
        // it is always false when no supplement is pending.
        val isSupplementarySending =
                if (lastWaitTime != 0L) {
                    (System.currentTimeMillis() - lastWaitTime) < (coolingTime)
                } else {
                    false
                }
        //一分钟内解锁不触发
        if (pushSource == PushSource.ActionUnlock) {
            // Compares the clock now with the nowTime passed in, so an unlock event handled within
            // 60000 ms returns false before the supplement check is reached.
            if (System.currentTimeMillis() - nowTime <= TimeUnit.MINUTES.toMillis(
                            1
                    )
            ) {
                return false
            }
        }
        //[补发]最高优先级
        return !isSupplementarySending
    }

    override fun getPushType(): PushType = PushType.SLEEP_GOINGTOBED

    /**
     * Besides storing the wait time in the base class, stamps lastWaitTime with the current time
     * and persists it. This starts the windows that execute (at least waitDuration) and
     * isExtraBlocked (less than coolingTime) measure from.
     */
    override fun setWaitPushTime(waitPushTime: Long) {
        super.setWaitPushTime(waitPushTime)
        logDebugWithTag(
                "setWaitDuration ${PushType.SLEEP_GOINGTOBED.name}",
                "InPushControl"
        )
        lastWaitTime = System.currentTimeMillis()
        MMKVUtils.putLong(lastWaitTime, "GoingToBedImpl_wait_supplement", true)
    }

    /**
     * The "Lock_Set" style opens the sleep alarm settings when a top activity exists and reports
     * the click as handled either way. Any other style switches the main screen to the home tab.
     * On Android Q and later it also opens the sleep monitor and returns true; below Q it returns
     * false.
     */
    override fun onIntentClick(intent: Intent): Boolean {
        super.onIntentClick(intent)
        val activity = CtxActivityManger.getTopActivity()
        when (intent.getStringExtra("Style")) {
            "Lock_Set" -> {
                if (activity != null) {
                    SleepAlarmSettingActivity.start(
                            activity,
                            SleepAlarmSettingActivity.ClockType.Sleep
                    )
                }
                return true
            }

            else -> {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Runs on the main dispatcher after this method has returned true, so the
                    // screen change happens asynchronously.
                    applicationScope.launch(Dispatchers.Main) {
                        postEvent(
                                MainSwitch(
                                        R.id.navigation_home,
                                        null
                                )
                        )
                        // Reads the top activity again when the coroutine runs instead of using
                        // the one captured before the launch; the sleep monitor starts only if it
                        // is an AppCompatActivity.
                        if (CtxActivityManger.getTopActivity() is AppCompatActivity) {
                            SleepMonitorActivity.start(
                                    CtxActivityManger.getTopActivity() as AppCompatActivity,
                                    SleepMonitorActivity.OpenFrom.Push
                            )
                        }
                    }
                    true
                } else {
                    postEvent(
                            MainSwitch(
                                    R.id.navigation_home,
                                    null
                            )
                    )
                    false
                }
            }
        }
    }

    override fun getLogTag(): String = tag
}
