/*
 * Timer task that polls for the selected clock type's alarm sound and image. On each run it checks
 * both resources. Once both are ready, or the wait limit is passed, it cancels itself, dismisses
 * loading and launches the full-screen alarm preview on the main thread. The counter is shared
 * with the caller and grows with every run.
 */
package com.health.bloodsugar.ui.sleep.alarm

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.health.bloodsugar.databinding.ActivitySleepAlarmSettingBinding
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.TimerTask
import kotlin.jvm.internal.Ref

// Opens the preview once sound and image are ready, or when the wait runs out
class SaveCountdownTask(private val activity: SleepAlarmSettingActivity, private val counter: Ref.IntRef, private val binding: ActivitySleepAlarmSettingBinding) : TimerTask() {
  override fun run() {
    // A missing sound URL is checked as an empty string, and the image name depends on the clock
    // type: WakeUp uses the wake-up image and any other type uses the sleep image.
    val resourcesReady = AlarmAndSplashResource.isSoundReady(activity.getClockType(), activity.selectedSound?.url ?: "") && AlarmAndSplashResource.isImageReady(activity.getClockType(), if (activity.getClockType() == SleepAlarmSettingActivity.ClockType.WakeUp) AlarmAndSplashResource.wakeUpImageName else AlarmAndSplashResource.sleepImageName)
    if (resourcesReady) {
      // cancel only stops later runs, so this run still finishes, including the counter increment.
      cancel()
      activity.lifecycleScope.launch(Dispatchers.Main) {
        activity.dismissLoading()
        FullClockAlarmActivity.startPreview(activity, activity.getClockType(), activity.selectedSound?.url ?: "", binding.vibrateSwitch.isChecked, activity.delayTime)
      }
    } else {
      // The check comes before the increment, so a counter that starts at 0 trips the limit on the
      // 62nd run, when it holds 18300.
      if (counter.element > 18000) {
        cancel()
        activity.lifecycleScope.launch(Dispatchers.Main) {
          activity.dismissLoading()
          FullClockAlarmActivity.startPreview(activity, activity.getClockType(), activity.selectedSound?.url ?: "", binding.vibrateSwitch.isChecked, activity.delayTime)
        }
        ToastUtils.showLong(R.string.App_Reward_Toast)
      }
    }
    counter.element += 300
  }
}
