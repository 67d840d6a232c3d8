/*
 * Runs a sleep-monitoring session. refreshMonitor either ends the session, or, once
 * activity-recognition permission is granted, subscribes to sleep segment updates and restarts a
 * per-minute timer. Both refreshMonitor and each timer tick call isInSleepWindow to decide whether
 * the wake-up alarm day has come, and if so, recordEnd closes the session. Shared state lives in
 * CacheControl (running flag, start time, current entity id, alarm settings) and is mirrored to
 * MMKV.
 */
package com.health.bloodsugar.ui.sleep.monitor

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.util.Log

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.SleepClassifyEvent
import com.google.android.gms.location.SleepSegmentRequest
import com.health.bloodsugar.CTX
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepNewTagRecordEntity
import com.health.bloodsugar.event.SleepEvent
import com.health.bloodsugar.event.SleepTimerEvent
import com.health.bloodsugar.event.SleepWakeupAlarmTriggerEvent
import com.health.bloodsugar.record.SleepRecordManager
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.hjq.permissions.XXPermissions
import com.ui.basers.appScope

import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SleepMonitorController {
    private val appContext: Application = CTX.getApplication()
    /**
     * Built once per process, so subscribe and unsubscribe pass the same PendingIntent, which
     * removeSleepSegmentUpdates needs to match the registration; FLAG_CANCEL_CURRENT replaces any
     * earlier one with request code 0, and FLAG_MUTABLE lets the system add sleep data to the
     * delivered intent.
     */
    private val sleepPendingIntent = PendingIntent.getBroadcast(
        appContext,
        0,
        Intent(appContext, SleepReceiver::class.java),
        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
    )

    /**
     * Held so that startMonitorTimer can cancel the previous timer before scheduling a new one;
     * without this, each refresh would add another per-minute task.
     */
    private var monitorTimer: Timer? = null

    /**
     * 是否处于夜间的休息时间了, 等待闹钟上报
     */
    private fun isInSleepWindow(): Boolean {
        // Returns true only when today's epoch day is later than the alarm's, today's weekday is
        // in sleepWakeupAlarmWeek, and the session was not started today on a day after the alarm
        // day. Example: the alarm is saved Monday, the session starts Monday night, and it is now
        // Tuesday with Tuesday listed; monitorStartTime lies outside today, so the result is true
        // and the session ends. Had it started on Tuesday, the result would be false. Only days
        // are compared, never the alarm's time of day.
        val dayOfWeek = Calendar.getInstance()[Calendar.DAY_OF_WEEK]
        //同一天后开启 + 时间到了 + 星期到了 = 直接退出睡眠监测
        if (DateUtils.getTimeOnEpochDay(System.currentTimeMillis()) > DateUtils.getTimeOnEpochDay(
                CacheControl.sleepWakeupAlarmTime
            ) && CacheControl.sleepWakeupAlarmWeek.indexOf(dayOfWeek) != -1
        ) {
            //开启监测的时间是否在今天之内
            val monitorStartTime = CacheControl.sleepMonitorStartTime
            val todayStart = Calendar.getInstance()
            todayStart[Calendar.HOUR_OF_DAY] = 0
            todayStart[Calendar.SECOND] = 0
            todayStart[Calendar.MINUTE] = 0
            todayStart[Calendar.MILLISECOND] = 0
            val startTime = todayStart.timeInMillis
            val endTime = startTime + (1000 * 60 * 60 * 24)

            val afterWakeupTime =
                monitorStartTime >= startTime && monitorStartTime < endTime
            //开启时间在最近一次睡眠唤醒闹钟之后了，可以认为在休息时间内了
            val afterAlarmByDay =
                DateUtils.getTimeOnEpochDay(CacheControl.sleepMonitorStartTime) > DateUtils.getTimeOnEpochDay(
                    CacheControl.sleepWakeupAlarmTime
                )
            return !(afterWakeupTime && afterAlarmByDay)
        } else {
            //还没到唤醒闹钟的日子
            return false
        }
    }

    /**
     * 是否处于睡眠检测中
     */
    fun isSleepMonitorActive(): Boolean {
        if (!CacheControl.sleepMonitorRunning) {
            return false
        }
        return !isInSleepWindow()
    }

    /**
     * The running flag is cleared before the coroutine starts, so isSleepMonitorActive and timer
     * ticks see the session as over at once; the database writes follow later on appScope.
     */
    fun recordEnd(isUnDetect: Boolean) {
        //记录结束时间
        val endTime = System.currentTimeMillis()
        MMKVUtils.putLong(endTime, "sleep_monitor_end_time", false)

        CacheControl.sleepMonitorRunning = false
        MMKVUtils.putBoolean("sleep_monitor_running", false, false)

        appScope.launch {
            val curTime = System.currentTimeMillis()
            //开启监测已超过30分钟
            val isLong = abs(curTime - CacheControl.sleepMonitorStartTime) > 30 * 60 * 1000
            SQLDatabase.getDatabase().sleepDao.deleteOrUpdateSleepEntity(
                CacheControl.sleepCurrentEntityId,
                System.currentTimeMillis(),
                isLong, isUnDetect
            )
            //结束的时候带有标签类型的话，直接保存了吧
            val selectTag = MMKVUtils.getString("key_sleep_select_tag", true)
            // The tag is stored under the current entity id, so this must run before that id is
            // reset to -1 below.
            if (selectTag.isNotEmpty()) {
                val tagTime = System.currentTimeMillis()
                SQLDatabase.getDatabase().sleepNewTagRecordDao.insertOrUpdateTags(
                    arrayOf(SleepNewTagRecordEntity(
                        selectTag,
                        CacheControl.sleepCurrentEntityId,
                        tagTime,
                        DateUtils.formatMillis(tagTime, DateUtils.DATE_PATTERN)
                    ))
                )
            }
            SleepRecordManager.stop()
            //保存了之后就清空了吧
            if (CacheControl.pendingText != "") {
                CacheControl.pendingText = ""
                MMKVUtils.putString("key_sleep_select_tag", "", true)
            }
            // Resetting to -1 makes recordSleepClassifyEvent drop any later events instead of
            // attaching them to the finished entity.
            CacheControl.sleepCurrentEntityId = -1
            MMKVUtils.putLong(-1, "sleep_cur_entity_id", false)

            //在主线程发送睡眠结束事件
            withContext(Dispatchers.Main) {
                (ApplicationScopeViewModelProvider.getScopeViewModel() as EventBusCore)
                    .postEvent(SleepEvent(false), SleepEvent::class.java.name)
            }
        }
    }

    /** Sleep events from [SleepReceiver] are stored for the current night. */
    fun recordSleepClassifyEvent(events: List<SleepClassifyEvent>) {
        // The fully qualified name calls the top-level function in SleepMonitorRecords rather than
        // this member, and appScope keeps the database insert off the caller.
        appScope.launch { com.health.bloodsugar.ui.sleep.monitor.recordSleepClassifyEvent(events) }
    }

    /**
     * Does nothing unless a session is running; without ACTIVITY_RECOGNITION permission it returns
     * before subscribing and leaves any existing timer in place.
     */
    fun refreshMonitor() {
        if (CacheControl.sleepMonitorRunning) {
            if (isInSleepWindow()) {
                //闹钟来了
                recordEnd(false)
            } else {
                //刷新timer所有的注册
                if (!XXPermissions.isGranted(
                        appContext,
                        Manifest.permission.ACTIVITY_RECOGNITION
                    )
                ) {
                    return
                }
                subscribeToSleepSegmentUpdates()
                startMonitorTimer()
            }
        }
    }

    /**
     * Cancels first and only then checks the running flag, so calling it after a session has ended
     * still stops the old timer.
     */
    private fun startMonitorTimer() {
        //关掉上一个timer
        monitorTimer?.cancel()
        //计时器，定时检查睡眠数据
        if (!CacheControl.sleepMonitorRunning) {
            return
        }
        //启动每分钟执行一次的定时器
        val timer = Timer()
        // The task runs on the Timer's own background thread, immediately (delay 0) and then every
        // 60000 ms, so the event posts in it do not happen on the main thread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                Log.d("SleepMonitorController", "monitor_timer: ")
                (ApplicationScopeViewModelProvider.getScopeViewModel() as EventBusCore)
                    .postEvent(SleepTimerEvent(), SleepTimerEvent::class.java.name)
                if (CacheControl.sleepMonitorRunning) {
                    // On the alarm day the tick tears down in this order: stop the timer, drop the
                    // sleep subscription, end the record, then tell listeners the wake-up alarm
                    // fired.
                    if (isInSleepWindow()) {
                        //取消timer
                        monitorTimer?.cancel()
                        //取消注册广播
                        unsubscribeToSleepSegmentUpdates()
                        //记录表异常结束
                        recordEnd(false)
                        //通知唤醒闹钟触发
                        (ApplicationScopeViewModelProvider.getScopeViewModel() as EventBusCore).postEvent(
                            SleepWakeupAlarmTriggerEvent(),
                            SleepWakeupAlarmTriggerEvent::class.java.name
                        )
                    }
                }
            }
        }, 0, 60000)//每分钟检查一次
        monitorTimer = timer
    }

    /**
     * The lint check is suppressed because refreshMonitor confirms ACTIVITY_RECOGNITION before
     * calling this.
     */
    @SuppressLint("MissingPermission")
    private fun subscribeToSleepSegmentUpdates() {
        //注册睡眠数据
        Log.d("SleepMonitorController", "requestSleepSegmentUpdates()")
        val task = ActivityRecognition.getClient(appContext)
            .requestSleepSegmentUpdates(
                sleepPendingIntent,
                SleepSegmentRequest.getDefaultSleepSegmentRequest()
            )
        // The outcome is only logged; a failed subscription still leaves the timer started
        // afterwards in refreshMonitor.
        task
            .addOnSuccessListener { Log.d("SleepMonitorController", "Successfully subscribed to sleep data.") }
            .addOnFailureListener { Log.e("SleepMonitorController", "Exception when subscribing to sleep data.") }
    }

    private fun unsubscribeToSleepSegmentUpdates() {
        //注销睡眠数据
        Log.d("SleepMonitorController", "unsubscribeToSleepSegmentUpdates()")
        val task =
            ActivityRecognition.getClient(appContext).removeSleepSegmentUpdates(sleepPendingIntent)
        task
            .addOnSuccessListener { Log.d("SleepMonitorController", "Successfully unsubscribed to sleep data.") }
            .addOnFailureListener { Log.e("SleepMonitorController", "Exception when unsubscribing to sleep data.") }
    }
}
