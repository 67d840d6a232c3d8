/*
 * Shows the result screen after a breathing session: it reports a show event, may play a
 * completion sound, and resumes whatever background audio the caller says was paused. The
 * companion start runs on the finishing BreatheGoActivity and may show an interstitial ad first.
 * It then launches this screen and finishes the caller. The "breatherType" and "isToMediaPause"
 * extras that start writes are read back in initView, and onDestroy releases the player and the
 * animation.
 */
package com.health.bloodsugar.business.breath.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.business.breath.BreathRepository
import com.health.bloodsugar.business.breath.BreatheSoundCacheUtil
import com.health.bloodsugar.databinding.ActivityBreatheOverBinding
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.rate.HeartRateActivity
import com.health.bloodsugar.utils.NewBarUtils
import com.health.bloodsugar.utils.SimpleMediaPlayer
import com.ui.basers.setOnClick
import poly.ad.callback.SimpleAdShowCallBack

class BreatheOverActivity : BaseActivity<BaseViewModel>() {
    private val mediaPlayer by lazy { SimpleMediaPlayer() }
    private lateinit var binding: ActivityBreatheOverBinding
    override fun createContentView(): View {
        binding = ActivityBreatheOverBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun isAnswerActivity(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.fitSystemBarWithMarginDefault(binding.ivBack)
        // The extra holds an enum ordinal written by start; when it is absent, the default 0
        // selects the first BreatherType constant.
        val breatherType =
            BreathRepository.BreatherType.values()[intent.getIntExtra("breatherType", 0)]
        EventReport.reportParams("Breathe_Result_Show", "from" to BreathRepository.getSourceName(breatherType))
        val isToMediaPause = intent.getBooleanExtra("isToMediaPause", false)
        val isToNoisePause = intent.getBooleanExtra("isToNoisePause", false)
        // With sound on, the resume of paused music or the noise timer restart waits for the
        // playDefaults completion callback, so the cached sound at index 5 is not mixed with other
        // audio; with sound off, music resumes at once.
        if (BreathRepository.isSoundOpen) {
            mediaPlayer.playDefaults(BreatheSoundCacheUtil.getSoundFilePath(5)) {
                if (isToMediaPause) {
                    MusicPlayerManager.resumePlay()
                } else if (isToNoisePause) {
                    MultiplePlayersManager.restartTimer()
                }
            }
        } else if (isToMediaPause) {
            MusicPlayerManager.resumePlay()
        } else if (isToNoisePause) {
            // touches the noise player manager without restarting it
            MultiplePlayersManager
        }
        binding.ivBack.setOnClick {
            finish()
        }
        binding.tvOver.setOnClick {
            EventReport.report("Breathe_Result_Complete_Click")
            finish()
        }
        binding.clHeart.setOnClick {
            val source = HeartRateActivity.Companion.Source.BREATHE
            // Finishing after the launch means back from the heart rate screen does not return to
            // this result screen.
            HeartRateActivity.start(this, false, source)
            finish()
        }
    }

    override fun onDestroy() {
        binding.lavBreatheOverBg.cancelAnimation()
        // The queued progress runnable is removed before release, so no pending update reaches the
        // released player.
        mediaPlayer.progressRunnable?.let {
            mediaPlayer.handler.removeCallbacks(it)
        }
        mediaPlayer.mediaPlayer.release()
        super.onDestroy()
    }

    companion object {
        fun start(
            context: BreatheGoActivity,
            breatherType: BreathRepository.BreatherType,
            isToMediaPause: Boolean
        ) {
            val intent = Intent(context, BreatheOverActivity::class.java)
            intent.putExtra("isToMediaPause", isToMediaPause)
            intent.putExtra("breatherType", breatherType.ordinal)
            // Starting this screen and finishing the caller are wrapped in one lambda so that they
            // can run either directly or later from the ad callback.
            val next = {
                context.startActivity(intent)
                context.finish()
            }
            // When ads are ready, navigation waits for the "Breath_Complete" interstitial
            // callback, either on show or on a load state change; otherwise it proceeds
            // immediately.
            if (BreatheReadyActivity.isAdsReady()) {
                AdControl.showInterAd(context, "Breath_Complete", object : SimpleAdShowCallBack() {
                    override fun onAdShow() = next()

                    override fun onAdLoadStateChanged(loaded: Boolean) = next()
                })
            } else next()
        }
    }
}
