/*
 * Updates the heart-rate screen for one press-state change: with pressed false it shows the
 * measuring text, stops the heart animation, sets the bpm to dashes and starts the timeout once;
 * with pressed true it resets the measurement and shows the second tip.
 */
package com.health.bloodsugar.ui.rate

import com.health.bloodsugar.databinding.ActivityHeartRateBinding
import com.healthapplines.healthsense.bloodsugarhub.R

/**
 * 分析器按压状态回调
 */
class AnalyzerPressStateAction(
    private val pressed: Boolean,
    private val activity: HeartRateActivity<*>,
    private val binding: ActivityHeartRateBinding
) {
    operator fun invoke() {
        if (!pressed) {
            // 测量中
            val binding = activity.binding
            // The tag, which CameraPreviewRunnable also sets, means the 10000 ms timeout is
            // already pending, so later calls do not restart it.
            if (binding.tvMeasuring.tag == null) {
                binding.tvMeasuring.let {
                    activity.binding.rootLayout.removeCallbacks(activity.timeoutRunnable)
                    activity.binding.rootLayout.postDelayed(activity.timeoutRunnable, 10000)
                    it.tag = true
                }
            }
            binding.tvMeasuring.text = activity.getString(R.string.App_measuring)
            binding.lottieHeart.let {
                it.cancelAnimation()
            }
            binding.tvBpm.text = "--"
            binding.tvTips.text = activity.getString(R.string.App_How1)
        } else {
            // 重置测量并提示
            activity.resetMeasurement()
            binding.tvTips.text = activity.getString(R.string.App_How2)
        }
    }
}
