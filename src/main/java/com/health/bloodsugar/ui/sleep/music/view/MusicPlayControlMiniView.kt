/*
 * Shows a compact playback bar for whichever player is active: the single-track MusicPlayerManager
 * or the multi-track MultiplePlayersManager mix. The init block draws the bar once from the
 * current mode. After attach, LiveData observers and coroutines on the owner's lifecycle all route
 * into updateState, which picks a branch from the mode and sets the icon, mask, cover and
 * animations. Tapping the bar opens SubSleepMainActivity, while tapping close may first show an
 * interstitial ad and then stops playback and hides the bar. rotationAnimator is created lazily
 * and shared by updateState, stopRotation and onDetachedFromWindow.
 */
package com.health.bloodsugar.ui.sleep.music.view

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.databinding.LayoutMusicPlayControlMiniViewBinding
import com.health.bloodsugar.event.CloseMusicBarEvent
import com.health.bloodsugar.event.MusicPlayControlState
import com.health.bloodsugar.event.UpdateMyMusicCollect
import com.health.bloodsugar.ext.getColor
import com.health.bloodsugar.ext.getDrawable
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.network.entity.resp.ChapterEntity
import com.health.bloodsugar.network.entity.resp.MeditationBarEntity
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.mymusic.MyMusicRepository
import com.health.bloodsugar.ui.sleep.subsleepmain.SubSleepMainActivity
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.clickNoRepeat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform
import java.util.concurrent.TimeUnit

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * inflated from XML or built in code.
 */
