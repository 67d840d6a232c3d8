/*
 * Edits one alarm type, chosen by the intent, with hour, minute and AM/PM wheels, a seven-day
 * grid, switches, and sound and snooze pickers, all seeded from the saved CacheControl values.
 * Wheel, weekday and dialog changes go to listener and handler objects built with this activity,
 * and its public members recompute pickedTime and the countdown text. Saving first asks for the
 * notification and exact-alarm permissions, then writes each value to CacheControl and MMKVUtils,
 * schedules the alarm and posts change events. The companion's scheduling is also called by
 * FullClockAlarmActivity for Stop and Snooze.
 */
package com.health.bloodsugar.ui.sleep.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.postEvent
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivitySleepAlarmSettingBinding
import com.health.bloodsugar.event.AlarmTimeChange
import com.health.bloodsugar.event.SaveClockAlarmSet
import com.health.bloodsugar.network.entity.resp.SoundEntity
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.dialog.PermissionAlarmDialog
import com.health.bloodsugar.ui.dialog.TextPickerDialog
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.library.picker.number.NumberPicker
import com.ui.basers.onClick
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Timer
import kotlin.jvm.internal.Ref

/**
 * Sets the bedtime or the wake-up alarm: time, weekdays, sound, vibration, snooze length and
 * the on/off switch. Saving stores the settings and sets the alarm with AlarmManager.
 */
class SleepAlarmSettingActivity : BaseActivity<BaseViewModel>() {

    /** Intents carry the ordinal ("key_type_full" for the full-screen alarm). */
    enum class ClockType { WakeUp, Sleep }

    /**
     * day is a Calendar.DAY_OF_WEEK value from 1 to 7. It is used both to index the weekday names
     * and as the saved day number.
     */
    class WeekData(val day: Int, var selected: Boolean)

    class WeekAdapter(private val activity: SleepAlarmSettingActivity) :
        BaseQuickAdapter<WeekData, BaseViewHolder>(R.layout.item_clock_week) {
        /**
         * shortWeekdays is laid out by Calendar.DAY_OF_WEEK with 1 as Sunday, so names[item.day]
         * needs no offset. The grid always starts on Sunday.
         */
        private val names = DateFormatSymbols.getInstance().shortWeekdays

        override fun convert(holder: BaseViewHolder, item: WeekData) {
            val view = holder.getView<TextView>(R.id.tv_week)
            view.text = names[item.day]
            view.isSelected = item.selected
            view.onClick(WeekToggleClick(item, this, view, activity))
        }
    }

    private lateinit var binding: ActivitySleepAlarmSettingBinding
    private lateinit var clockType: ClockType
    private val weekAdapter = WeekAdapter(this)
    /**
     * selectedSound and delayTime hold the unsaved choices that saveSettings writes. delayTime is
     * in milliseconds.
     */
    var selectedSound: SoundEntity? = null
    var delayTime = 0L

    /** "AM" or "PM" from the third wheel in 12-hour mode. */
    var pickedValue = "AM"
    /**
     * Only the hour and the minute of this value are read later, by nextTriggerTime.
     */
    private var pickedTime = 0L
    /**
     * This is read from CacheControl each time, so the wheel ranges follow the setting in force
     * when initView runs.
     */
    private val is12Hour get() = CacheControl.timeFormat24h == 0

    fun getClockType() = clockType

