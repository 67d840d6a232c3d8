/*
 * A full-screen page that mirrors the shared MusicPlayerManager: it shows the current item's
 * cover, blurred background, title, progress, repeat mode, timer label and collect/download state,
 * and sends button taps to the player. createObserver subscribes to the player's LiveData results,
 * launches coroutine collectors and listens to app-wide collect and timer events, so views are
 * repainted from the player rather than from state held here. afterInit paints the current state
 * once through refreshPlayerState. onResume installs a lock callback that sends locked items to
 * showLockedDialog, and onPause restores the default callback. Leaving the page may first show an
 * interstitial ad, depending on the current item's pay status and last unlock time.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.business.meditation.MeditationRepository
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivityMusicPlayerBinding
import com.health.bloodsugar.event.MusicTimerChangeEvent
import com.health.bloodsugar.event.UpdateMyMusicCollect
import com.health.bloodsugar.ext.colorRes
import com.health.bloodsugar.ext.screenHeight
import com.health.bloodsugar.ext.screenWidth
import com.health.bloodsugar.ext.stringRes
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.network.entity.resp.ChapterEntity
import com.health.bloodsugar.network.entity.resp.MeditationBarEntity
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.monitor.DevelopingActivity
import com.health.bloodsugar.ui.sleep.monitor.SleepMonitorActivity
import com.health.bloodsugar.ui.sleep.music.MusicRepository
import com.health.bloodsugar.ui.sleep.music.dialog.MusicPlaylistBottomDialog
import com.health.bloodsugar.ui.sleep.music.dialog.MusicTimerBottomDialog
import com.health.bloodsugar.ui.sleep.music.dialog.MusicTimerType
import com.health.bloodsugar.ui.sleep.mymusic.MyMusicRepository
import com.health.bloodsugar.ui.sleep.mymusic.delegate.AnimatorSetImpl
import com.health.bloodsugar.ui.sleep.mymusic.delegate.IDownloadAnimatorSet
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.kunminx.player.PlayingInfoManager
import com.kunminx.player.bean.dto.ChangeMusic
import com.kunminx.player.bean.dto.PlayingMusic
import com.kunminx.player.contract.ILockCallback
import com.kunminx.player.helper.MediaPlayerHelper
import com.ui.basers.onClick
import com.ui.basers.util.DisplayUtil
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import java.util.concurrent.TimeUnit

/**
 * Implements IDownloadAnimatorSet by forwarding both methods to downloadAnimatorSet, so
 * refreshMusicInfo can spin the download icon through the interface.
 */
class MusicPlayerActivity : BaseActivity<BaseViewModel>(), IDownloadAnimatorSet {

    companion object {
        const val KEY_ID = "key_id"
        const val KEY_CATEGORY = "category"
        const val KEY_FROM = "extra_key_from"

        /**
         * Asks CtxActivityManger to finish an open MusicPlayerActivity before starting a new one.
         * Enums travel as ordinals and are read back by index into values(). Category and id are
         * put only when non-null, and the lazy readers below fall back to defaults when they are
         * absent.
         */
        @JvmStatic
        fun start(
            context: Context,
            openFrom: OpenFrom,
            category: MeditationRepository.MeditationCategory? = null,
            id: Int? = null
        ) {
            CtxActivityManger.finishActivity(MusicPlayerActivity::class.java)
            val intent = Intent(context, MusicPlayerActivity::class.java)
            intent.putExtra(KEY_FROM, openFrom.ordinal)
            if (category != null) {
                intent.putExtra(KEY_CATEGORY, category.ordinal)
            }
            id?.let {
                intent.putExtra(KEY_ID, it)
            }
            context.startActivity(intent)
        }

        /**
         * A shorthand with no category or id, so meditationId reads 0 and afterInit skips
         * onMeditationStart.
         */
        @JvmStatic
        fun startFrom(context: Context, openFrom: OpenFrom) = start(context, openFrom)

        /** Plays the loaded bars of the page's meditation as its playlist. */
        internal fun showMeditationBars(list: List<MeditationBarEntity>?, activity: MusicPlayerActivity) {
            // The coroutine runs on the activity's lifecycleScope, so it is cancelled when the
            // activity is destroyed.
            activity.lifecycleScope.launch { activity.initPlaylist(list, activity) }
        }
    }

