/*
 * Shows whether the morning, afternoon and night mood reminders are on or off, and opens the
 * reminder setting screen for a period when its row is tapped. updateReminderStates reads each
 * row's state from MMKV flags and its time from CacheControl. It runs once at construction and can
 * be called again to refresh the rows. The setting screen is started through an activity result
 * launcher registered on the hosting activity, and its results go to a RecordResultCallback built
 * with this view.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.LayoutRecordMoodReminderBinding
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.utils.DateFormatUtil
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.ViewBindingDelegate
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.setOnSafeClick

/**
 * 记录心情-设置默认的提醒
 */
class RecordMoodReminderAssemblyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,

    ) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding by ViewBindingDelegate(LayoutRecordMoodReminderBinding::class.java, this)
    /**
     * Assigned at the end of init. The click lambdas read it only when a row is tapped, so it is
     * set by then.
     */
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    init {
        // The view must be created with an AppCompatActivity context, because any other context
        // throws ClassCastException here. The cast also lets context be used as the activity
        // below.
        context as AppCompatActivity
        binding.llyMorning.setOnSafeClick {
            RecordMoodReminderSettingActivity.start(
                context, RecordMoodReminderSettingActivity.ReminderTimePeriod.Morning, activityLauncher
            )
        }
        binding.llyAfternoon.setOnSafeClick {
            RecordMoodReminderSettingActivity.start(
                context, RecordMoodReminderSettingActivity.ReminderTimePeriod.Afternoon, activityLauncher
            )
        }
        binding.llyNight.setOnSafeClick {
            RecordMoodReminderSettingActivity.start(
                context, RecordMoodReminderSettingActivity.ReminderTimePeriod.Night, activityLauncher
            )
        }
        updateReminderStates()
        // registerForActivityResult must run before the activity is started, so this view has to
        // be built while the activity is being created, for example when its layout is inflated.
        activityLauncher = context.registerForActivityResult(ActivityResultContracts.StartActivityForResult(),RecordResultCallback(this,0))
    }

    /**
     * 更新提醒设置状态
     */
    fun updateReminderStates() {
        // An enabled period shows its saved time on the stroked background, and a disabled one
        // shows the App_Health15 text on the plain background. The afternoon and night rows follow
        // the same rule.
        if (MMKVUtils.getBoolean("key_record_mood_reminder_morning_on")) {
            binding.tvMorning.text = DateFormatUtil.formatTime(CacheControl.getMorningMoodTime())
            binding.llyMorning.setBackgroundResource(R.drawable.bg_stroke2_radius30_c3)
        } else {
            binding.tvMorning.text=getString2(R.string.App_Health15)
            binding.llyMorning.setBackgroundResource(R.drawable.bg_radius30_c2)

        }
        if (MMKVUtils.getBoolean("key_record_mood_reminder_afternoon_on")) {
            binding.tvAfternoon.text = DateFormatUtil.formatTime(CacheControl.getAfternoonMoodTime())
            binding.llyAfternoon.setBackgroundResource(R.drawable.bg_stroke2_radius30_c3)

        } else {
            binding.tvAfternoon.text=getString2(R.string.App_Health15)
            binding.llyAfternoon.setBackgroundResource(R.drawable.bg_radius30_c2)
        }
        if (MMKVUtils.getBoolean("key_record_mood_reminder_night_on")) {
            binding.tvNight.text = DateFormatUtil.formatTime(CacheControl.getNightMoodTime())
            binding.llyNight.setBackgroundResource(R.drawable.bg_stroke2_radius30_c3)
        } else {
            binding.tvNight.text=getString2(R.string.App_Health15)
            binding.llyNight.setBackgroundResource(R.drawable.bg_radius30_c2)
        }
    }


}