    override fun createContentView(): View {
        binding = ActivitySleepAlarmSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The type defaults to Sleep when the extra is missing.
        clockType = ClockType.values()[intent.getIntExtra(KEY_TYPE, ClockType.Sleep.ordinal)]
        val wake = clockType == ClockType.WakeUp
        EventReport.reportEvent("Clock_Setting_Show", "type" to clockType.name)
        binding.toolbar.setNavigationOnClickListener(CloseClickListener(this))
        val time = if (wake) CacheControl.sleepWakeupAlarmTime else CacheControl.sleepSleepAlarmTime
        val hour = DateUtils.getHourOfDay(time)
        binding.firstPicker.apply {
            minValue = if (is12Hour) 1 else 0
            maxValue = if (is12Hour) 12 else 23
            // Maps 0–23 onto the 1–12 wheel: (hour + 11) % 12 + 1 gives 12 for hour 0, 12 for hour
            // 12 and 1 for hour 13. The AM/PM wheel then separates the two 12s.
            value = if (is12Hour) (hour + 11) % 12 + 1 else hour
            setOnValueChangedListener(SleepAlarmPickerListener(this@SleepAlarmSettingActivity, 1))
        }
        binding.secondPicker.apply {
            minValue = 0
            maxValue = 59
            value = DateUtils.getMinute(time)
            setFormatter(NumberPicker.Formatter { String.format("%02d", it) })
            setOnValueChangedListener(SleepAlarmPickerListener(this@SleepAlarmSettingActivity, 2))
        }
        val amPm = DateFormatSymbols.getInstance().amPmStrings
        // pickedValue always holds the fixed "AM"/"PM" strings, while the wheel shows the locale's
        // strings. updatePickedTime compares against "PM".
        pickedValue = if (hour < 12) "AM" else "PM"
        binding.thirdPicker.apply {
            visibility = if (is12Hour) View.VISIBLE else View.GONE
            minValue = 0
            maxValue = 1
            displayedValues = amPm
            value = if (hour < 12) 0 else 1
            setOnValueChangedListener(PickerListener(this@SleepAlarmSettingActivity, arrayOf("AM", "PM")))
        }
        val week = if (wake) CacheControl.sleepWakeupAlarmWeek else CacheControl.sleepSleepAlarmWeek
        binding.weekList.layoutManager = GridLayoutManager(this, 7)
        binding.weekList.adapter = weekAdapter
        // An empty saved week starts with all seven days selected, which matches nextTriggerTime
        // treating an empty list as every day.
        weekAdapter.setList((1..7).map { WeekData(it, week.isEmpty() || week.contains(it)) })
        binding.closeSwitch.isChecked = if (wake) CacheControl.wakeAlarmOn else CacheControl.sleepAlarmOn
        binding.vibrateSwitch.isChecked = if (wake) CacheControl.wakeVibrateOn else CacheControl.sleepVibrateOn
        // The handler is called once here with the saved sound, as the sound dialog calls it
        // later, so both paths set the sound row the same way. An unknown sound gets an entry
        // built here instead of null.
        SoundSelectedHandler(this, binding)(
            AlarmAndSplashResource.findSound(if (wake) CacheControl.sleepWakeupAlarmSound else CacheControl.sleepSleepAlarmSound)
                ?: SoundEntity("", "", true)
        )
        val delayPicked = DelayPickedHandler(this, binding)
        // The handler is called once with the saved length, and again from the picker with minutes
        // × 60000; for example, index 2 gives 15 × 60000 = 900000 ms.
        delayPicked(if (wake) CacheControl.sleepWakeupDelayTime else CacheControl.sleepSleepDelayTime)
        binding.delayTimeLayout.onClick {
            val minutes = arrayListOf(5, 10, 15, 20, 30)
            // A length not in the list makes indexOf return -1, which is clamped to 0, so the
            // 5-minute entry is preselected.
            val current = minutes.indexOf(DateUtils.getMinute(delayTime)).coerceAtLeast(0)
            TextPickerDialog(current, ArrayList(minutes.map { getString(R.string.App_Sleep_Content58, "$it") })) {
                delayPicked(minutes[it] * 60_000L)
            }.show(supportFragmentManager, TextPickerDialog::class.java.simpleName)
        }
        binding.soundLayout.onClick {
            AlarmSoundSelectDialog(selectedSound?.url ?: "", SoundSelectedHandler(this, binding))
                .showIfNotAdded(supportFragmentManager)
        }
        binding.previewText.onClick {
            EventReport.reportEvent("Clock_Preview_Click")
            showLoading("")
            // A java.util.Timer runs the task at once and then every 300 ms on its own thread,
            // with a fresh counter held in an IntRef. The loading overlay is shown first.
            Timer().schedule(SaveCountdownTask(this, Ref.IntRef(), binding), 0, 300)
        }
        binding.saveText.onClick {
            EventReport.reportEvent("Clock_Save_Click", "type" to clockType.name)
            // The save, wrapped in the full-screen permission action, runs only when
            // checkPermissions reaches next.
            checkPermissions(FullscreenPermissionAction(this, SaveAndFinishAction(this, binding)))
        }
        updatePickedTime()
        refreshAlarmSetting()
    }

