/*
 * A playback bar that shows and drives whichever of two sources is active: single-track music
 * through MusicPlayerManager or layered white noise through MultiplePlayersManager. updateUi
 * redraws the bar for an Int type from MusicPlayControlViewNew, switching the play/pause icon,
 * loading spinner, cover, title, collect heart and visibility. The init block calls it once with
 * the current type and then wires the click handlers, which read player state fresh on every
 * click. Two animators share the view's state: rotationAnimator spins the play icon while loading
 * and is created lazily, while animator spins the cover while playing. Every visibility change
 * goes through updatePlayState, which posts MusicPlayControlState on the app-wide event bus, and
 * closing also posts CloseMusicBarEvent.
 */
package com.health.bloodsugar.ui.sleep.music.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.databinding.LayoutMusicPlayControlViewBinding
import com.health.bloodsugar.event.CloseMusicBarEvent
import com.health.bloodsugar.event.MusicPlayControlState
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.network.entity.resp.ChapterEntity
import com.health.bloodsugar.network.entity.resp.MeditationBarEntity
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.music.activity.MusicPlayerActivity
import com.health.bloodsugar.ui.sleep.music.dialog.MusicPlaylistBottomDialog
import com.health.bloodsugar.ui.sleep.mymusic.MyMusicRepository
import com.health.bloodsugar.ui.sleep.noise.dialog.WhiteNoiseDialog
import com.health.bloodsugar.ui.sleep.noise.dialog.WhiteNoiseInputNameDialog
import com.health.bloodsugar.utils.AnimationUtil
import com.health.bloodsugar.ad.AdControl
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform
import java.util.concurrent.TimeUnit

/**
 * The view keeps no copy of playback state; each click and each updateUi call asks the player
 * managers directly.
 */