    /**
     * Holds the download-icon spin animations keyed by music id. onDestroy cancels all of them.
     */
    private val downloadAnimatorSet = AnimatorSetImpl()
    /**
     * Created only the first time a loading state is shown, which is why every use checks
     * isInitialized first.
     */
    private lateinit var rotationAnimator: ObjectAnimator

    /**
     * Assigned in createContentView. Every view access in this class reads it, so nothing may
     * touch views before that call.
     */
    lateinit var mViewBind: ActivityMusicPlayerBinding


    /**
     * A missing extra or intent falls back to index 22 of OpenFrom.values(). Any stored ordinal
     * outside the array makes values()[...] throw.
     */
    private val openFrom by lazy {
        OpenFrom.values()[intent?.getIntExtra(KEY_FROM, 22) ?: 22]
    }

    /**
     * 0 means no id was passed. afterInit uses this to decide whether to report a meditation
     * start.
     */
    private val meditationId by lazy {
        intent?.getIntExtra(KEY_ID, 0) ?: 0
    }

    /**
     * Falls back to GUIDE_MEDITATION when start was called without a category.
     */
    val meditationCategory by lazy {
        MeditationRepository.MeditationCategory.values()[intent?.getIntExtra(
            KEY_CATEGORY,
            MeditationRepository.MeditationCategory.GUIDE_MEDITATION.ordinal
        ) ?: MeditationRepository.MeditationCategory.GUIDE_MEDITATION.ordinal]
    }

    // Records the meditation as played (per language) before resolving it
    val meditation by lazy {
        // The id is stored as a string. The current list is copied and the id is appended only if
        // absent, so reopening the same meditation adds nothing. Because the property is lazy,
        // this runs on its first read only, not when the activity is created.
        val idStr = meditationId.toString()
        val list = ArrayList(MeditationRepository.playedIds)
        if (!list.contains(idStr)) {
            list.add(idStr)
        }
        MeditationRepository.playedIds = list
        // The key ends with the current language code, so each language keeps its own played list
        // on disk, mirroring MeditationRepository.playedIds.
        MMKVUtils.putList(
            "key_played_meditation_list" + LanguageUtils.getLanguageCode(),
            list
        )
        // The lazy result. Later reads return this cached entity without recording the id again.
        MeditationRepository.findEntityById(meditationId, meditationCategory)
    }

    var timerTag: String? = null

    /**
     * A track change can alter the title, cover, progress and collect state together, so each
     * changeMusicResult emission repaints all of them.
     */
    override fun createObserver() {
        MusicPlayerManager.player.run {
            changeMusicResult.observe(this@MusicPlayerActivity) {
                refreshMusicInfo(it)
                updateProgress(MusicPlayerManager.player.currentPlayingMusic)
                updateCollectView()
            }
            playModeResult.observe(this@MusicPlayerActivity) {
                updateRepeatMode(it)
            }
        }
        // Four collectors run concurrently as children of one lifecycleScope coroutine and are
        // cancelled together with the activity.
        lifecycleScope.launch {
            launch { observePlayingMusic() }
            launch { observePlayState() }
            launch { observeAutoPlay() }
            launch { observeDownloadResult() }
        }

        // Collect changes made elsewhere repaint the collect button. Delivery runs on
        // Main.immediate from the CREATED state onward.
        ApplicationScopeViewModelProvider.getCore()
            .observeEvent(
                this,
                UpdateMyMusicCollect::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate
            ) {
                updateCollectView()
            }

        // A timer selection change re-renders the timer label from CacheControl.musicTimerType.
        ApplicationScopeViewModelProvider.getCore()
            .observeEvent(
                this,
                MusicTimerChangeEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate
            ) {
                updateTimerText(mViewBind)
            }
    }