    /** Notifications, then exact alarms, must be allowed before the alarm is saved. */
    private fun checkPermissions(next: () -> Unit) {
        // The exact-alarm permission exists from API 31. Below that, or once it is granted, next
        // runs directly; otherwise the dialog's result handler receives next.
        val exactAlarm: () -> Unit = {
            if (Build.VERSION.SDK_INT >= 31 && !XXPermissions.isGranted(this, Permission.SCHEDULE_EXACT_ALARM)) {
                PermissionAlarmDialog(R.string.App_SCPermissions5).apply {
                    onResult = GrantResultHandler(next)
                }.showIfNotAdded(supportFragmentManager)
            } else next()
        }
        // On API 33 and up, notifications are requested first and the callback gets exactAlarm to
        // continue with. Below 33 the exact-alarm step runs at once.
        if (Build.VERSION.SDK_INT >= 33 && !XXPermissions.isGranted(this, Permission.POST_NOTIFICATIONS)) {
            XXPermissions.with(this).permission(Permission.POST_NOTIFICATIONS)
                .request(CheckAlarmPermissionCallback(this, exactAlarm))
        } else exactAlarm()
    }

    /** Reads the wheels into the alarm's time of day. */
    fun updatePickedTime() {
        var hour = binding.firstPicker.value
        // Converts back to 0–23: 12 % 12 = 0, so 12 AM gives 0 and 12 PM gives 12, while 7 PM
        // gives 7 + 12 = 19.
        if (is12Hour) hour = hour % 12 + if (pickedValue == "PM") 12 else 0
        pickedTime = DateUtils.getTimeFromHourMinute(hour, binding.secondPicker.value)
    }

    fun updateDelayText() {
        updatePickedTime()
        refreshAlarmSetting()
    }

    /**
     * Unlike updateDelayText, this does not reread the wheels, so it relies on pickedTime already
     * being current.
     */
    fun updatePreview() {
        refreshAlarmSetting()
    }

    /** Shows how long until the alarm rings next. */
    fun refreshAlarmSetting() {
        // This uses the unsaved wheels and weekdays, so the text previews the result before
        // saving. Minutes are truncated, floored at 0 and split, so 545 minutes shows 9 and 5.
        val next = nextTriggerTime(pickedTime, selectedDays())
        val minutes = ((next - System.currentTimeMillis()) / 60_000).coerceAtLeast(0)
        binding.marginText.text = getString(R.string.App_Sleep_Content49, "${minutes / 60}", "${minutes % 60}")
    }

    /**
     * Days come back in grid order, Sunday first. Clearing every day gives an empty list, which
     * nextTriggerTime and the next load both treat as every day.
     */
    private fun selectedDays() = weekAdapter.data.filter { it.selected }.map { it.day }

    /**
     * Rereads the wheels first, so a wheel change whose listener has not yet updated pickedTime is
     * still saved.
     */
    fun saveSettings(binding: ActivitySleepAlarmSettingBinding) {
        updatePickedTime()
        val on = binding.closeSwitch.isChecked
        val vibrate = binding.vibrateSwitch.isChecked
        val sound = selectedSound?.url ?: ""
        val days = selectedDays()
        if (clockType == ClockType.WakeUp) {
            CacheControl.sleepWakeupAlarmTime = pickedTime
            MMKVUtils.putLong(pickedTime, "sleep_wakeup_alarm", false)
            CacheControl.sleepWakeupAlarmWeek = days
            MMKVUtils.putList("sleep_wakeup_alarm_week", days, true)
            CacheControl.wakeAlarmOn = on
            MMKVUtils.putBoolean("sleep_wake_alarm_on", on, false)
            CacheControl.wakeVibrateOn = vibrate
            MMKVUtils.putBoolean("sleep_wake_vibrate_on", vibrate, false)
            CacheControl.sleepWakeupAlarmSound = sound
            MMKVUtils.putString("sleep_wakeup_alarm_sound", sound, true)
            CacheControl.sleepWakeupDelayTime = delayTime
            MMKVUtils.putLong(delayTime, "sleep_wakeup_delay_time", true)
            CacheControl.sleepWakeupAlarmSaved = true
            MMKVUtils.putBoolean("sleep_wakeup_alarm_saved", true, true)
        } else {
            CacheControl.sleepSleepAlarmTime = pickedTime
            MMKVUtils.putLong(pickedTime, "sleep_sleep_alarm", false)
            CacheControl.sleepSleepAlarmWeek = days
            MMKVUtils.putList("sleep_sleep_alarm_week", days, true)
            CacheControl.sleepAlarmOn = on
            MMKVUtils.putBoolean("sleep_sleep_alarm_on", on, false)
            CacheControl.sleepVibrateOn = vibrate
            MMKVUtils.putBoolean("sleep_sleep_vibrate_on", vibrate, false)
            CacheControl.sleepSleepAlarmSound = sound
            MMKVUtils.putString("sleep_sleep_alarm_sound", sound, true)
            CacheControl.sleepSleepDelayTime = delayTime
            MMKVUtils.putLong(delayTime, "sleep_sleep_delay_time", true)
            CacheControl.sleepSleepAlarmWeekSaved = true
            MMKVUtils.putBoolean("sleep_sleep_alarm_week_saved", true, true)
        }
        // This must follow the writes, because scheduleAlarm reads time, week and the on switch
        // from CacheControl. The events are posted only after the alarm is set.
        scheduleAlarm(this, clockType)
        postEvent(SaveClockAlarmSet())
        postEvent(AlarmTimeChange())
    }

