/*
 * Loads the stored time and week days of the requested period into an hour picker, a minute
 * picker, an AM/PM picker and a seven-column day grid. The day grid holds WeekData items, and a
 * tap on a day flips that item's isChecked. Picker listeners keep selectedValue in step with the
 * AM/PM picker, and updateReminderTime turns the picker values back into a time. Saving writes the
 * on flag, the time and the days to MMKV and mirrors them into CacheControl, then returns
 * RESULT_OK and finishes.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivityRecordMoodReminderBinding
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.library.picker.number.NumberPicker
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.click

/**
 * Sets one of the three daily mood reminders: on or off, its time and its week days. Saved under
 * the keys the mood reminder pushes read; the caller gets RESULT_OK to redraw its summary.
 */
class RecordMoodReminderSettingActivity : BaseActivity<BaseViewModel>() {

    /**
     * key builds the storage names, for example "key_record_mood_reminder_morning_on", so changing
     * a key leaves the values stored under the old name unread.
     */
    enum class ReminderTimePeriod(val key: String) { Morning("morning"), Afternoon("afternoon"), Night("night") }

    /** day is a Calendar.DAY_OF_WEEK value. */
    class WeekData(val day: Int, val name: String, var isChecked: Boolean)

    inner class WeekAdapter : BaseQuickAdapter<WeekData, BaseViewHolder>(R.layout.item_clock_week) {
        override fun convert(holder: BaseViewHolder, item: WeekData) {
            val view = holder.getView<TextView>(R.id.tv_week)
            view.text = item.name
            view.isSelected = item.isChecked
            view.click(WeekItemClickAction(item, this, view))
        }
    }

    companion object {
        private const val KEY_PERIOD = "key_reminder_time_period"

        fun start(context: Context, period: ReminderTimePeriod, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(Intent(context, RecordMoodReminderSettingActivity::class.java).putExtra(KEY_PERIOD, period.ordinal))
        }
    }

    private lateinit var binding: ActivityRecordMoodReminderBinding
    /**
     * Read lazily, on first use after the intent is set. Without the extra, the period is Morning.
     */
    private val period by lazy { ReminderTimePeriod.values()[intent.getIntExtra(KEY_PERIOD, 0)] }
    private val weekAdapter = WeekAdapter()
    /**
     * A getter, so every use reads the current CacheControl setting.
     */
    private val is24h get() = CacheControl.timeFormat24h != 0
    private val amPm = arrayOf("AM", "PM")
    /**
     * Pads single digits, so 5 shows as "05".
     */
    private val twoDigits = NumberPicker.Formatter { String.format("%02d", it) }

    /** The picked half of the day in 12-hour mode. */
    var selectedValue = amPm[0]
    /**
     * Holds the time loaded from CacheControl and later the time rebuilt from the pickers; only
     * its hour and minute are read or set here.
     */
    private var time = 0L

    override fun createContentView(): View {
        binding = ActivityRecordMoodReminderBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMarginDefault(binding.toolbar)
        binding.toolbarBack.click { finish() }
        time = when (period) {
            ReminderTimePeriod.Morning -> CacheControl.getMorningMoodTime()
            ReminderTimePeriod.Afternoon -> CacheControl.getAfternoonMoodTime()
            ReminderTimePeriod.Night -> CacheControl.getNightMoodTime()
        }
        binding.switchClose.isChecked = MMKVUtils.getBoolean("key_record_mood_reminder_${period.key}_on")
        val hour = DateUtils.getHourOfDay(time)
        with(binding) {
            // In 24-hour mode the hour picker runs 0 to 23; in 12-hour mode it runs 1 to 12.
            picker1.minValue = if (is24h) 0 else 1
            picker1.maxValue = if (is24h) 23 else 12
            // Converts a 24-hour value to 12-hour form: 0 → 12, 12 → 12, 13 → 1, 23 → 11.
            picker1.value = if (is24h) hour else (hour + 11) % 12 + 1
            picker1.setFormatter(twoDigits)
            picker2.minValue = 0
            picker2.maxValue = 59
            picker2.value = DateUtils.getMinute(time)
            picker2.setFormatter(twoDigits)
            // The AM/PM picker is hidden in 24-hour mode but is still set from the hour, so
            // selectedValue is always valid.
            picker3.isVisible = !is24h
            picker3.minValue = 0
            picker3.maxValue = amPm.size - 1
            picker3.displayedValues = amPm
            // Hours 0 to 11 select AM; hours 12 to 23 select PM.
            picker3.value = if (hour < 12) 0 else 1
            selectedValue = amPm[picker3.value]
            picker1.setOnValueChangedListener(ReminderPickerListener(this@RecordMoodReminderSettingActivity, 0))
            picker2.setOnValueChangedListener(ReminderPickerListener(this@RecordMoodReminderSettingActivity, 1))
            picker3.setOnValueChangedListener(DisplayedValueListener(this@RecordMoodReminderSettingActivity, amPm))
            val names = resources.getStringArray(R.array.week_string_array)
            val days = weekDays()
            weekView.layoutManager = GridLayoutManager(this@RecordMoodReminderSettingActivity, 7)
            weekView.adapter = weekAdapter
            // Days are numbered 1 to 7 from their position in the string array. An empty stored
            // list checks every day.
            weekAdapter.setList(names.indices.map { WeekData(it + 1, names[it], days.isEmpty() || (it + 1) in days) })
            shimmerOpen.click { save() }
        }
    }

    private fun weekDays(): List<Int> = when (period) {
        ReminderTimePeriod.Morning -> CacheControl.moodMorningWeek
        ReminderTimePeriod.Afternoon -> CacheControl.moodAfternoonWeek
        ReminderTimePeriod.Night -> CacheControl.moodNightWeek
    }

    /** Reads the time off the pickers. */
    fun updateReminderTime() {
        var hour = binding.picker1.value
        // Converts back from 12-hour form: 12 AM → 0, 11 AM → 11, 12 PM → 12, 1 PM → 13.
        if (!is24h) hour = hour % 12 + if (selectedValue == amPm[1]) 12 else 0
        time = DateUtils.getTimeFromHourMinute(hour, binding.picker2.value)
    }

    private fun save() {
        updateReminderTime()
        val on = binding.switchClose.isChecked
        // Unchecking every day saves an empty list, which the next opening shows as all days
        // checked.
        val days = weekAdapter.data.filter { it.isChecked }.map { it.day }
        // These keys must match the ones the mood reminder pushes read.
        MMKVUtils.putBoolean("key_record_mood_reminder_${period.key}_on", on, false)
        MMKVUtils.putLong(time, "key_record_mood_reminder_${period.key}_time", false)
        MMKVUtils.putList("key_record_mood_reminder_${period.key}_week", days, true)
        // The same values go into CacheControl so that in-memory readers see them at once, and the
        // period is marked as saved.
        when (period) {
            ReminderTimePeriod.Morning -> CacheControl.apply {
                moodMorningReminderOn = on; moodMorningReminderTime = time; moodMorningWeek = days; moodMorningReminderSaved = true
            }
            ReminderTimePeriod.Afternoon -> CacheControl.apply {
                moodAfternoonReminderOn = on; moodAfternoonReminderTime = time; moodAfternoonWeek = days; moodAfternoonReminderSaved = true
            }
            ReminderTimePeriod.Night -> CacheControl.apply {
                moodNightReminderOn = on; moodNightReminderTime = time; moodNightWeek = days; moodNightReminderSaved = true
            }
        }
        // RESULT_OK tells the launching screen to redraw its reminder summary.
        setResult(RESULT_OK)
        finish()
    }
}