    override fun createContentView(): View {
        // Stored before returning because initView and the observers read mViewBind.
        mViewBind = ActivityMusicPlayerBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun afterInit() {
        // Only pages opened with a meditation id report a start to the flavor-specific hook.
        if (meditationId != 0) {
            CustomApp.getFlavorCommon().onMeditationStart()
        }

        // Paints collect, progress, repeat mode and title from the player's current values.
        refreshPlayerState()
    }


    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.transparentStatusBar(this)
        // Pushes the back button and timer label below the transparent status bar.
        NewBarUtils.fitStatusBarHeight(0, mViewBind.llBack)
        NewBarUtils.fitStatusBarHeight(0, mViewBind.tvTimePause)
        MMKVUtils.putBoolean("key_use_music", true, true)
        EventReport.logEventWithParams("Music_Show", "From" to openFrom.reportName)
        val binding = mViewBind
        // Only MusicData items react. Non-subscribers are sent to the sleep page tagged
        // MusicDownload instead of downloading. Subscribers start the download at once.
        // startDownload ignores its Boolean argument.
        binding.ivDownload.onClick {
            EventReport.logEvent("Music_Download_Click")
            val item = MusicPlayerManager.getCurrentMusic()?.extra
            if (item is MusicData) {
                val startDownload: (Boolean) -> Unit = {
                    downloadMusicInfo(item, this@MusicPlayerActivity, binding)
                }
                if (!UserControl.isSubscribed()) {
                    CustomApp.instance.prepareVipUnlock()
                    CustomApp.getFlavorCommon().openSleepPage(
                        this@MusicPlayerActivity,
                        OpenFrom.MusicDownload
                    )
                } else {
                    startDownload(false)
                }
            }
        }
        binding.llBack.setOnClickListener { onBackPressed() }
        binding.ivSleep.onClick {
            EventReport.logEvent("Music_Sleep_Click")
            // Sleep monitoring opens only on Android Q or later with Google Play services
            // reporting SUCCESS. Otherwise DevelopingActivity is shown with the sleep title.
            val resultOk = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this@MusicPlayerActivity) == ConnectionResult.SUCCESS
            if (resultOk) {
                SleepMonitorActivity.start(this@MusicPlayerActivity, SleepMonitorActivity.OpenFrom.PlayPage)
            } else {
                DevelopingActivity.start(this@MusicPlayerActivity, stringRes(R.string.App_Sleep))
            }
        }
        binding.ivList.onClick {
            EventReport.logEvent("Music_MusicList_Click")
            // With an empty playlist, hasPlaylist shows its toast and the music catalogue opens at
            // the AIDS_MUSIC category. Otherwise the playlist sheet opens with
            // PlaylistDialogListener.
            if (!hasPlaylist()) {
                MusicPageLocation(MusicMainCategory.AIDS_MUSIC, "Aids").run {
                    MusicMainActivity.start(this@MusicPlayerActivity, this)
                }
            } else {
                MusicPlaylistBottomDialog().also {
                    it.clickListener = PlaylistDialogListener

                }.show(supportFragmentManager, "")
            }
        }


        // Sets the label once here. Later changes arrive through the MusicTimerChangeEvent
        // observer.
        updateTimerText(binding)
        binding.tvTimePause.onClick {
            EventReport.logEvent("Music_TimedPlayback_Click")
            // The cached string must name a MusicTimerType constant, or valueOf throws.
            MusicTimerBottomDialog(
                MusicTimerType.valueOf(CacheControl.musicTimerType), TimerTypeSelectListener
            ).show(supportFragmentManager, "MusicTimerBottomDialog")
        }
        binding.ivPrevious.onClick {
            // Previous, play and next all check hasPlaylist first, so an empty playlist only
            // produces the toast.
            if (hasPlaylist()) {
                EventReport.logEvent("Music_Back_Click")
                MusicPlayerManager.playPrevious()
            }
        }