    companion object {
        private const val KEY_TYPE = "key_type_full"

        fun start(context: Context, clockType: ClockType) {
            context.startActivity(Intent(context, SleepAlarmSettingActivity::class.java).putExtra(KEY_TYPE, clockType.ordinal))
        }

        /** The next time after now on one of days (Calendar.DAY_OF_WEEK; empty means every day). */
        fun nextTriggerTime(timeOfDay: Long, days: List<Int>, from: Long = System.currentTimeMillis()): Long {
            // Starts from the day of from at the wanted hour and minute, with seconds and
            // milliseconds zeroed, in the default time zone.
            val cal = Calendar.getInstance().apply {
                timeInMillis = from
                set(Calendar.HOUR_OF_DAY, DateUtils.getHourOfDay(timeOfDay))
                set(Calendar.MINUTE, DateUtils.getMinute(timeOfDay))
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            // Eight checks cover today plus seven days, so any chosen weekday is reached. For a
            // 07:00 Monday alarm checked at Monday 08:00, today fails because it is not after
            // from, Tuesday to Sunday fail on the day, and the eighth check returns next Monday.
            repeat(8) {
                if (cal.timeInMillis > from && (days.isEmpty() || days.contains(cal.get(Calendar.DAY_OF_WEEK)))) return cal.timeInMillis
                cal.add(Calendar.DAY_OF_YEAR, 1)
            }
            // Reached only when no listed day falls in 1–7; the result is then eight days ahead.
            return cal.timeInMillis
        }

        /**
         * Sets the alarm of clockType to ring [FullClockAlarmActivity] at its next time, or at
         * [at] (a snooze); an alarm switched off is cancelled.
         */
        fun scheduleAlarm(context: Context, clockType: ClockType, at: Long? = null) {
            val wake = clockType == ClockType.WakeUp
            val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, FullClockAlarmActivity::class.java)
                .putExtra(KEY_TYPE, clockType.ordinal)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A request code of 7000 plus the ordinal gives each type its own PendingIntent, so
            // the two alarms never replace each other, while repeat calls for one type match the
            // same PendingIntent.
            val pending = PendingIntent.getActivity(
                context, 7000 + clockType.ordinal, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // The cancel always runs first, so switching the alarm off leaves nothing pending and
            // a new time replaces the old one.
            manager.cancel(pending)
            if (!(if (wake) CacheControl.wakeAlarmOn else CacheControl.sleepAlarmOn)) return
            // A given at, as from Snooze, is used as it is.
            val time = at ?: if (wake) nextTriggerTime(CacheControl.sleepWakeupAlarmTime, CacheControl.sleepWakeupAlarmWeek)
            else nextTriggerTime(CacheControl.sleepSleepAlarmTime, CacheControl.sleepSleepAlarmWeek)
            try {
                // setAlarmClock sets an exact alarm that the system shows as the next alarm clock.
                // Without the exact-alarm right on API 31 and up, or on a SecurityException,
                // setAndAllowWhileIdle sets an inexact wake-up alarm instead.
                if (Build.VERSION.SDK_INT < 31 || manager.canScheduleExactAlarms()) {
                    manager.setAlarmClock(AlarmManager.AlarmClockInfo(time, pending), pending)
                } else {
                    manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pending)
                }
            } catch (e: SecurityException) {
                manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pending)
            }
        }
    }
}
