/*
 * Drives the floating player bar from two sources, the single-track music player and the
 * white-noise mixer, and currentType decides which one it shows. Attaching registers a lifecycle
 * observer, two LiveData observers and six flow collectors on the owner found for the view, and
 * detaching cancels the jobs and both animators. Every update goes through setMusicStatus, which
 * stores the type and then repaints name, cover, play icon, collect icon and visibility.
 * isAnimating and isExpanding block a second expand or collapse while a transition runs or a
 * dialog opened from the card is open.
 */
package com.health.bloodsugar.ui.sleep.music.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.health.bloodsugar.databinding.LayoutMusicPlayControlViewNewBinding
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.music.activity.MusicPlayerActivity
import com.health.bloodsugar.ui.sleep.music.dialog.MusicPlaylistBottomDialog
import com.health.bloodsugar.ui.sleep.mymusic.MyMusicRepository
import com.health.bloodsugar.ui.sleep.noise.dialog.WhiteNoiseDialog
import com.health.bloodsugar.ui.sleep.noise.dialog.WhiteNoiseInputNameDialog
import com.healthapplines.healthsense.bloodsugarhub.R
import com.kunminx.player.helper.MediaPlayerHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The player bar shown over the main pages: a card with the cover, name and play button of the
 * music or white noise that plays, which expands to the progress and the full controls.
 */
class MusicPlayControlViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * LOADING spins the play icon, and PLAY shows the pause icon and turns the cover. PAUSE and
     * STOP look the same.
     */
    enum class PlayState { LOADING, PLAY, PAUSE, STOP }

    /**
     * Inflated with attachToParent true, so the layout's views become children of this bar as soon
     * as it is constructed.
     */
    val binding = LayoutMusicPlayControlViewNewBinding.inflate(LayoutInflater.from(context), this, true)

    var openFrom: OpenFrom = OpenFrom.Home
    var isLogEnabled = false
    /**
     * Flipped at the start of toggleExpand, before the transition runs, so it holds the target
     * state rather than what is on screen.
     */
    var isExpanded = false
    /**
     * Copied from isExpanded when a list dialog opens and cleared by dismissPanel. While it is
     * true, toggleExpand ignores taps.
     */
    var isExpanding = false
    /**
     * Set when a transition starts. toggleExpand will not start another one while it is true.
     */
    var isAnimating = false
    var cardHeight = 0
    var headerHeight = 0
    /**
     * Created on the first PLAY state and then reused. It is cancelled rather than dropped, so
     * start begins again from 0°.
     */
    var coverAnimator: ObjectAnimator? = null
    private var loadingAnimator: ObjectAnimator? = null
    /**
     * The last value given to setType. The click handlers read it to send a tap to the music
     * player, to the noise mixer, or nowhere for TYPE_NONE.
     */
    private var type = TYPE_NONE
    /**
     * True while the user drags the progress bar, so updateProgress stops moving the thumb.
     */
    private var seeking = false
    /**
     * Last cover URL loaded. loadCover returns early when the URL repeats, so repaints do not
     * reload the image.
     */
    private var coverUrl: String? = null
    /**
     * Coroutines launched on behalf of this view. They are cancelled and cleared on detach.
     */
    private var jobs = arrayListOf<Job>()

    /**
     * Null when the context is not an AppCompatActivity. In that case opening dialogs or the
     * player page does nothing.
     */
    private val activity get() = context as? AppCompatActivity

    /**
     * On every resume the lock state is checked again in the owner's scope, and the bar is
     * repainted from the players, because playback may have changed while the page was in the
     * background.
     */
    private val lifecycleObserver = LifecycleEventObserver { owner, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            owner.lifecycleScope.launch { resumeLockCheck(this, this@MusicPlayControlViewNew, context) }
            setMusicStatus(currentType())
        }
    }

    init {
        // The expanded controls start hidden, which matches isExpanded starting false.
        binding.controlBottom.visibility = View.GONE
        binding.arrowIcon.setOnClickListener { toggleExpand() }
        binding.controlTop.setOnClickListener { openPlayer() }
        binding.playOrStopIcon.setOnClickListener { togglePlay() }
        binding.playIcon.setOnClickListener { togglePlay() }
        // Next and previous act only on music. For white noise these taps do nothing.
        binding.nextIcon.setOnClickListener { if (type == TYPE_MUSIC) MusicPlayerManager.playNext() }
        binding.prevIcon.setOnClickListener { if (type == TYPE_MUSIC) MusicPlayerManager.playPrevious() }
        binding.musicListIcon.setOnClickListener { showList() }
        binding.bottomMusicListIcon.setOnClickListener { showList() }
        binding.collectIcon.setOnClickListener { toggleCollect() }
        // Each player is stopped only if it has something running, and then the bar slides out.
        binding.closeIcon.setOnClickListener {
            if (!MusicPlayerManager.player.isStopped) MusicPlayerManager.stop()
            if (MultiplePlayersManager.playerCount > 0) MultiplePlayersManager.stopPlayback()
            updateVisibility(this, false)
        }
        binding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seeking = true
            }

            // The seek happens only on release and uses the bar's progress. Its max was set from
            // the duration passed to updateProgress, so both are in the same unit.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seeking = false
                if (type == TYPE_MUSIC) MediaPlayerHelper.getInstance().seekTo(seekBar.progress)
            }
        })
        // Paints the state right away, so a bar created while something plays does not start out
        // empty.
        setMusicStatus(currentType())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Prefers the view tree's owner and falls back to a context that is itself a
        // LifecycleOwner. With neither, nothing is observed or collected.
        val owner: LifecycleOwner = findViewTreeLifecycleOwner() ?: context as? LifecycleOwner ?: return
        owner.lifecycle.addObserver(lifecycleObserver)
        MusicPlayerManager.player.changeMusicResult.observe(owner, MusicChangeObserver(this, 10))
        MultiplePlayersManager.completionData.observe(owner) { setMusicStatus(currentType()) }
        val scope = owner.lifecycleScope
        // Each collector job is stored so onDetachedFromWindow can cancel it. Otherwise the
        // collectors would keep updating a detached view for as long as the owner lives.
        jobs += scope.launch { collectLoadingFlow(this@MusicPlayControlViewNew) }
        jobs += scope.launch { collectPauseFlow(this@MusicPlayControlViewNew) }
        jobs += scope.launch { collectPlayingFlow(this@MusicPlayControlViewNew) }
        jobs += scope.launch { collectStopFlow(this@MusicPlayControlViewNew) }
        jobs += scope.launch { collectPauseLiveData(this@MusicPlayControlViewNew) }
        jobs += scope.launch { collectStopStateFlow(this@MusicPlayControlViewNew) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        jobs.forEach { it.cancel() }
        jobs.clear()
        coverAnimator?.cancel()
        loadingAnimator?.cancel()
        val owner = findViewTreeLifecycleOwner() ?: return
        owner.lifecycle.removeObserver(lifecycleObserver)
        MusicPlayerManager.player.changeMusicResult.removeObservers(owner)
        MultiplePlayersManager.completionData.removeObservers(owner)
    }

    private fun toggleExpand() {
        // Taps are ignored while a transition runs or while a dialog opened from the card is open.
        if (isAnimating || isExpanding) return
        isAnimating = true
        isExpanded = !isExpanded
        // Expanding runs transitions 0 and then 1, and collapsing runs only 2.
        CardTransitionRunnable(this, if (isExpanded) 0 else 2).run()
        if (isExpanded) CardTransitionRunnable(this, 1).run()
    }

    private fun togglePlay() {
        // Taps are ignored while the active player is loading, for music and white noise alike.
        if (type == TYPE_NOISE) {
            if (MultiplePlayersManager.isLoading()) return
            if (MultiplePlayersManager.isStopped()) MultiplePlayersManager.pause() else MultiplePlayersManager.resume()
        } else if (type == TYPE_MUSIC && !MusicPlayerManager.player.isLoading) {
            MusicPlayerManager.togglePlayPause()
        }
    }

    private fun openPlayer() {
        val activity = activity ?: return
        if (type == TYPE_NOISE) {
            // Opened with a null callback, whereas showList passes dismissPanel.
            WhiteNoiseDialog(null).show(activity.supportFragmentManager, "")
        } else if (type == TYPE_MUSIC) {
            MusicPlayerActivity.start(activity, openFrom)
        }
    }

    private fun showList() {
        val activity = activity ?: return
        // Holds the card in its current expanded state while the dialog is open. The noise
        // dialog's callback calls dismissPanel to release it.
        isExpanding = isExpanded
        if (type == TYPE_NOISE) {
            WhiteNoiseDialog { dismissPanel() }.show(activity.supportFragmentManager, "")
        } else if (type == TYPE_MUSIC) {
            MusicPlaylistBottomDialog().also { it.clickListener = PlaylistDismissListener(this) }
                .show(activity.supportFragmentManager, "")
        }
    }

    private fun toggleCollect() {
        val isNoise = type == TYPE_NOISE
        // A noise mix with no saved entry must be named first. The name dialog opens, and nothing
        // is toggled here. Music, or a mix that is already saved, is toggled directly.
        if (isNoise && MyMusicRepository.findCurrentCollect(true) == null) {
            val activity = activity ?: return
            WhiteNoiseInputNameDialog().also { it.confirmListener = WhiteNoiseNameListener(this) }
                .show(activity.supportFragmentManager, "WhiteNoiseInputNameDialog")
            return
        }
        MyMusicRepository.toggleCollect(isNoise)
        updateCollectIcon()
    }

    private fun updateCollectIcon() {
        // Shown as collected only when something plays and the repository has an entry for the
        // current item of that kind.
        val collected = type != TYPE_NONE && MyMusicRepository.findCurrentCollect(type == TYPE_NOISE) != null
        binding.collectIcon.setImageResource(if (collected) R.drawable.svg_heart_ff89b4 else R.drawable.svg_heart_t3)
    }

    /** Where the page that shows the bar is, for the pages it opens and their events. */
    fun bind(owner: LifecycleOwner, openFrom: OpenFrom) {
        // Stores where the bar is shown, then repaints it from the players' current state.
        this.openFrom = openFrom
        setMusicStatus(currentType())
    }

    fun setup(owner: LifecycleOwner, openFrom: OpenFrom) = bind(owner, openFrom)

    /** Stops the turning cover while the page under the bar scrolls. */
    fun stopAnimation() {
        coverAnimator?.cancel()
    }

    /** Lays the bar out again after the page under it moved. */
    fun updatePosition() = requestLayout()

    fun refresh() = updatePosition()

    /** Ends the state the card is held in while it changes or a dialog from it is open. */
    fun dismissPanel() {
        isExpanding = false
        updateCollectIcon()
    }

    fun setPlayState(state: PlayState) {
        val loading = state == PlayState.LOADING
        val icon = when (state) {
            PlayState.LOADING -> R.drawable.svg_refresh
            PlayState.PLAY -> R.drawable.svg_play_controller_pause
            else -> R.drawable.svg_play_controller_play
        }
        binding.playOrStopIcon.setImageResource(icon)
        binding.playIcon.setImageResource(icon)
        if (loading) {
            // The spinner is built once and reused. It makes one full turn every 3 s at a linear
            // pace and repeats until cancelled.
            if (loadingAnimator == null) {
                loadingAnimator = ObjectAnimator.ofFloat(binding.playOrStopIcon, View.ROTATION, 0f, 360f).apply {
                    duration = 3000
                    interpolator = LinearInterpolator()
                    repeatCount = ValueAnimator.INFINITE
                }
            }
            // Starting only when the spinner is not already running keeps repeated LOADING updates
            // from restarting the turn at 0°.
            if (loadingAnimator?.isRunning != true) loadingAnimator?.start()
        } else {
            // Any other state stops the spin and puts the icon back at 0°, so it does not freeze
            // mid-turn.
            resetPlayIcons()
        }
        if (state == PlayState.PLAY) {
            if (coverAnimator == null) {
                coverAnimator = ObjectAnimator.ofFloat(binding.iconBg, View.ROTATION, 0f, 360f).apply {
                    // The cover turns once every 10 s.
                    duration = 10000
                    interpolator = LinearInterpolator()
                    repeatCount = ValueAnimator.INFINITE
                }
            }
            // The cover turns only while the card is collapsed. An expanded card keeps it still
            // even during playback.
            if (!isExpanded && coverAnimator?.isRunning != true) coverAnimator?.start()
        } else {
            // Cancelling leaves the cover at whatever angle it had reached.
            coverAnimator?.cancel()
        }
    }

    fun resetPlayIcons() {
        loadingAnimator?.cancel()
        binding.playOrStopIcon.rotation = 0f
    }

    /** Shows what plays now: type is one of TYPE_NONE, TYPE_MUSIC, TYPE_NOISE. */
    fun setMusicStatus(type: Int) {
        setType(type)
        updateState(type)
    }

    fun setDefaultState(type: Int) {
        dismissPanel()
        setMusicStatus(type)
    }

    fun setType(type: Int) {
        this.type = type
    }

    /**
     * Reads the global players rather than any stored state, so the result is right whatever
     * changed them. For TYPE_NONE, only the collect icon and the visibility change.
     */
    fun updateState(type: Int) {
        when (type) {
            TYPE_MUSIC -> {
                val music = MusicPlayerManager.getCurrentMusic()
                // A missing track or title shows an empty name.
                binding.musicNameText.text = music?.title ?: ""
                binding.sleepTimeTitleText.visibility = View.GONE
                loadCover(music?.coverImg)
                setPlayState(
                    if (MusicPlayerManager.player.isLoading) PlayState.LOADING
                    else if (MusicPlayerManager.isPlaying()) PlayState.PLAY else PlayState.PAUSE
                )
            }
            TYPE_NOISE -> {
                // A saved mix's non-empty name takes precedence over the mixer's name. The
                // subtitle lists the names of all sounds playing.
                binding.musicNameText.text = MyMusicRepository.findCurrentCollect(true)?.name?.takeIf { it.isNotEmpty() }
                    ?: MultiplePlayersManager.getPlayingName()
                binding.sleepTimeTitleText.visibility = View.VISIBLE
                binding.sleepTimeTitleText.text = MultiplePlayersManager.getPlayingNames()
                loadCover(MultiplePlayersManager.getPlayingBgUrl())
                setPlayState(
                    if (MultiplePlayersManager.isLoading()) PlayState.LOADING
                    else if (MultiplePlayersManager.isStopped()) PlayState.PLAY else PlayState.PAUSE
                )
            }
        }
        updateCollectIcon()
        // Hides the bar for TYPE_NONE and shows it for any other type.
        updateVisibility(this, type != TYPE_NONE)
    }

    private fun loadCover(url: String?) {
        // A repeated URL, including null after null, changes nothing.
        if (url == coverUrl) return
        coverUrl = url
        // A null or empty URL shows the gradient placeholder and clears the inner icon.
        if (url.isNullOrEmpty()) {
            binding.iconBg.setImageResource(R.drawable.shape_bg_gradient_7583ff_a975ff)
            binding.icon.setImageDrawable(null)
            return
        }
        Glide.with(binding.iconBg).load(url).into(binding.iconBg)
        Glide.with(binding.icon).load(url).into(binding.icon)
        // The IO work is added to jobs so that detaching cancels it. Without a view-tree owner it
        // is skipped, although both Glide loads have already started.
        jobs += (findViewTreeLifecycleOwner()?.lifecycleScope ?: return).launch(kotlinx.coroutines.Dispatchers.IO) {
            loadCoverSuspend(url, binding)
        }
    }

    fun updateProgress(position: Int, duration: Int) {
        // While the user drags, incoming positions are dropped so the thumb follows the finger.
        if (seeking) return
        binding.progressBar.max = duration
        binding.progressBar.progress = position
        // A duration of zero or less disables seeking.
        setSeekEnabled(duration > 0)
    }

    fun setProgress(position: Int, duration: Int) = updateProgress(position, duration)

    fun updateTimeText(now: String?, all: String?, animate: Boolean) {
        // A null time shows "00:00".
        binding.curTimeText.text = now ?: "00:00"
        binding.allTimeText.text = all ?: "00:00"
    }

    fun setTime(now: String?, all: String?, animate: Boolean) = updateTimeText(now, all, animate)

    fun setSeekEnabled(enabled: Boolean) {
        binding.progressBar.isEnabled = enabled
    }

    fun setViewEnabled(enabled: Boolean) {
        // For music the collect icon stays enabled whatever the flag says. The flag decides only
        // for the other types.
        binding.collectIcon.isEnabled = enabled || type == TYPE_MUSIC
    }

    companion object {
        /**
         * MODE_MUSIC, MODE_NOISE, EXPECTED_TYPE, UNSET_VALUE and the private TYPE_NOISE are
         * aliases of these three codes (0, 1, 2), so comparisons with any of them agree.
         */
        const val TYPE_NONE = 0
        const val TYPE_MUSIC = 1
        const val TYPE_WHITE_NOISE = 2
        const val MODE_MUSIC = TYPE_MUSIC
        const val MODE_NOISE = TYPE_WHITE_NOISE
        const val EXPECTED_TYPE = TYPE_MUSIC
        const val UNSET_VALUE = TYPE_NONE
        private const val TYPE_NOISE = TYPE_WHITE_NOISE

        /** White noise while its players are there, else music while a track is loaded. */
        @JvmStatic
        fun currentType(): Int = when {
            // The mixer is checked first, so white noise wins when both players have something.
            // For example, two noise players plus a music player that is not stopped give
            // TYPE_WHITE_NOISE.
            MultiplePlayersManager.playerCount > 0 -> TYPE_WHITE_NOISE
            !MusicPlayerManager.player.isStopped -> TYPE_MUSIC
            else -> TYPE_NONE
        }

        @JvmStatic
        fun currentMode() = currentType()

        @JvmStatic
        fun getCurrentType() = currentType()

        @JvmStatic
        fun defaultValue() = currentType()

        /** How many players the bar stands for: 0 while it is hidden. */
        @JvmStatic
        fun playCount(): Int =
            MultiplePlayersManager.playerCount + if (MusicPlayerManager.player.isStopped) 0 else 1

        /**
         * Uses the laid-out height once there is one, and otherwise the measured height of the top
         * control row. Both are 0 before the first measure.
         */
        @JvmStatic
        fun getCollapsedHeight(view: MusicPlayControlViewNew): Float =
            (if (view.height > 0) view.height else view.binding.controlTop.measuredHeight).toFloat()

        /** Slides the bar in or out unless it already is so. */
        @JvmStatic
        fun updateVisibility(view: MusicPlayControlViewNew, visible: Boolean) {
            // Only VISIBLE counts as shown. GONE and INVISIBLE both count as hidden, so hiding an
            // INVISIBLE bar returns here.
            if ((view.visibility == View.VISIBLE) == visible) return
            // A detached view is not animated. Its visibility is set directly, and hiding uses
            // GONE.
            if (!view.isAttachedToWindow) {
                view.visibility = if (visible) View.VISIBLE else View.GONE
                return
            }
            // The bar must be VISIBLE before a show animation so it is drawn as it slides in. When
            // hiding, the visibility is left to AnimateShowStateAction.
            if (visible) view.visibility = View.VISIBLE
            AnimateShowStateAction(visible, view).invoke()
        }
    }
}
