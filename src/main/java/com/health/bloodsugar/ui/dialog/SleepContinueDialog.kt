/*
 * Shows the stored wake-up alarm time and the minutes left until it, with that number highlighted
 * in the description. The continue button only hands control to continueListener. Close dismisses
 * the dialog. Tapping the alarm row opens the alarm settings in wake-up mode and then dismisses.
 * All setup happens in initView, which needs the binding created by onCreateView.
 */
package com.health.bloodsugar.ui.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.DialogSleepContinueBinding
import com.health.bloodsugar.ui.base.BaseDialogFragment
import com.health.bloodsugar.ui.sleep.alarm.SleepAlarmSettingActivity
import com.health.bloodsugar.ui.sleep.alarm.SleepAlarmSettingActivity.ClockType
import com.health.bloodsugar.utils.DateFormatUtil
import com.health.bloodsugar.utils.DateUtils
import com.ui.basers.click
import com.healthapplines.healthsense.bloodsugarhub.R

class SleepContinueDialog : BaseDialogFragment() {
    private var binding: DialogSleepContinueBinding? = null
    /**
     * Runs with the dialog as its receiver, so the caller can dismiss it; tapping continue does
     * not dismiss on its own.
     */
    var continueListener: (SleepContinueDialog.() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        DialogSleepContinueBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun initView(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.tvContinue.click {
            continueListener?.invoke(this)
        }
        binding.ivClose.click {
            dismiss()
        }
        binding.clAlarm.click {
            context?.run {
                // 去设置窗口，唤醒模式
                SleepAlarmSettingActivity.start(this, ClockType.WakeUp)
            }
            dismiss()
        }

        binding.tvAlarm.text = DateFormatUtil.formatTime(CacheControl.sleepWakeupAlarmTime)

        val nowTimeStamp =
            DateUtils.getTimeOnEpochDay(System.currentTimeMillis())
        val alarmTimeSpanOnCurrentDay =
            DateUtils.getTimeOnEpochDay(CacheControl.sleepWakeupAlarmTime)
        // The arithmetic treats both values as milliseconds within a day. Example: now 23:00
        // (82,800,000) and alarm 07:00 (25,200,000) differ by 960 minutes, giving 1440 - 960 = 480
        // minutes until the next day's alarm. Equal times fall to the else branch and give 0.
        // Integer division truncates to whole minutes.
        val timeStart = if (nowTimeStamp > alarmTimeSpanOnCurrentDay) {
            // 第二天
            1440 - (nowTimeStamp - alarmTimeSpanOnCurrentDay) / 1000 / 60
        } else {
            // 当天
            (alarmTimeSpanOnCurrentDay - nowTimeStamp) / 1000 / 60
        }

        val totalStr = getString(R.string.App_Sleep_Text2, "$timeStart")
        val spannableString = SpannableString(totalStr)
        // The span covers the first place where the number's digits appear in the formatted text.
        val startIndex = totalStr.indexOf("$timeStart", 0, false)

        spannableString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.c6)),
            startIndex,
            startIndex + "$timeStart".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvDesc.text = spannableString
    }
}