@SuppressLint("CheckResult")
class MusicPlayControlMiniView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's children become children of this view.
     * Property initializers run before the init block below, which already uses binding.
     */
    val binding =
        LayoutMusicPlayControlMiniViewBinding.inflate(LayoutInflater.from(getContext()), this, true)

    /**
     * Stays null until initRotationAnimator first runs; stopRotation and updateState check for
     * null or use it only after that call.
     */
    private var rotationAnimator: ObjectAnimator? = null

    var originOpenFrom = OpenFrom.Home_Bar
    var openFrom = OpenFrom.Home_Bar

    init {
        // Property initializers have already run, so both fields hold Home_Bar at this point.
        openFrom = originOpenFrom
        // Draws the bar from the player state at construction time, so it may start hidden if
        // neither music nor noise mode is current.
        updateState(MusicPlayControlViewNew.currentMode())
        binding.viewControl.clickNoRepeat {
            SubSleepMainActivity.start(context)

        }
        binding.closeIcon.clickNoRepeat {
            // Stops the single player unless it is released and the mix if it has players, resets
            // both animations, and hides the bar. The ad callbacks below can each call it for the
            // same tap.
            fun onInvoke() {
                if (!MusicPlayerManager.state.released) {
                    MusicPlayerManager.stop()
                }
                if (MultiplePlayersManager.playerCount > 0) {
                    MultiplePlayersManager.stopPlayback()
                }
                stopRotation()
                binding.iconBg.clearAnimation()
                setViewVisible(false)
            }
            // The placement name follows the current track's extra, checked meditation first. Any
            // other type, or no current music, keeps "MusicBack".
            var showIntent = "MusicBack"
            if (MusicPlayerManager.currentMusic()?.extra is MeditationBarEntity) {
                showIntent = "MediationShow_Back"
            } else if (MusicPlayerManager.currentMusic()?.extra is ChapterEntity) {
                showIntent = "StoryShow_Back"
            }
            // Joins the playing sound names into one key, e.g. names Rain and Fire give
            // "WhiteNoiseBackRainFire". The order matters, so the same sounds in another order
            // form a new key.
            var noiseIds = ""
            if (MultiplePlayersManager.playerCount > 0) {
                for (it in MultiplePlayersManager.playingEntities) {
                    noiseIds += it.name
                }
                // indexOf returns -1 when this mix's key has not been recorded yet. The ad then
                // uses the fixed "WhiteNoiseBack" placement, not showIntent.
                if (AdControl.extraPlaceIds.indexOf("WhiteNoiseBack" + noiseIds) == -1) {
                    // The view's context must be an AppCompatActivity here; any other context
                    // makes this cast throw.
                    AdControl.showInterAd(context as AppCompatActivity,
                        "WhiteNoiseBack",
                        object : SimpleAdShowCallBack() {
                            // Both onAdShow and onAdLoadStateChanged call onInvoke, so the players stop and the bar hides on
                            // either path.
                            override fun onAdShow() {
                                onInvoke()
                            }

                            override fun onAdLoadStateChanged(isStartLoad: Boolean) {
                                onInvoke()
                            }

                            override fun onAdClosed(
                                platform: Platform,
                                adId: String,
                                revenue: Double,
                                isAdLoaded: Boolean,
                                adType: ADType?
                            ) {
                                super.onAdClosed(platform, adId, revenue, isAdLoaded, adType)
                                // The key is recorded only when onAdClosed runs, so if it never runs for a
                                // mix, the next close tries the ad again.
                                AdControl.extraPlaceIds.add("WhiteNoiseBack" + noiseIds)
                            }
                        })
                } else {
                    // An ad was already recorded for this exact mix, so playback stops at once.
                    onInvoke()
                }
            } else {
                // Free content, or paid content whose last unlock is older than ten minutes, shows an ad
                if ((MusicPlayerManager.currentMusic()?.extra is MusicData && ((MusicPlayerManager.currentMusic()?.extra as MusicData).payStatus == 0 || System.currentTimeMillis() - ((MusicPlayerManager.currentMusic()?.extra) as MusicData).lastUnlockTime() > TimeUnit.MINUTES.toMillis(
                        10
                    ))) || (MusicPlayerManager.currentMusic()?.extra is ChapterEntity && ((MusicPlayerManager.currentMusic()?.extra as ChapterEntity).payStatus == 0 || System.currentTimeMillis() - (MusicPlayerManager.currentMusic()?.extra as ChapterEntity).lastUnlockTime() > TimeUnit.MINUTES.toMillis(
                        10
                    ))) || (MusicPlayerManager.currentMusic()?.extra is MeditationBarEntity && ((MusicPlayerManager.currentMusic()?.extra as MeditationBarEntity).payStatus == 0 || System.currentTimeMillis() - (MusicPlayerManager.currentMusic()?.extra as MeditationBarEntity).lastUnlockTime() > TimeUnit.MINUTES.toMillis(
                        10
                    )))
                ) {
                    // For example, a MusicData with payStatus 1 unlocked 4 minutes ago skips this
                    // ad, while one unlocked 11 minutes ago shows it.
                    AdControl.showInterAd(context as AppCompatActivity,
                        showIntent,
                        object : SimpleAdShowCallBack() {
                            override fun onAdShow() {
                                onInvoke()
                            }

                            override fun onAdLoadStateChanged(isStartLoad: Boolean) {
                                onInvoke()
                            }
                        })
                } else {
                    // Paid content unlocked within ten minutes, or an extra of another type or
                    // null, closes without an ad.
                    onInvoke()
                }
            }
            (ApplicationScopeViewModelProvider.a() as EventBusCore).e(
                CloseMusicBarEvent(), CloseMusicBarEvent::class.java.name
            )
        }
    }

    /**
     * Returns the top activity from CtxActivityManger only when it is an AppCompatActivity, else
     * null.
     */
    private fun getCurrentActivity(): AppCompatActivity? {
        if (CtxActivityManger.getTopActivity() != null && CtxActivityManger.getTopActivity() is AppCompatActivity) {
            val activity = CtxActivityManger.getTopActivity()
            if (activity !is AppCompatActivity) return null
            return activity
        }
        return null
    }

    /**
     * Every call adds new observers and coroutines, so calling it twice doubles each refresh. All
     * of them are bound to the owner and end when it is destroyed. Both openFrom fields are set to
     * Home.
     */
    fun attach(lifecycleScope: LifecycleOwner, openFrom: OpenFrom) {
        this.openFrom = OpenFrom.Home
        this.originOpenFrom = this.openFrom
        // Each track change saves the last id and records history. Only tracks outside the
        // meditation and story albums become currentId. Any exception, such as toInt on a
        // non-numeric id, is dropped so later changes are still handled.
        MusicPlayerManager.state.changeLiveData.observe(lifecycleScope) { change ->
            try {
                val currentMusicId = change.musicId
                MyMusicRepository.saveLastMusicId(currentMusicId)
                MyMusicRepository.recordCurrentPlayHistory()
                if (change.albumId != MusicCategory.MEDITATION.id.toString() && change.albumId != MusicCategory.STORY.id.toString()){
                    MusicPlayerManager.currentId = currentMusicId?.toInt()
                }
            } catch (e: Exception) {
            }
        }

        // Runs in the owner's lifecycleScope. Each inner launch collects its flow concurrently, so
        // one flow that never ends does not block the others.
        lifecycleScope.lifecycleScope.launch {
            launch {
                MusicPlayerManager.state.playingFlow.collect {
                    updateState(MusicPlayControlViewNew.currentMode())
                }
            }
            launch {
                MusicPlayerManager.state.stopFlow.collect {
                    updateState(MusicPlayControlViewNew.currentMode())
                }
            }
            // Shared by the playingMusicFlow collector to remember the last refreshed track. It
            // starts null, so the first playing track always passes the check.
            var currentPlayId: String? = null
            launch {
                MusicPlayerManager.state.playingMusicFlow.collect {
                    // Refresh on a new track that is playing, or when the spinner runs although loading has finished
                    if (!((currentPlayId != it.musicId && MusicPlayerManager.isPlaying()) || (rotationAnimator != null && rotationAnimator!!.isRunning && !MusicPlayerManager.state.playing))) return@collect
                    currentPlayId = it.musicId
                    // Forces music mode here instead of asking currentMode.
                    updateState(MusicPlayControlViewNew.MODE_MUSIC)
                }
            }
            launch {
                MultiplePlayersManager.preparingFlow.collect {
                    updateState(MusicPlayControlViewNew.currentMode())
                }
            }
            launch {
                MultiplePlayersManager.playingFlow.collect { 
                    updateState(MusicPlayControlViewNew.currentMode())
                }
            }

        }

        // A finished mix or a change of playing id refreshes the collected playlist and noise
        // history before redrawing.
        MultiplePlayersManager.completionData.observe(lifecycleScope) {
            MyMusicRepository.updateCollectPlayList()
            MyMusicRepository.recordNoisePlayHistory()
            updateState(MusicPlayControlViewNew.currentMode())
        }
        MultiplePlayersManager.currentPlayIdData.observe(lifecycleScope) {
            MyMusicRepository.updateCollectPlayList()
            MyMusicRepository.recordNoisePlayHistory()
            updateState(MusicPlayControlViewNew.currentMode())
        }
        MultiplePlayersManager.resetData.observe(lifecycleScope) {
            updateState(MusicPlayControlViewNew.currentMode())
        }
        // Registered only if the top activity is an AppCompatActivity when attach runs. Otherwise
        // UpdateMyMusicCollect never reaches this view. The callback just redraws the bar.
        if (getCurrentActivity() != null) {
            (ApplicationScopeViewModelProvider.a() as EventBusCore).c(
                getCurrentActivity()!!,
                UpdateMyMusicCollect::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate
            ) {
                updateState(MusicPlayControlViewNew.currentMode())
            }
        }
    }

    /**
     * Every call also posts a MusicPlayControlState, even when visibility is unchanged, and
     * updateState calls it on nearly every refresh.
     */
    private fun setViewVisible(visible: Boolean) {
        this.visibility = if (visible) VISIBLE else GONE
        (ApplicationScopeViewModelProvider.a() as EventBusCore).e(
            MusicPlayControlState(), MusicPlayControlState::class.java.name
        )
    }

    /**
     * One full turn every 3000 ms at constant speed, repeating forever. It is built once and then
     * restarted or cancelled, never rebuilt.
     */
    private fun initRotationAnimator() {
        if (rotationAnimator == null) {
            rotationAnimator =
                ObjectAnimator.ofFloat(binding.playOrStopIcon, View.ROTATION, 0f, 360f).apply {
                    duration = 3000
                    interpolator = LinearInterpolator()
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.RESTART
                }
        }
    }


    /**
     * A new view animation on each call, turning once per 10000 ms around the view's centre. It is
     * separate from rotationAnimator, so only clearAnimation stops it, not stopRotation.
     */
    private fun createRotateAnimation(): Animation {
        return RotateAnimation(
            0f, 360f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 10000
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
        }
    }

    /**
     * Music mode has three states: state.playing true shows the spinning refresh icon;
     * state.playing false with isPlaying true shows the music icon over a slowly turning cover;
     * otherwise everything is still.
     */
    private fun updateState(mode: Int) {
        if (mode == MusicPlayControlViewNew.MODE_MUSIC) {
            val playing1 = MusicPlayerManager.state.playing
            val playing2 = MusicPlayerManager.isPlaying()
            if (playing1) {
                // When the spinner already runs, this returns before setViewVisible and the cover
                // load, so repeated events cost nothing.
                if (rotationAnimator != null && rotationAnimator!!.isRunning) return
                binding.playOrStopIcon.setImageResource(R.drawable.svg_refresh)
                binding.playOrStopIcon.clearAnimation()
                binding.iconBg.clearAnimation()
                binding.imageMask.visibility = View.GONE
                initRotationAnimator()
                if (!rotationAnimator!!.isRunning) rotationAnimator!!.start()
            } else {
                binding.imageMask.visibility = View.VISIBLE
                if (playing2) {
                    binding.playOrStopIcon.setImageDrawable(createMusicDrawable())
                    binding.playOrStopIcon.clearAnimation()
                    // startAnimation with a fresh animation restarts the cover turn from zero on
                    // each refresh.
                    binding.iconBg.startAnimation(createRotateAnimation())
                    stopRotation()
                } else {
                    stopRotation()
                    binding.iconBg.clearAnimation()
                    binding.playOrStopIcon.setImageDrawable(createMusicDrawable())
                    binding.playOrStopIcon.clearAnimation()
                }

            }
            setViewVisible(true)
            // The cover image is reloaded through Glide on every music refresh that gets this far.
            Glide.with(binding.iconBg).load(MusicPlayerManager.currentMusic()?.coverImg)
                .into(binding.iconBg)
        } else if (mode == MusicPlayControlViewNew.MODE_NOISE) {
            // In noise mode the icon spins while playing. When stopped it shows the music icon
            // turning slowly, and otherwise a still music icon.
            val playing = MultiplePlayersManager.isPlaying()
            if (playing) {
                binding.imageMask.visibility = View.GONE
                binding.playOrStopIcon.setImageResource(R.drawable.svg_refresh)
                binding.playOrStopIcon.clearAnimation()
                initRotationAnimator()
                if (!rotationAnimator!!.isRunning) rotationAnimator!!.start()
            } else {
                if (MultiplePlayersManager.isStopped()) {
                    binding.imageMask.visibility = View.GONE
                    binding.playOrStopIcon.setImageDrawable(createMusicDrawable())
                    binding.playOrStopIcon.startAnimation(createRotateAnimation())
                } else {
                    binding.imageMask.visibility = View.GONE
                    binding.playOrStopIcon.setImageDrawable(createMusicDrawable())
                    binding.playOrStopIcon.clearAnimation()
                }
                stopRotation()
            }
            // A mix has no cover, so any cover left from music mode is cleared.
            setViewVisible(true)
            binding.iconBg.setImageBitmap(null)
            binding.iconBg.clearAnimation()
        } else {
            // Any mode other than music or noise hides the bar and resets every animation.
            binding.imageMask.visibility = View.GONE
            setViewVisible(false)
            binding.iconBg.setImageBitmap(null)
            binding.iconBg.clearAnimation()
            binding.playOrStopIcon.clearAnimation()
            stopRotation()

        }
    }

    /**
     * cancel leaves the icon at whatever angle it reached, so the rotation is reset to 0 to show
     * it upright.
     */
    private fun stopRotation() {
        if (rotationAnimator != null) {
            if (rotationAnimator!!.isRunning) {
                rotationAnimator!!.cancel()
            }
        }
        binding.playOrStopIcon.rotation = 0f
    }

    /**
     * Stops both animations once off-screen. The owner-bound observers from attach are not removed
     * here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.iconBg.clearAnimation()
        stopRotation()
    }

    companion object {
        /**
         * mutate gives this drawable its own state, so the white tint does not change other users
         * of svg_music. Returns null when getDrawable does.
         */
        fun createMusicDrawable(): Drawable? {
            val drawable = getDrawable(R.drawable.svg_music)?.mutate()
            drawable?.setColorFilter(getColor(R.color.white), PorterDuff.Mode.SRC_IN)
            return drawable
        }
    }

}
