/*
 * Runs one guided breathing session: a 3-second ready countdown, then a timed sequence of
 * breathing phases with a scaling flower animation, optional sound and optional vibration. A
 * coroutine in initView runs readyDown and then breatheDown, and then either opens
 * BreatheOverActivity or leaves that step pending. The back-press dialog talks to that coroutine
 * only through the flags showingRetain, quitting and pendingOver, which its loops poll. Background
 * music or the multi-player timer is paused when the screen opens and is restored only on the quit
 * path.
 */
package com.health.bloodsugar.business.breath.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.business.breath.BreathRepository
import com.health.bloodsugar.business.breath.BreatheSoundCacheUtil
import com.health.bloodsugar.databinding.ActivityBreatheGoBinding
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.dialog.CommonTipsDialog
import android.content.Context
import android.content.Intent
import com.health.bloodsugar.utils.NewBarUtils
import com.health.bloodsugar.utils.SimpleMediaPlayer
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.setOnClick
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BreatheGoActivity : BaseActivity<BaseViewModel>() {

    private val mediaPlayer by lazy { SimpleMediaPlayer() }

    private val vibrator by lazy { getSystemService(VIBRATOR_SERVICE) as Vibrator }

    private lateinit var binding: ActivityBreatheGoBinding

    /**
     * Both values come from enum ordinals in the launch intent, so the order of the enum values
     * must match between the sender and initView.
     */
    private lateinit var breatherType: BreathRepository.BreatherType
    private lateinit var durType: BreathRepository.DurType

    // 是否处于返回挽留中
    private var showingRetain = false

    // 是否有待执行结束代码
    private var pendingOver = false

    // 是否即将关闭
    private var quitting = false

    // 是否有背景音乐在播放
    private var musicWasPlaying = false
    /**
     * This is set when MultiplePlayersManager.isStopped() returns true at start; the quit path
     * then calls restartTimer.
     */
    private var multiplePlaying = false

    /**
     * The animator set is kept across phases so that a hold phase can pause the one started by the
     * phase before it.
     */
    private var breathAnimator: AnimatorSet? = null

    override fun createContentView(): View {
        binding = ActivityBreatheGoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isAnswerActivity(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.fitSystemBarWithMarginDefault(binding.ivBack)
        // A missing extra falls back to ordinal 0, and an ordinal outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        breatherType =
            BreathRepository.BreatherType.values()[intent.getIntExtra(breatherTypeKey, 0)]
        durType = BreathRepository.DurType.values()[intent.getIntExtra(durTypeKey, 0)]
        Glide.with(this).load(breatherType.imageRes)
            .transform(CenterCrop(), BlurTransformation(25, 1)).into(binding.ivBg)
        // The back-press dialog only sets flags; the coroutine keeps running and checks those
        // flags to freeze or stop itself.
        val onBackPressedCallback = onBackPressedDispatcher.addCallback {
            CommonTipsDialog(
                getString(R.string.App_Meditation_55),
                getString(R.string.App_Meditation_57)
            ).apply {
                setConfirm(this@BreatheGoActivity.getString(R.string.App_Cancel)) {
                    showingRetain = false
                    EventReport.report("Breathe_Retain_Cancel")
                    // pendingOver is set when the session ended while this dialog was open, so the
                    // hand-off to the result screen happens here instead.
                    if (pendingOver) BreatheOverActivity.start(
                        this@BreatheGoActivity,
                        breatherType,
                        musicWasPlaying
                    )
                }
                setCancel(this@BreatheGoActivity.getString(R.string.App_Comfirm)) {
                    EventReport.report("Breathe_Retain_Quit_Click")
                    showingRetain = false
                    mediaPlayer.pause()
                    quitting = true
                    // This undoes the pause done at the end of initView, which is why
                    // musicWasPlaying is captured there.
                    val onFinish = {
                        if (musicWasPlaying) MusicPlayerManager.resume()
                        else if (multiplePlaying) MultiplePlayersManager.restartTimer()
                        finish()
                    }
                    // The interstitial is shown only when BreatheReadyActivity reports an ad
                    // ready; in both branches finish runs through onFinish.
                    if (BreatheReadyActivity.isAdsReady()) {
                        showInterstitialAd("Breath_Back") {
                            onFinish()
                        }
                    } else {
                        onFinish()
                    }
                }
                showIfNotAdded(supportFragmentManager)
                EventReport.report("Breathe_Retain_Show")
                // The countdown loops in readyDown and breatheDown check this flag every 30 ms and
                // stop counting down while it is true.
                showingRetain = true
                // The title text still equals the ready-countdown string only during readyDown, so
                // it tells the two quit events apart.
                EventReport.report(
                    if (binding.tvBreatheDownTitle.text.toString() == this@BreatheGoActivity.getString(R.string.App_Meditation_43)) "Breathe_Countdown_Quit_Click"
                    else "Breathe_Practicing_Quit_Click"
                )
            }
        }
        // The on-screen back icon uses the same callback, so it shows the same dialog as the
        // system back gesture.
        binding.ivBack.setOnClick { onBackPressedCallback.handleOnBackPressed() }
        logDebugWithTag("BreatheGoActivity===============开始", "BooldLog")
        // readyDown and breatheDown run one after the other in lifecycleScope, so destroying the
        // activity cancels them.
        lifecycleScope.launch {
            readyDown()
            breatheDown()
            logDebugWithTag("BreatheGoActivity===============执行结束操作", "BooldLog")
            // After a quit nothing more happens here; otherwise the result screen opens now, or
            // later from the dialog if the dialog is showing.
            if (!quitting) {
                if (!showingRetain) BreatheOverActivity.start(
                    this@BreatheGoActivity,
                    breatherType,
                    musicWasPlaying
                )
                else pendingOver = true
            }
        }
        // musicWasPlaying is set only in the first branch, so at most one of the two restore paths
        // runs on quit.
        if (MusicPlayerManager.isPlaying()) {
            musicWasPlaying = true
            MusicPlayerManager.pause()
        } else if (MultiplePlayersManager.isStopped()) {
            multiplePlaying = true
            MultiplePlayersManager.refreshTimer()
        }
        AdControl.showBannerSimple(binding.viewBanner, "Breathing")
    }

    /**
     * 准备倒计时
     */
    private suspend fun readyDown() {
        logDebugWithTag("BreatheGoActivity===============开始准备", "BooldLog")
        EventReport.report("Breathe_Countdown_Show")
        binding.tvBreatheDownTitle.text = getString(R.string.App_Meditation_43)
        if (BreathRepository.soundEnabled)
            mediaPlayer.play(BreatheSoundCacheUtil.getSoundFilePath(1))
        // The count shows 3, 2, 1 at one-second steps; while the dialog is open the loop polls
        // every 30 ms without decrementing, which freezes the countdown.
        var count = 3
        while (count > 0) {
            if (!showingRetain) {
                binding.tvBreatheDownTime.text = count.toString()
                delay(1000)
                count--
            } else delay(30)
        }
        logDebugWithTag("BreatheGoActivity===============结束准备", "BooldLog")
    }

    /**
     * 执行呼吸秒数
     */
    private suspend fun breatheDown() {
        logDebugWithTag("BreatheGoActivity===============开始呼吸", "BooldLog")
        EventReport.report("Breathe_Practicing_Show")
        val durType = durType
        val t = breatherType
        // Each Triple is (phase duration in seconds, title string resource, sound code), and the
        // sound code also picks the animation below.
        val breathes = mutableListOf<Triple<Int, Int, Int>>()
        // Each technique adds all of its phase enum values, in declaration order, once per repeat;
        // for example, 4 phases with a count of 3 give 12 entries.
        when (t) {
            BreathRepository.BreatherType.TYPE_BALANCE -> {
                repeat(durType.balanceCount) {
                    BreathRepository.Balance.values()
                        .forEach { breathes.add(Triple(it.duration, it.textRes, it.soundType.code)) }
                }
            }
            BreathRepository.BreatherType.TYPE_FSE -> {
                repeat(durType.fseCount) {
                    BreathRepository.Fse.values()
                        .forEach { breathes.add(Triple(it.duration, it.textRes, it.soundType.code)) }
                }
            }
            BreathRepository.BreatherType.TYPE_BOX -> {
                repeat(durType.boxCount) {
                    BreathRepository.Box.values()
                        .forEach { breathes.add(Triple(it.duration, it.textRes, it.soundType.code)) }
                }
            }
            BreathRepository.BreatherType.TYPE_RESONANT -> {
                repeat(durType.resonantCount) {
                    BreathRepository.Resonant.values()
                        .forEach { breathes.add(Triple(it.duration, it.textRes, it.soundType.code)) }
                }
            }
            BreathRepository.BreatherType.TYPE_NADI -> {
                repeat(durType.nadiCount) {
                    BreathRepository.Nadi.values()
                        .forEach { breathes.add(Triple(it.duration, it.textRes, it.soundType.code)) }
                }
            }
            BreathRepository.BreatherType.TYPE_DIAPHRAGMATIC -> {
                repeat(durType.diaphragmaticCount) {
                    BreathRepository.Diaphragmatic.values()
                        .forEach { breathes.add(Triple(it.duration, it.textRes, it.soundType.code)) }
                }
            }
            BreathRepository.BreatherType.TYPE_HAWAIIAN -> {
                repeat(durType.hawaiianCount) {
                    BreathRepository.Hawaiian.values()
                        .forEach { breathes.add(Triple(it.duration, it.textRes, it.soundType.code)) }
                }
            }
            BreathRepository.BreatherType.TYPE_PURSEDLIP -> {
                repeat(durType.pursedLipCount) {
                    BreathRepository.PursedLip.values()
                        .forEach { breathes.add(Triple(it.duration, it.textRes, it.soundType.code)) }
                }
            }
        }
        for (breathe in breathes) {
            // 如果已退出，则停止循环
            if (quitting) break
            // A 200 ms one-shot vibration at amplitude 200 marks the start of each phase.
            if (BreathRepository.vibrateEnabled) vibrator.vibrate(
                VibrationEffect.createOneShot(
                    200,
                    200
                )
            )
            if (BreathRepository.soundEnabled)
                mediaPlayer.play(BreatheSoundCacheUtil.getSoundFilePath(breathe.third))
            binding.tvBreatheDownTitle.text = getString(breathe.second)
            // Sound code 2 grows the flower to 1.5x and code 4 shrinks it back to 1x; any other
            // code keeps the current scale by pausing the running animation.
            val (scale, isOnlyPause) = when (breathe.third) {
                2 -> 1.5f to false
                4 -> 1f to false
                else -> 1f to true
            }
            // The animation runs as long as the on-screen countdown, so a 4-second phase scales
            // over 4000 ms.
            val downTime = breathe.first * 1000L
            if (isOnlyPause) {
                breathAnimator?.pause()
            } else {
                val animator1 = ObjectAnimator.ofFloat(binding.ivFlowerBg, "scaleX", scale)
                val animator2 = ObjectAnimator.ofFloat(binding.ivFlowerBg, "scaleY", scale)
                animator1.duration = downTime
                animator2.duration = downTime
                // The previous set is cancelled before the new one starts, so two animators never
                // drive scaleX and scaleY at once; ofFloat with a single value animates from the
                // current scale.
                breathAnimator?.cancel()
                breathAnimator = AnimatorSet().apply {
                    play(animator1).with(animator2)
                    start()
                }
            }
            // The phase's seconds are counted down one per second, and the counter is not
            // decremented while the dialog is shown.
            var count = breathe.first
            while (count > 0) {
                // 如果挽留弹窗显示中则暂停动画，继续循环等待，如果退出则执行下一项呼吸
                if (showingRetain) {
                    // While the dialog is open the animation is paused, and it resumes in the else
                    // branch once the dialog is dismissed.
                    if (breathAnimator?.isRunning == true) breathAnimator?.pause()
                    delay(30)
                } else {
                    // This also resumes an animator paused by a hold phase, so a hold that follows
                    // a scale phase finishes that scale after the first second.
                    if (breathAnimator?.isPaused == true) breathAnimator?.resume()
                    binding.tvBreatheDownTime.text = count.toString()
                    delay(1000)
                    count--
                    if (quitting) break
                }
            }
        }
        logDebugWithTag("BreatheGoActivity===============结束呼吸", "BooldLog")
    }

    override fun onResume() {
        super.onResume()
        // The keep-screen-on flag is added only when the setting is on, and it is cleared in
        // onPause and onDestroy.
        if (BreathRepository.keepScreenOn)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onPause()
    }

    override fun onDestroy() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The player is released and the animator cancelled here, because the coroutine is
        // cancelled with the lifecycle and does not clean them up.
        mediaPlayer.release()
        breathAnimator?.cancel()
        super.onDestroy()
    }

    companion object {

        const val breatherTypeKey = "KEY_BREATHER_TYPE"
        const val durTypeKey = "KEY_DUR_TYPE"

        /** Starts a session of the technique for the chosen length (both sent as ordinals). */
        fun start(context: Context, breatherType: BreathRepository.BreatherType, durType: BreathRepository.DurType) {
            // Both enums are sent as ordinals, which initView maps back with values() indexing.
            context.startActivity(
                Intent(context, BreatheGoActivity::class.java)
                    .putExtra(breatherTypeKey, breatherType.ordinal)
                    .putExtra(durTypeKey, durType.ordinal)
            )
        }
    }
}
