/*
 * A small player badge that shows the current track's cover or a default music icon, kept
 * spinning, and opens the sleep screen when tapped. Calling attach with a lifecycle owner
 * subscribes it to the single player's LiveData and flows and to the multi-player's flows. Each
 * event re-runs refreshIcon, which reads both managers' current state rather than the emitted
 * value. The badge hides itself while the single player is not playing and the multi-player is not
 * stopped.
 */
package com.health.bloodsugar.ui.sleep.music.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.health.bloodsugar.databinding.LayoutMusicPlayControlSingleViewBinding
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.subsleepmain.SubSleepMainActivity
import com.health.bloodsugar.utils.DisplayUtil
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MusicPlayControlSingleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding =
        LayoutMusicPlayControlSingleViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    /**
     * Each call builds a fresh animation turning a full circle around the view's own centre, since
     * 0.5 relative to self is the midpoint on each axis.
     */
    fun createRotateAnimation(): Animation {
        return RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 10000 // 旋转周期为 10 秒
            interpolator = LinearInterpolator() // 使旋转平滑
            repeatCount = Animation.INFINITE // 无限循环
        }
    }

    init {
        // A tap anywhere on the badge opens the sub sleep screen.
        binding.root.onClick {
            SubSleepMainActivity.start(context)
        }
    }

    /**
     * Cases are checked in order, so a playing single player wins even when the multi-player is
     * active; only when neither player is busy does the default icon appear.
     */
    fun refreshIcon() {
        if (MusicPlayerManager.isPlaying()) {
            visibility = View.VISIBLE
            binding.apply {
                // With no padding and the background hidden, the cover image fills the whole icon.
                val padding = 0
                iconBg.visibility = View.GONE
                icon.setPadding(padding, padding, padding, padding)
                Glide.with(iconBg).load(MusicPlayerManager.getCurrentMusic()?.coverImg).into(icon)
            }

        } else if (!MultiplePlayersManager.isStopped()) {
            visibility = View.GONE
            binding.icon.clearAnimation()
            // Returning here skips starting the rotation below, so the hidden badge has its
            // animation cleared rather than restarted.
            return
        } else {
            visibility = View.VISIBLE
            binding.apply {
                iconBg.visibility = View.VISIBLE
                // An 8dp inset keeps the default drawable inside the visible background circle.
                val padding = DisplayUtil.dpToPx(8f)
                icon.setPadding(padding, padding, padding, padding)
                icon.setImageResource(R.drawable.svg_music_home)
            }
        }

        // Starting a new animation on every refresh replaces whatever rotation the icon was
        // running.
        binding.icon.startAnimation(createRotateAnimation())

    }


    var originOpenFrom: OpenFrom = OpenFrom.Home_Bar

    var openFrom: OpenFrom = OpenFrom.Home_Bar

    // 监听播放状态变化并刷新图标
    fun attach(lifecycleOwner: LifecycleOwner) {
        // LiveData stops delivering to this observer once the owner is destroyed.
        MusicPlayerManager.changeMusic.observe(lifecycleOwner) {
            logDebugWithTag(msg = "attach======================changeMusicResult", TAG)
            refreshIcon()
        }
        // Both coroutines run in the owner's lifecycle scope and are cancelled with it; calling
        // attach again adds another full set of listeners.
        lifecycleOwner.lifecycleScope.launch {
            observeFlows(this@MusicPlayControlSingleView)
        }
        lifecycleOwner.lifecycleScope.launch {
            observeStopMusic(this@MusicPlayControlSingleView)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.iconBg.clearAnimation()
    }

    companion object {
        private const val TAG = "BooldLog"
    }

    /**
     * run makes the view the receiver so refreshIcon resolves on it, while launch makes the
     * collector a child of the calling scope.
     */
    private fun CoroutineScope.observeStopMusic(view: MusicPlayControlSingleView) = view.run {
        launch {
            MusicPlayerManager.stopMusic.collect {
                logDebugWithTag(msg = "attach======================stopMusicResult", TAG)
                refreshIcon()
            }
        }
    }

    private fun CoroutineScope.observeFlows(view: MusicPlayControlSingleView) = view.run {
        launch {
            MusicPlayerManager.pauseMusic.collect {
                logDebugWithTag(msg = "attach======================pauseResult", TAG)
                refreshIcon()
            }
        }
        launch {
            MusicPlayerManager.stopMusic.collect {
                logDebugWithTag(msg = "attach======================stopMusicResult", TAG)
                refreshIcon()
            }
        }
        launch {
            // Playing events are only logged and do not refresh the icon.
            MusicPlayerManager.playingMusic.collect {
                logDebugWithTag(msg = "attach======================playingMusicResult", TAG)
            }
        }
        launch {
            // Multi-player changes also refresh, because whether the badge is hidden depends on
            // that player's stopped state.
            MultiplePlayersManager.preparingFlow.collect {
                logDebugWithTag(msg = "attach======================stopFlow", TAG)
                refreshIcon()
            }
        }
        launch {
            MultiplePlayersManager.playingFlow.collect {
                logDebugWithTag(msg = "attach======================pauseFlow", TAG)
                refreshIcon()
            }
        }
    }
}
