/*
 * Runs the notification-consent step. A ten-second countdown on the open button moves on by itself
 * when it ends. The open button records consent directly, while the skip button, shown after a
 * delay, stops the countdown and lets a guide dialog decide. Every path ends in startNext, which
 * starts the notification work and closes the screen. onStop cancels the countdown and onResume
 * restarts it from the seconds left, unless skip has cleared it.
 */
package com.health.bloodsugar.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivityNoticeConfirmBinding
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.notify.NotifyService
import com.health.bloodsugar.notify.media.MediaNotificationHelper
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.dialog.NotifyConfirmGuideDialog
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.main.me.GenderActivity
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.health.bloodsugar.utils.logDebug
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.appScope
import com.ui.basers.setClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NoticeConfirmActivity : BaseActivity<BaseViewModel>() {


    private lateinit var binding: ActivityNoticeConfirmBinding

    override fun createContentView(): View {
        binding = ActivityNoticeConfirmBinding.inflate(layoutInflater)
        return binding.root
    }

    override val backgroundColor: Int
        get() = ContextCompat.getColor(this, R.color.c1)

    override fun shouldCheckRemoveAdGuide(): Boolean {
        return false
    }

    /**
     * Set to null once skip is pressed, so onResume never restarts the countdown after the dialog
     * has taken over.
     */
    var timerJob: Job? = null

    /**
     * Kept across restarts of timer, so a resumed countdown carries on from the seconds remaining
     * rather than from 10.
     */
    private var countdownSeconds = 10

    override fun initView(savedInstanceState: Bundle?) {
        applyStatusBar(false)
        val content = binding.reportDesc
        val skip = binding.skip
        NewBarUtils.fitSystemBarWithMarginDefault(skip)
        val text = getString(R.string.App_Sleep_Content49, "6", "59")
        content.text = text


        skip.visibility = View.INVISIBLE
        // The guard keeps the delayed post from touching the view once the activity is finishing
        // or destroyed.
        skip.postDelayed({
            if (!isFinishing && !isDestroyed) {
                skip.visibility = View.VISIBLE
            }
        }, 2000)


        timerJob = timer(binding)

        skip.setClickListener {
            // Cancelling keeps the countdown from calling startNext while the dialog is open, and
            // the label below drops its seconds suffix.
            timerJob?.cancel()
            timerJob = null
            binding.open.text = getString(R.string.AllowNotice_Content2)
            val guideDialog = NotifyConfirmGuideDialog().apply {
                // The dialog's answer overwrites the push flag, so declining stores false, whereas
                // the open button always stores true.
                onResult = { canNotice ->
                    MMKVUtils.putBoolean("key_notice_can_push", canNotice, true)
                    logDebug("canNotice == ${MMKVUtils.getBoolean("key_notice_can_push", true, true)}")
                    startNext()
                }
            }
            guideDialog.showIfNotAdded(supportFragmentManager)
        }

        binding.open.setClickListener {
            MMKVUtils.putBoolean("key_notice_can_push", true, true)
            startNext()
        }
    }

    /**
     * Shows the label before each one-second wait and then decrements, so a fresh run shows 10s
     * down to 1s and then calls startNext. The repeat count is read once at launch, so a run
     * resumed at 7 shows 7s down to 1s.
     */
    private fun timer(binding: ActivityNoticeConfirmBinding): Job = lifecycleScope.launch {
        repeat(countdownSeconds) {
            binding.open.text = String.format("${getString(R.string.AllowNotice_Content2)} (%ss)", countdownSeconds.toString())
            delay(1000)
            countdownSeconds--

        }
        startNext()
    }

    override fun onResume() {
        super.onResume()
        // A job cancelled by onStop is still referenced here, so it is relaunched, while a null
        // job after skip is left alone.
        if (timerJob?.isCancelled == true) {
            timerJob = timer(binding)
        }
    }

    override fun onStop() {
        super.onStop()
        timerJob?.cancel()
    }

    private fun startNext() {
        CacheControl.pendingUploadFlag = false

        // Launched on appScope rather than lifecycleScope, so the push check is not tied to this
        // activity's lifecycle after the finish below.
        appScope.launch {
            MediaNotificationHelper.checkPush(this@NoticeConfirmActivity)
        }
        NotifyService.start(this)

        val mainIntent = Intent()
        // close any MainActivity still in the stack before handing off
        CtxActivityManger.finishActivity(MainActivity::class.java)
        val fromType = GenderActivity.Companion.FromType.ME
        CustomApp.getFlavorCommon().restoreState(this, intent.extras)
        finish()
    }
}