@SuppressLint("ViewConstructor")
class MusicPlayControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // 定义绑定对象
    val binding =
        LayoutMusicPlayControlViewBinding.inflate(LayoutInflater.from(getContext()), this, true)

    /**
     * Invoked at the start of the music and white-noise branches of updateUi; the first updateUi
     * call runs in init, before any caller can assign it, so that call sees null.
     */
    var showMusicView: (() -> Unit)? = null
    /**
     * Destination passed to MusicPlayerActivity.start; the bar click rewrites it before every
     * launch.
     */
    var openFrom: OpenFrom = OpenFrom.Home_Bar

    /**
     * Captured once from openFrom's starting value, Home_Bar, and used as the fallback destination
     * when nothing is playing.
     */
    var originOpenFrom = openFrom
    /**
     * Re-evaluated on every access, so each later currentActivity!! reads the top activity again;
     * it is null when there is no top activity or it is not an AppCompatActivity.
     */
    private val currentActivity: AppCompatActivity?
        get() {
            if (CtxActivityManger.topActivity() != null && CtxActivityManger.topActivity() is AppCompatActivity) {
                return CtxActivityManger.topActivity() as? AppCompatActivity
            }
            return null
        }

    /**
     * Cover rotation returned by AnimationUtil.startRotation; cancelled before each redraw, on
     * close and on detach.
     */
    var animator: ObjectAnimator? = null

    init {
        updateUi(MusicPlayControlViewNew.currentType())
        // White noise wins over music: if any white-noise player is active, the destination is
        // WhiteNoise even when music is also playing.
        binding.viewControl.onClick {
            if (MultiplePlayersManager.playingCount() > 0) {
                openFrom = OpenFrom.WhiteNoise
            } else if (MusicPlayerManager.isPlaying()) {
                // A null album or album id is compared as id 0. A category outside the listed ones leaves
                // openFrom at its previous value.
                val category = MusicCategory.values().firstOrNull { item ->
                    item.id == (MusicPlayerManager.currentAlbum()?.albumId?.toInt() ?: 0)
                }
                // Example: a current album id equal to MusicCategory.STORY's id sets StoryDetails,
                // and NOISE, SOOTHING, ASMR or CLASSICAL all map to HealingMuisc.
                if (category == MusicCategory.MEDITATION) {
                    openFrom = OpenFrom.Meditation
                } else if (category == MusicCategory.STORY) {
                    openFrom = OpenFrom.StoryDetails
                } else if (category == MusicCategory.NOISE || category == MusicCategory.SOOTHING
                    || category == MusicCategory.ASMR || category == MusicCategory.CLASSICAL
                ) {
                    openFrom = OpenFrom.HealingMuisc
                }
            } else {
                openFrom = originOpenFrom
            }

            // With white noise active, WhiteNoiseDialog opens only when the view's context is a
            // FragmentActivity; any other context makes the click do nothing.
            if (MultiplePlayersManager.playingCount() > 0) {
                if (context is FragmentActivity) {
                    val dialog: BaseBottomDialogFragment = WhiteNoiseDialog(null)
                    dialog.show(context.supportFragmentManager, "")
                }
            } else {
                MusicPlayerActivity.start(context, openFrom)
            }
        }
        // Main controller stopped is read as white-noise mode; the heart removes an existing
        // collect of that kind or adds a new one.
        binding.collectIcon.onClick {
            val isWhiteNoise = MusicPlayerManager.controller.isStopped
            val music = MyMusicRepository.findCollect(isWhiteNoise)
            if (music != null) {
                //有同类收藏，删除收藏
                MyMusicRepository.removeCollect(music)
                updateCollectIcon(isWhiteNoise)
            } else {
                //无同类收藏，添加收藏
                if (isWhiteNoise) {
                    // The Collect_Click event is reported only on the add path, before checking
                    // for an activity to show UI in.
                    EventReport.report(
                        "Collect_Click",
                        Pair("From", "WhiteNoise"),
                    )
                } else {
                    //添加音乐收藏
                    when (MyMusicRepository.currentMusicType()) {
                        1 -> EventReport.report("Collect_Click", Pair("From", "HealingMusic"))
                        2 -> EventReport.report("Collect_Click", Pair("From", "Meditation"))
                        3 -> EventReport.report("Collect_Click", Pair("From", "SleepStories"))
                    }
                }
                // With no AppCompatActivity on top, nothing is added and the heart is not
                // refreshed, although the click was already reported.
                if (currentActivity != null) {
                    if (isWhiteNoise) {
                        //添加白噪音收藏，弹窗输入名称
                        val whiteNoiseDialog = WhiteNoiseInputNameDialog()
                        // The heart is refreshed only after a name is confirmed; dismissing the
                        // dialog leaves it unfilled.
                        whiteNoiseDialog.confirmListener = (
                            object : WhiteNoiseInputNameDialog.OnConfirmListener {
                                override fun onConfirm(name: String) {
                                    updateCollectIcon(isWhiteNoise)
                                }

                                override fun onDismiss() {

                                }
                            })
                        whiteNoiseDialog.show(
                            currentActivity!!.supportFragmentManager,
                            "WhiteNoiseInputNameDialog"
                        )
                    } else {
                        //添加到同类型中
                        MyMusicRepository.toggleCollect(false)
                        updateCollectIcon(false)
                    }
                }

            }

        }
        // Tapping the cover toggles playback; this handler does not redraw the icon itself.
        binding.iconBg.onClick {
            //添加封面点击事件
            val isWhiteNoise = MusicPlayerManager.controller.isStopped
            val isLoading = MusicPlayerManager.controller.isLoading
            // While the main controller is stopped or loading, taps act only on white noise, and
            // only when some white-noise player exists and none is loading; otherwise the tap is
            // ignored.
            if (isWhiteNoise || isLoading) {
                if (MultiplePlayersManager.playingCount() > 0 && !MultiplePlayersManager.isLoading()) {
                    if (MultiplePlayersManager.isPlaying()) {
                        //正在播放,切换到暂停
                        MultiplePlayersManager.pause()
                    } else { //已经暂停，重新播放
                        MultiplePlayersManager.play()
                    }
                    return@onClick
                }
                return@onClick
            }
            if (MusicPlayerManager.isPlaying()) {
                //正在播放,切换到暂停
                MusicPlayerManager.pause()
            } else { //已经暂停，重新播放
                MusicPlayerManager.resume()
            }

        }
        binding.closeIcon.onClick {
            // Shared close steps: stop the main player if it is not already stopped, stop all
            // white noise, halt both animations and hide the bar, which also posts
            // MusicPlayControlState.
            val onClose = {
                if (!MusicPlayerManager.controller.isStopped) {
                    //停止播放
                    MusicPlayerManager.stop()
                }
                if (MultiplePlayersManager.playingCount() > 0) {
                    //停止所有白噪音
                    MultiplePlayersManager.stopAll()
                }
                stopRotation()
                animator?.cancel()
                updatePlayState(false)
            }
            // The ad key is built from the playing white-noise names before onClose runs, so it
            // reflects the list as it stood before stopAll.
            if (MultiplePlayersManager.playingCount() > 0) {
                // 以当前白噪音名称组合作为广告场景标识
                var adKey = ""
                for (entity in MultiplePlayersManager.playingList) {
                    // Names are joined in list order with no separator, e.g. Rain then Fire gives
                    // RainFire, so the same sounds in a different order give a different key.
                    adKey += entity.name
                }
                // An ad is requested only for a key not yet in shownAdKeys; onClose runs before
                // the request and again from the show and load-state callbacks.
                if (AdControl.shownAdKeys.indexOf("WhiteNoiseBack$adKey") == -1) {
                    onClose()
                    AdControl.showAd(
                        context as AppCompatActivity,
                        "WhiteNoiseBack",
                        object : SimpleAdShowCallBack() {
                            override fun onAdShow() {
                                onClose()
                            }

                            override fun onAdLoadStateChanged(z: Boolean) {
                                onClose()
                            }

                            override fun onAdClosed(
                                platform: Platform,
                                adId: String,
                                d: Double,
                                z: Boolean,
                                type: ADType?
                            ) {
                                super.onAdClosed(platform, adId, d, z, type)
                                // The key is recorded only from this callback, so a combination
                                // counts as shown only once onAdClosed is called, not when the ad is
                                // requested.
                                AdControl.shownAdKeys.add("WhiteNoiseBack$adKey")
                            }
                        })
                } else {
                    onClose()
                }
            } else {
                // The ad scene follows the type of the current track's extra: MeditationBarEntity,
                // ChapterEntity, or anything else including no track.
                val music = MusicPlayerManager.currentMusic()
                val scene = if (music?.extra is MeditationBarEntity) {
                    "MediationShow_Back"
                } else if (music?.extra is ChapterEntity) {
                    "StoryShow_Back"
                } else {
                    "MusicBack"
                }
                // 付费内容解锁后10分钟内不展示广告
                val unlockWindow = TimeUnit.MINUTES.toMillis(10L)
                // An ad is needed for free content (payStatus 0) or an unlock older than 600000
                // ms; e.g. unlocked 4 minutes ago gives 240000, so no ad, while 11 minutes gives
                // 660000, so an ad. Any other extra type, or no current track, never shows an ad.
                val needShowAd = when (val data = MusicPlayerManager.currentMusic()?.extra) {
                    is MusicData -> data.payStatus == 0 ||
                            System.currentTimeMillis() - data.lastUnlockTime() > unlockWindow

                    is ChapterEntity -> data.payStatus == 0 ||
                            System.currentTimeMillis() - data.lastUnlockTime() > unlockWindow

                    is MeditationBarEntity -> data.payStatus == 0 ||
                            System.currentTimeMillis() - data.lastUnlockTime() > unlockWindow

                    else -> false
                }
                if (needShowAd) {
                    onClose()
                    AdControl.showAd(
                        context as AppCompatActivity,
                        scene,
                        object : SimpleAdShowCallBack() {
                            override fun onAdShow() {
                                onClose()
                            }

                            override fun onAdLoadStateChanged(z: Boolean) {
                                onClose()
                            }
                        })
                } else {
                    onClose()
                }
            }
            // Posted straight after the click work, without waiting for any ad callback.
            val event = CloseMusicBarEvent()
            (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore)
                .postEvent(event, CloseMusicBarEvent::class.java.name)
        }
        // In white-noise mode this opens the white-noise dialog; in music mode it opens the
        // playlist, or shows a toast when the playlist is empty. Without an AppCompatActivity on
        // top nothing happens.
        binding.musicListIcon.onClick {
            val isWhiteNoise = MusicPlayerManager.controller.isStopped
            if (isWhiteNoise) {
                currentActivity?.let {
                    val dialog: BaseBottomDialogFragment = WhiteNoiseDialog(null)
                    dialog.show(currentActivity!!.supportFragmentManager, "")
                }
            } else {
                currentActivity?.let {
                    if (MusicPlayerManager.getPlayList().isNotEmpty()) {
                        val dialog = MusicPlaylistBottomDialog()
                        dialog.clickListener = object : MusicPlaylistBottomDialog.OnClickListener {
                            override fun onConfirm() {
                            }

                            override fun onDismiss() {
                            }
                        }
                        dialog.show(currentActivity!!.supportFragmentManager, "")
                    } else {
                        ToastUtils.showShort(R.string.App_Sleep_Content75)
                    }
                }
            }
        }
    }

    // 更新控制栏显示状态并通知

    fun updatePlayState(visible: Boolean) {
        // GONE rather than INVISIBLE, so the bar frees its space; the state event is posted on
        // every call, even when visibility does not change.
        this.visibility = if (visible) View.VISIBLE else View.GONE
        val state = MusicPlayControlState()
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore)
            .postEvent(state, MusicPlayControlState::class.java.name)
    }

    /**
     * Created only by ensureRotationAnimator; every other reader checks isInitialized first.
     */
    lateinit var rotationAnimator: ObjectAnimator

    // 确保 rotationAnimator 已初始化
    fun ensureRotationAnimator() {
        if (!::rotationAnimator.isInitialized) {
            // 如果 rotationAnimator 未初始化，创建 ObjectAnimator
            rotationAnimator = ObjectAnimator.ofFloat(binding.playOrStopIcon, View.ROTATION, 0f, 360f).apply {
                duration = 3000
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
            }
        }
    }

    /**
     * TYPE_MUSIC and TYPE_WHITE_NOISE show and fill the bar; any other value hides it.
     */
    fun updateUi(state: Int) {
        if (state == MusicPlayControlViewNew.TYPE_MUSIC) {
            // player controller
            showMusicView?.invoke()
            val playingData = MusicPlayerManager.controller
            val isLoading = playingData.isLoading
            val isPlaying = MusicPlayerManager.isPlaying()

            animator?.cancel()

            if (isLoading) {
                // If the spinner is already running, the whole redraw is skipped, including heart,
                // cover, title and visibility, so repeated loading updates do not restart it.
                if (::rotationAnimator.isInitialized && rotationAnimator.isRunning) {
                    return
                }
                //显示旋转的
                binding.playOrStopIcon.setImageResource(R.drawable.svg_refresh)
                animator?.cancel()

                ensureRotationAnimator()
                if (!rotationAnimator.isRunning) {
                    rotationAnimator.start()
                }
                binding.loadingText.visibility = View.VISIBLE
                binding.infoLayout.visibility = View.INVISIBLE
            } else {
                if (isPlaying) {
                    //显示暂停
                    binding.playOrStopIcon.setImageResource(R.drawable.svg_play_controller_pause)
                    animator?.cancel()
                    // The old cover animator is cancelled first so only one cover rotation is
                    // referenced; stopRotation here halts only the play-icon spinner, not this
                    // cover animation.
                    animator = AnimationUtil.startRotation(binding.iconBg)
                    stopRotation()
                } else {
                    //显示播放
                    stopRotation()
                    animator?.cancel()
                    binding.playOrStopIcon.setImageResource(R.drawable.svg_play_controller_play)
                }
                binding.loadingText.visibility = View.GONE
                binding.infoLayout.visibility = View.VISIBLE
            }

            // Music mode always checks the non-white-noise collect for the heart.
            updateCollectIcon(false)


            updatePlayState(true)


            Glide.with(binding.iconBg)
                .load(MusicPlayerManager.currentMusic()?.coverImg)
                .into(binding.iconBg)

            // A missing track or title shows an empty name.
            binding.musicNameText.text = MusicPlayerManager.currentMusic()?.title ?: ""

            binding.sleepTimeTitleText.visibility = View.GONE

        } else if (state == MusicPlayControlViewNew.TYPE_WHITE_NOISE) {
            // 多个白噪音
            showMusicView?.invoke()
            animator?.cancel()

            binding.iconBg.setImageResource(R.drawable.shape_bg_gradient_7583ff_a975ff)

            if (MultiplePlayersManager.isLoading()) {
                //显示旋转的
                binding.playOrStopIcon.setImageResource(R.drawable.svg_refresh)
                ensureRotationAnimator()
                if (!rotationAnimator.isRunning) {
                    rotationAnimator.start()
                }
                binding.loadingText.visibility = View.VISIBLE
                binding.infoLayout.visibility = View.INVISIBLE
            } else {
                // Playing white noise spins the cover; animator was already cancelled at the top
                // of this branch, so a new one can be assigned directly.
                if (MultiplePlayersManager.isPlaying()) {
                    //显示暂停
                    binding.playOrStopIcon.setImageResource(R.drawable.svg_play_controller_pause)
                    stopRotation()
                    binding.loadingText.visibility = View.GONE
                    binding.infoLayout.visibility = View.VISIBLE
                    animator = AnimationUtil.startRotation(binding.iconBg)
                } else {
                    //显示播放
                    binding.playOrStopIcon.setImageResource(R.drawable.svg_play_controller_play)
                    stopRotation()
                    animator?.cancel()
                    binding.loadingText.visibility = View.GONE
                    binding.infoLayout.visibility = View.VISIBLE
                }
            }

            updateCollectIcon(true)


            updatePlayState(true)

            binding.iconBg.setImageBitmap(null)
            binding.iconBg.clearAnimation()

            // A collected white-noise entry supplies the title when one exists, otherwise the
            // manager's title; the sleep-time line appears only in this mode.
            val music = MyMusicRepository.findCollect(true)
            binding.musicNameText.text = music?.name ?: MultiplePlayersManager.getTitle()
            binding.sleepTimeTitleText.visibility = View.VISIBLE
            binding.sleepTimeTitleText.text = MultiplePlayersManager.getSleepTimeText()
        } else {
            // Hiding also clears the cover image and halts both animations.
            updatePlayState(false)
            binding.iconBg.setImageBitmap(null)
            animator?.cancel()
            stopRotation()
        }
    }

    /**
     * Cancels the spinner only when it exists and runs, then always resets the icon's angle so it
     * does not stay partly turned.
     */
    fun stopRotation() {
        if (::rotationAnimator.isInitialized) {
            if (rotationAnimator.isRunning) {
                rotationAnimator.cancel()
            }
        }
        binding.playOrStopIcon.rotation = 0f  // 恢复原始位置
    }

    /**
     * Filled heart when a collect of the given kind exists, outline heart otherwise.
     */
    fun updateCollectIcon(isWhiteNoise: Boolean) {
        val music = MyMusicRepository.findCollect(isWhiteNoise)
        val imageRes =
            if (music != null) R.drawable.svg_heart_ff89b4 else R.drawable.svg_heart_t3
        binding.collectIcon.setImageResource(imageRes)
    }

    /**
     * Both animators are halted on detach so the infinitely repeating spinner and the cover
     * rotation do not keep running for a view that is off screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // 停止旋转动画
        stopRotation()
        animator?.cancel()
    }
}
