/*
 * Rings an alarm on a full-screen page that can show over the lock screen and keeps the screen on.
 * initView reads the alarm type and the preview flag from the intent, takes sound, vibration and
 * snooze length from the preview extras or from the saved CacheControl values, fills the page,
 * then calls ring. Stop reschedules the alarm, Snooze schedules it at now plus the snooze length,
 * and the settings icon opens SleepAlarmSettingActivity. All three silence AlarmSoundPlay and
 * finish. A preview schedules nothing and takes no wake lock.
 */
package com.health.bloodsugar.ui.sleep.alarm

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivityFullAlarmAlarmBinding
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.sleep.alarm.SleepAlarmSettingActivity.ClockType
import com.health.bloodsugar.ui.sleep.monitor.SleepMonitorController
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import java.io.File

/**
 * The ringing alarm, over the lock screen: the clock, a background of the day, Stop and Snooze.
 * Opened by AlarmManager, the bedtime push, or as a preview from the alarm settings.
 */
class FullClockAlarmActivity : BaseActivity<BaseViewModel>() {

    private lateinit var binding: ActivityFullAlarmAlarmBinding
    private lateinit var clockType: ClockType
    private var preview = false
    private var delayTime = 0L

    override fun createContentView(): View {
        binding = ActivityFullAlarmAlarmBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isFullScreen(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // These flags are set before super.onCreate so the window can show over the keyguard and
        // wake the screen. API 27 and up use the activity methods; older versions use the window
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // An out-of-range ordinal falls back to WakeUp instead of throwing, and a missing extra
        // reads 0, which is also WakeUp.
        clockType = ClockType.values().getOrElse(intent.getIntExtra(KEY_TYPE, 0)) { ClockType.WakeUp }
        preview = intent.getBooleanExtra(KEY_PREVIEW, false)
        val wake = clockType == ClockType.WakeUp
        // delayTime is in milliseconds. A preview uses the unsaved length from the settings page;
        // a real alarm uses the saved value for its type.
        delayTime = if (preview) intent.getLongExtra(KEY_DELAY, 0L)
        else if (wake) CacheControl.sleepWakeupDelayTime else CacheControl.sleepSleepDelayTime
        EventReport.reportEvent("FullClock_Show", "type" to clockType.name, "preview" to preview)
        binding.tvGoodMorning.visibility = if (wake) View.VISIBLE else View.GONE
        binding.tvNightTips.visibility = if (wake) View.GONE else View.VISIBLE
        // A value of 0 means the 12-hour display, the same test the settings page uses for
        // is12Hour.
        val h24 = CacheControl.timeFormat24h != 0
        binding.textClock24.visibility = if (h24) View.VISIBLE else View.GONE
        binding.textClock12.visibility = if (h24) View.GONE else View.VISIBLE
        val now = System.currentTimeMillis()
        binding.textClock24.text = DateUtils.formatMillis(now, "HH:mm")
        binding.textClock12.text = DateUtils.formatMillis(now, "hh:mm a")
        // The background is loaded only when the path names an existing file; otherwise ivBg keeps
        // its layout default.
        val image = File(AlarmAndSplashResource.getNextImagePath(clockType))
        if (image.isFile) Glide.with(this).load(image).into(binding.ivBg)
        // The seconds form is used only when DateUtils.getSecond of the length is above zero. The
        // settings picker produces whole minutes only, as minutes × 60000.
        binding.tvDelayTimeOk.text = if (DateUtils.getSecond(delayTime) > 0) {
            getString(R.string.App_FullClock_DelayTime_Desc, "${DateUtils.getMinute(delayTime)}", "${DateUtils.getSecond(delayTime)}")
        } else getString(R.string.App_FullClock_DelayTime_Desc2, "${DateUtils.getMinute(delayTime)}")
        binding.tvOk.onClick { stopAlarm() }
        // The toolbar back arrow acts as Stop, so leaving this way also reschedules the alarm and
        // can end sleep monitoring.
        binding.ivToolbarBack.onClick { stopAlarm() }
        binding.ivToolbarSet.visibility = if (preview) View.GONE else View.VISIBLE
        // The sound is stopped here because onDestroy stops it only for a preview; finish alone
        // would leave a real alarm playing.
        binding.ivToolbarSet.onClick {
            AlarmSoundPlay.stop()
            SleepAlarmSettingActivity.start(this, clockType)
            finish()
        }
        binding.tvDelayTimeOk.onClick {
            EventReport.reportEvent("FullClock_Snooze_Click", "type" to clockType.name)
            AlarmSoundPlay.stop()
            // The snooze passes an explicit time to scheduleAlarm, which cancels this type's
            // pending alarm and sets now + delayTime without checking the weekdays. If the alarm's
            // switch is off, nothing is set.
            if (!preview) SleepAlarmSettingActivity.scheduleAlarm(this, clockType, System.currentTimeMillis() + delayTime)
            finish()
        }
        ring()
    }

    /**
     * In preview the URL and vibration come from the extras. Sound starts only if nothing is
     * already playing, so reopening the page does not overlap a running sound. Only a real alarm
     * takes the wake lock.
     */
    private fun ring() {
        val wake = clockType == ClockType.WakeUp
        val url = if (preview) intent.getStringExtra(KEY_SOUND) ?: ""
        else AlarmAndSplashResource.findSound(if (wake) CacheControl.sleepWakeupAlarmSound else CacheControl.sleepSleepAlarmSound)?.url
        val vibrate = if (preview) intent.getBooleanExtra(KEY_VIBRATE, false)
        else if (wake) CacheControl.wakeVibrateOn else CacheControl.sleepVibrateOn
        if (!AlarmSoundPlay.isPlaying()) AlarmSoundPlay.playSound(this, url)
        if (vibrate) AlarmSoundPlay.startVibration(this)
        if (!preview) AlarmSoundPlay.acquireWakeLock()
    }

    /** Stop: the alarm is silenced and set for its next day; a wake-up ends the night's monitoring into the report. */
    private fun stopAlarm() {
        EventReport.reportEvent("FullClock_Stop_Click", "type" to clockType.name)
        AlarmSoundPlay.stop()
        if (!preview) {
            // Called without a time, this computes the next matching weekday from the saved
            // settings, so a repeating alarm keeps going after Stop.
            SleepAlarmSettingActivity.scheduleAlarm(this, clockType)
            // The sleepMonitorRunning check means stopping a wake-up alarm while no monitoring is
            // under way records and saves nothing.
            if (clockType == ClockType.WakeUp && CacheControl.sleepMonitorRunning) {
                SleepMonitorController.recordEnd(false)
                CustomApp.flavorCommon.saveSleepRecord(this)
            }
        }
        finish()
    }

    override fun onDestroy() {
        // Only a preview is silenced here. A real alarm depends on Stop, Snooze or the settings
        // icon to stop AlarmSoundPlay.
        if (preview) AlarmSoundPlay.stop()
        super.onDestroy()
    }

    companion object {
        private const val KEY_TYPE = "key_type_full"
        private const val KEY_PREVIEW = "key_preview"
        private const val KEY_SOUND = "key_sound_url"
        private const val KEY_VIBRATE = "key_vibrate"
        private const val KEY_DELAY = "key_delay_time"

        /**
         * The type travels as its ordinal under KEY_TYPE, the same key string scheduleAlarm puts
         * in the alarm's intent.
         */
        fun start(activity: Activity, clockType: ClockType) {
            activity.startActivity(Intent(activity, FullClockAlarmActivity::class.java).putExtra(KEY_TYPE, clockType.ordinal))
        }

        /**
         * The unsaved sound, vibration and snooze length are passed as extras, so the page can
         * ring with them without writing to CacheControl.
         */
        fun startPreview(activity: Activity, clockType: ClockType, soundUrl: String, vibrate: Boolean, delayTime: Long) {
            activity.startActivity(
                Intent(activity, FullClockAlarmActivity::class.java).putExtra(KEY_TYPE, clockType.ordinal)
                    .putExtra(KEY_PREVIEW, true).putExtra(KEY_SOUND, soundUrl)
                    .putExtra(KEY_VIBRATE, vibrate).putExtra(KEY_DELAY, delayTime)
            )
        }
    }
}
