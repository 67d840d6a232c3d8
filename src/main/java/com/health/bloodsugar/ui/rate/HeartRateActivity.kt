/*
 * Runs a camera-based heart rate measurement and passes the result on. onResume checks the camera
 * permission and then starts measuring, finishes, or shows the permission dialog. RateAnalyzer
 * reports press state, live values, progress and the final value through a callback, and each
 * report is moved to the main thread before it touches the views. A positive final rate opens
 * HeartRateEditActivity; onPause stops the analyzer, so each resume starts over.
 */
package com.health.bloodsugar.ui.rate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import com.health.bloodsugar.databinding.ActivityHeartRateBinding
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.rate.analyzer.HeartRateCallback
import com.health.bloodsugar.ui.rate.analyzer.RateAnalyzer
import com.health.bloodsugar.ui.rate.dialog.CameraPermissionDialog
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ui.basers.onClick

/**
 * Measures the heart rate with the back camera and the torch: the finger on the lens is read by
 * [RateAnalyzer], and the final rate goes on to [HeartRateEditActivity].
 */
open class HeartRateActivity<VM : BaseViewModel> : BaseActivity<VM>() {
    lateinit var binding: ActivityHeartRateBinding
    val analyzer = RateAnalyzer()
    var cameraRequested = false
    /**
     * Read back from the ordinal that start puts in the intent; a missing extra gives 0, which is
     * Home.
     */
    private val source by lazy { Companion.Source.values()[intent.getIntExtra(KEY_SOURCE, 0)] }

    /** Shown when no finger has covered the lens for a while. */
    val timeoutRunnable = Runnable {
        binding.tvMeasuring.tag = null
        binding.lottieHeartGuide.isVisible = true
        binding.tvTips.text = getString(R.string.App_How1)
    }

    override fun createContentView(): View {
        binding = ActivityHeartRateBinding.inflate(layoutInflater)
        return binding.rootLayout
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMarginDefault(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.llHow.onClick { HeartRateHowActivity.start(this, source) }
        // Both flags default to true, so the user's first entry shows the how-to screen instead.
        // Returning here skips the callback setup, and onResume sees isFinishing and starts
        // nothing.
        if (intent.getBooleanExtra(KEY_USER_CLICK, true) && MMKVUtils.getBoolean("KEY_RATE_GUIDE_FIRST", true)) {
            HeartRateHowActivity.start(this, source)
            finish()
            return
        }
        analyzer.callback = object : HeartRateCallback {
            // runOnUiThread runs the action at once on the main thread and posts it otherwise, so
            // the analyzer may report from any thread.
            override fun onPressStateChanged(pressed: Boolean) = runOnUiThread {
                AnalyzerPressStateAction(pressed, this@HeartRateActivity, binding)()
            }

            override fun onUpdate(value: Int) = runOnUiThread { AnalyzerUpdateAction(binding, value)() }

            override fun onAnalyzerEnd(value: Int) = runOnUiThread { onMeasured(value) }

            override fun onProgress(value: Int) = runOnUiThread {
                binding.tvMeasuring.text = "${getString(R.string.App_measuring)} $value%"
            }

            override fun onRunningState() {}
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFinishing) return
        when {
            // Checked on every resume, so coming back with the permission granted starts measuring
            // without the dialog.
            XXPermissions.isGranted(this, listOf(Permission.CAMERA)) -> startMeasure()
            // back from the system settings without the permission
            cameraRequested -> finish()
            else -> CameraPermissionDialog(
                PermissionDialogAction(
                    MMKVUtils.getBoolean("checkCameraPermission_never_"), this
                ) { startMeasure() },
                PermissionDialogCancelAction(this)
            ).showIfNotAdded(supportFragmentManager)
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen drops any pending timeout and stops the analyzer; onResume then
        // starts a fresh measurement.
        binding.rootLayout.removeCallbacks(timeoutRunnable)
        analyzer.setRunning(false, null)
    }

    private fun startMeasure() {
        resetMeasurement()
        // The listener runs CameraPreviewRunnable once, just before the next draw of
        // cameraLayoutArea, and then removes itself; invalidate makes sure such a draw happens.
        OneShotPreDrawListener.add(binding.cameraLayoutArea, CameraPreviewRunnable(binding.cameraLayoutArea, this))
        binding.cameraLayoutArea.invalidate()
    }

    /** A finger is on the lens: the guide goes and the heart beats. */
    fun resetMeasurement() {
        binding.rootLayout.removeCallbacks(timeoutRunnable)
        binding.tvMeasuring.tag = null
        binding.lottieHeartGuide.isVisible = false
        binding.lottieHeart.playAnimation()
    }

    /** Asks for the camera; [fallback] runs once it is granted. */
    fun showPermissionFallback(fallback: () -> Unit) {
        XXPermissions.with(this).permission(listOf(Permission.CAMERA)).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>?, all: Boolean) {
                // fallback runs only when every requested permission is granted; a partial grant
                // does nothing.
                if (all) fallback()
            }

            override fun onDenied(permissions: List<String>?, never: Boolean) {
                super.onDenied(permissions, never)
                // Stores whether the user chose not to be asked again; onResume passes this flag
                // to the permission dialog.
                MMKVUtils.putBoolean("checkCameraPermission_never_", never, false)
                finish()
            }
        })
    }

    private fun onMeasured(bpm: Int) {
        analyzer.setRunning(false, null)
        // A rate of 0 or less opens nothing: the screen stays, with the guide hidden and the heart
        // animation playing.
        if (bpm <= 0) {
            resetMeasurement()
            return
        }
        val intent = Intent(this, HeartRateEditActivity::class.java)
        intent.putExtra("key_bpm_value", bpm)
        intent.putExtra("key_source", source.ordinal)
        startActivity(intent)
        finish()
    }

    companion object {
        private const val KEY_SOURCE = "key_source"
        private const val KEY_USER_CLICK = "key_user_click"

        /**
         * Passed by ordinal in intents, so reordering these constants changes what every reader of
         * the extra resolves to.
         */
        enum class Source { Home, Tracker, Health, History, Result, Push, BREATHE }

        /** [userClick] is false when another screen starts the measuring by itself. */
        fun start(context: Context, userClick: Boolean, source: Source) {
            // The intent targets HeartRateChildActivity; the source goes in as its ordinal.
            val intent = Intent(context, HeartRateChildActivity::class.java)
            intent.putExtra(KEY_USER_CLICK, userClick)
            intent.putExtra(KEY_SOURCE, source.ordinal)
            context.startActivity(intent)
        }

        fun start(context: Context, source: Source) = start(context, true, source)
    }
}