        binding.ivPlay.onClick {
            if (!hasPlaylist()) {
                return@onClick
            } else {
                EventReport.logEvent(
                    if (MusicPlayerManager.isPlaying()) "Music_Stop_Click"
                        else "Music_Go_Click"
                )

                // Toggling is skipped while player.isLoading is true. The same value is passed as
                // isLoading to updatePlayState.
                if (!MusicPlayerManager.player.isLoading) {
                    MusicPlayerManager.togglePlay()
                }
            }
        }

        binding.ivNext.onClick {
            if (!hasPlaylist()) {
                return@onClick
            } else {
                EventReport.logEvent("Music_Next_Click")
                MusicPlayerManager.playNext()
            }
        }

        binding.ivMode.onClick {
        }

        // onProgressChanged only relabels the times; seeking happens on release. Progress and max
        // are divided by 1000 before formatting. For example, progress 95000 with max 180000
        // passes 95 and 180 to formatTime.
        val b = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                seekBar?.run {
                    val cur = this.progress
                    val pro =
                        MusicPlayerManager.player.formatTime(cur / 1000)
                    val duration =
                        MusicPlayerManager.player.formatTime(max / 1000)

                    mViewBind.tvCurTime.text = pro
                    mViewBind.tvDuration.text = " / $duration"
                }
            }

            // While seeking is true, updateProgress returns early, so player ticks do not move the
            // thumb under the finger.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seeking = true
            }

            // Clears the flag first, then seeks once to the released position, in the same units
            // as pb.max set from the track duration.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seeking = false
                MediaPlayerHelper.getInstance().seekTo(seekBar.progress)
            }
        }
        binding.pb.setOnSeekBarChangeListener(b)
        // After a 50 ms delay, the play button is set once from the player's current playing and
        // loading flags.
        lifecycleScope.launch {
            delay(50)
            updatePlayState(
                MusicPlayerManager.isPlaying(),
                MusicPlayerManager.player.isLoading
            )
        }
        // Shows a banner ad in viewBanner under the "Media" placement.
        AdControl.showBannerSimple(binding.viewBanner, "Media")


    }

    /**
     * The repeat mode comes from the cached CacheControl.musicPlayMode string, which must name a
     * RepeatMode constant. The title uses the last changeMusicResult value, which is null before
     * any track change and then shows the placeholder cover.
     */
    fun refreshPlayerState() {
        updateCollectView()
        val player = MusicPlayerManager.player
        updateProgress(player.currentPlayingMusic)
        CacheControl.musicPlayMode.run {
            updateRepeatMode(
                PlayingInfoManager.RepeatMode.valueOf(
                    this
                )
            )
        }
        refreshMusicInfo(player.changeMusicResult.value)
    }

    // Shows a toast when there is nothing to play
    private fun hasPlaylist(): Boolean {
        // Every control that needs a track goes through this, so the empty-playlist toast is shown
        // in one place.
        val notEmpty = MusicPlayerManager.getPlaylist().isNotEmpty()
        if (!notEmpty) {
            ToastUtils.showShort(R.string.App_Sleep_Content75)
        }
        return notEmpty
    }

    /**
     * Maps the two flags to the play button. isLoading wins over isPlaying: (true, true) shows the
     * spinning loading icon, (true, false) the pause icon and (false, false) the play icon.
     */
    fun updatePlayState(isPlaying: Boolean, isLoading: Boolean) {
        val icon = if (isLoading) {
            if (!::rotationAnimator.isInitialized) {
                // One full turn every 3 s, repeating forever at constant speed. The animator is
                // built once and reused.
                rotationAnimator = ObjectAnimator.ofFloat(mViewBind.ivPlay, View.ROTATION, 0f, 360f).also {
                    it.duration = 3000L
                    it.interpolator = LinearInterpolator()
                    it.repeatCount = ValueAnimator.INFINITE
                    it.repeatMode = ValueAnimator.RESTART
                }
            }
            // Starting only when not running keeps repeated loading updates from restarting the
            // spin at 0°.
            if (!rotationAnimator.isRunning) {
                rotationAnimator.start()
            }
            R.drawable.svg_video_loading
        } else {
            if (::rotationAnimator.isInitialized && rotationAnimator.isRunning) {
                rotationAnimator.cancel()
            }
            // Cancelling leaves the view at its current angle, so the rotation is reset before the
            // static icon is shown.
            mViewBind.ivPlay.rotation = 0f
            if (isPlaying) R.drawable.svg_video_pause else R.drawable.svg_video_play
        }
        mViewBind.ivPlay.setImageResource(icon)
    }

    override fun onBackPressed() {
        // The ad placement name depends on the current item's type. Anything other than a
        // meditation bar or chapter uses "MusicBack".
        val type = when (MusicPlayerManager.getCurrentMusic()?.extra) {
            is MeditationBarEntity -> "MediationShow_Back"
            is ChapterEntity -> "StoryShow_Back"
            else -> "MusicBack"
        }
        // Paid content unlocked within the last 10 minutes skips the interstitial
        val needShowAd = when (val d = MusicPlayerManager.getCurrentMusic()?.extra) {
            is MusicData -> d.payStatus == 0 ||
                    System.currentTimeMillis() - d.lastUnlockTime() > TimeUnit.MINUTES.toMillis(10L)
            is ChapterEntity -> d.payStatus == 0 ||
                    System.currentTimeMillis() - d.lastUnlockTime() > TimeUnit.MINUTES.toMillis(10L)
            is MeditationBarEntity -> d.payStatus == 0 ||
                    System.currentTimeMillis() - d.lastUnlockTime() > TimeUnit.MINUTES.toMillis(10L)
            else -> false
        }
        // Items of other types never get an ad. Free items (payStatus 0) always do. For example, a
        // paid item unlocked 4 minutes ago gives 240000 ms, which is not over 600000 ms, so back
        // works at once without an ad.
        if (!needShowAd) {
            super.onBackPressed()
        } else {
            // The page finishes on the first load-state report, whether or not the ad loaded, or
            // when the ad shows. It calls finish rather than the default back handling.
            AdControl.showInterAd(
                this,
                type,
                object : SimpleAdShowCallBack() {
                    override fun onAdLoadStateChanged(isSuccess: Boolean) {
                        finish()
                    }
                    override fun onAdShow() {
                        finish()
                    }
                })
        }
    }


    /**
     * Set by the seek bar's touch callbacks. While it is true, updateProgress skips all updates.
     */
    private var seeking = false

    fun refreshMusicInfo(changeMusic: ChangeMusic?) {
        // The download button shows only for MusicData that is not yet downloaded. An in-progress
        // download shows the refresh icon spinning under the track id. Otherwise stopAnimation is
        // called with a null id and the download icon is shown.
        val song = MusicPlayerManager.getCurrentMusic()
        val downloaded = song?.extra
        if (downloaded is MusicData) {
            if (!downloaded.isDownloaded) {
                val isDownloading = downloaded.isDownloading()
                mViewBind.ivDownload.visibility = View.VISIBLE
                if (isDownloading) {
                    mViewBind.ivDownload.setImageResource(R.drawable.svg_refresh)
                    startAnimation(mViewBind.ivDownload, downloaded.id)
                } else {
                    stopAnimation(null)
                    mViewBind.ivDownload.setImageResource(R.drawable.svg_downloads)
                }
            } else {
                mViewBind.ivDownload.visibility = View.GONE
            }
        } else {
            mViewBind.ivDownload.visibility = View.GONE
        }
        mViewBind.tvTitle.run {
            // With no track change yet, the flavor's avatar placeholder is applied, the title is
            // cleared and the mask hidden.
            if (changeMusic == null) {
                CustomApp.getFlavorCommon().applyAvatarStyle(
                    mViewBind.ivCover,
                    mViewBind.ivCoverNull
                )
                text = ""
                mViewBind.vMask.visibility = View.GONE
            } else {
                CustomApp.getFlavorCommon().applyImageWithTitle(
                    mViewBind.ivCover,
                    mViewBind.ivCoverNull,
                    changeMusic.img
                )

                // The background is a blurred copy of the cover (radius 25, sampling 2), decoded
                // at a width of 200 dp, with the height scaled by the screen's aspect ratio. For
                // example, 600 px wide on a 1080×2340 screen gives 600×2340/1080 = 1300 px.
                Glide.with(mViewBind.ivBg)
                    .load(changeMusic.img)
                    .override(
                        DisplayUtil.dp2px(200f),
                        (DisplayUtil.dp2px(200f).toFloat() * this@MusicPlayerActivity.screenHeight / this@MusicPlayerActivity.screenWidth).toInt()
                    )
                    .transform(
                        BlurTransformation(25, 2)
                    )
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false leaves Glide's normal failure handling in place. The
                            // mask stays hidden.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The darkening mask appears only once a blurred background has
                            // actually loaded.
                            mViewBind.vMask.visibility = View.VISIBLE
                            return false
                        }
                    })
                    .into(mViewBind.ivBg)
                // When the current album's albumId equals MusicCategory.STORY.id, the album's title is
                // shown, falling back to the track's title. A missing album counts as 0.
                text = if ((MusicPlayerManager.getCurrentAlbum()
                        ?.albumId ?: "0") == MusicCategory.STORY.id.toString()
                ) MusicPlayerManager.getCurrentAlbum()?.title ?: changeMusic.title
                else changeMusic.title
            }
        }
    }

    fun updateProgress(sPlayingMusic: PlayingMusic?) {
        // Skips all updates during a drag so the thumb is not moved under the user's finger.
        if (seeking) {
            return
        }
        // A null track resets both labels and the bar to zero.
        if (sPlayingMusic == null) {
            mViewBind.tvCurTime.text = "00:00"
            mViewBind.tvDuration.text = " / 00:00"
            mViewBind.pb.progress = 0
        } else {
            mViewBind.tvCurTime.text = sPlayingMusic.nowTime
            mViewBind.tvDuration.text = " / ${sPlayingMusic.allTime}"
            mViewBind.pb.progress = sPlayingMusic.playerPosition
            mViewBind.pb.max = sPlayingMusic.duration
        }
    }


    /**
     * Takes Enum<*> so values from playModeResult and from the cached mode can both be passed. Any
     * mode other than RANDOM or SINGLE_CYCLE shows the plain repeat icon.
     */
    fun updateRepeatMode(mode: Enum<*>) {
        mViewBind.ivMode.setImageResource(
            when (mode) {
                PlayingInfoManager.RepeatMode.RANDOM -> R.drawable.svg_shuffle
                PlayingInfoManager.RepeatMode.SINGLE_CYCLE -> R.drawable.svg_repeat_one
                else -> R.drawable.svg_repeat
            }
        )
    }

    fun updateTimerText(binding: ActivityMusicPlayerBinding) {
        // Only MIN15, MIN30 and MIN60 show a minute count. Any other cached value shows the
        // App_Sleep_Content61 label.
        binding.tvTimePause.text = when (CacheControl.musicTimerType) {
            "MIN15" -> getString(R.string.App_Sleep_Content58, "15")
            "MIN30" -> getString(R.string.App_Sleep_Content58, "30")
            "MIN60" -> getString(R.string.App_Sleep_Content58, "60")
            else -> getString(R.string.App_Sleep_Content61)
        }
    }

    fun updateCollectView() {
        val binding = mViewBind
        val isCurrentTrialMusic = MusicPlayerManager.player.isStopped
        // When the player's isStopped is true, the collect button is hidden and no click listener is
        // attached.
        if (isCurrentTrialMusic) {
            binding.ivCollect.visibility = View.GONE
            return
        } else {
            binding.ivCollect.visibility = View.VISIBLE
        }
        // The icon is tinted pink when the current item is found in the collection, and t3
        // otherwise.
        MyMusicRepository.findCurrentCollect(false).run {
            binding.ivCollect.setColorFilter(
                colorRes(
                    if (this != null) {
                        R.color.color_FF89B4
                    } else {
                        R.color.t3
                    }
                )
            )
        }
        // A collect event is logged only when adding, and only for category types 1, 2 and 3. Any
        // other type toggles without a log. The button is then repainted from the new state.
        binding.ivCollect.onClick {
            if (MyMusicRepository.findCurrentCollect(false) == null) {
                when (MyMusicRepository.getCurrentCategoryType()) {
                    1 -> {
                        EventReport.logEventWithParams(
                            "Collect_Click",
                            "From" to "HealingMusic"
                        )
                    }
                    2 -> {
                        EventReport.logEventWithParams(
                            "Collect_Click",
                            "From" to "Meditation"
                        )
                    }
                    3 -> {
                        EventReport.logEventWithParams(
                            "Collect_Click",
                            "From" to "SleepStories"
                        )
                    }
                }
            }
            MyMusicRepository.toggleCollect(false)
            updateCollectView()
        }
    }

    override fun onDestroy() {
        // Cancels the play-button spin and every download spin after the base teardown, so no
        // animator keeps running against views of a destroyed page.
        super.onDestroy()
        if (::rotationAnimator.isInitialized) {
            rotationAnimator.run {
                if (isRunning) {
                    cancel()
                }
            }
        }
        downloadAnimatorSet.cancelAll()
    }

    override fun onPause() {
        super.onPause()
        // Puts back the default lock handling, so this page's dialog is not used while the page is
        // not in the foreground.
        MusicPlayerManager.setDefaultLockCallback()
    }

    override fun onResume() {
        super.onResume()
        // While this page is visible, locked content opens the unlock flow here
        MusicPlayerManager.player.lockCallback = object : ILockCallback {
            // Returns true after handing function to showLockedDialog for a locked MusicData,
            // ChapterEntity or MeditationBarEntity. Returns false for unlocked items and for any
            // other extra type.
            override fun checkLock(
                function: Runnable,
                closeToFinish: Boolean
            ): Boolean {
                val target = MusicPlayerManager.getCurrentMusic()?.extra
                when (target) {
                    is MusicData -> {
                        if (target.lock() != LockType.SKIP) {
                            showLockedDialog(
                                closeToFinish = closeToFinish,
                                context = this@MusicPlayerActivity,
                                function = function,
                                toLock = target,
                                category = "Aids",
                                openFrom = OpenFrom.HealingMuisc
                            )
                            return true
                        } else {
                            // Only MusicData records a play here when its lock is SKIP. Unlocked
                            // chapters and meditation bars are not marked.
                            MusicRepository.markPlayed(target.id)
                        }
                    }
                    is ChapterEntity -> {
                        if (target.lock() != LockType.SKIP) {
                            showLockedDialog(
                                closeToFinish = closeToFinish,
                                context = this@MusicPlayerActivity,
                                function = function,
                                toLock = target,
                                category = "Story",
                                openFrom = OpenFrom.StoryDetails
                            )
                            return true
                        }
                    }
                    is MeditationBarEntity -> {
                        if (target.lock() != LockType.SKIP) {
                            showLockedDialog(
                                closeToFinish = closeToFinish,
                                context = this@MusicPlayerActivity,
                                function = function,
                                toLock = target,
                                category = "Meditation",
                                openFrom = OpenFrom.Meditation
                            )
                            return true
                        }
                    }
                }
                return false
            }
        }
    }

    /**
     * Both animation methods delegate to downloadAnimatorSet, which keeps the animators per music
     * id.
     */
    override fun startAnimation(view: AppCompatImageView, musicId: Int): ObjectAnimator {
        return downloadAnimatorSet.startAnimation(view, musicId)
    }

    override fun stopAnimation(musicId: Int?) {
        downloadAnimatorSet.stopAnimation(musicId)
    }
}
