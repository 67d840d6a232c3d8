/*
 * Records the sound chosen in the selection dialog on the activity and shows that sound's name in
 * the settings screen's sound label.
 */
package com.health.bloodsugar.ui.sleep.alarm

import com.health.bloodsugar.databinding.ActivitySleepAlarmSettingBinding
import com.health.bloodsugar.network.entity.resp.SoundEntity

internal class SoundSelectedHandler(private val activity: SleepAlarmSettingActivity, private val binding: ActivitySleepAlarmSettingBinding) : Function1<SoundEntity, kotlin.Unit> {
  override fun invoke(sound: SoundEntity) {
    activity.selectedSound = sound
    binding.soundNameText.text = sound.name
  }
}
