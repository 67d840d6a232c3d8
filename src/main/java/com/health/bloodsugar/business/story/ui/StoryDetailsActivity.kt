/*
 * Shows one story's chapter list and plays the chosen chapter through the shared music player,
 * gating locked chapters behind an ad-unlock dialog or the VIP page. The story id comes from the
 * launching intent, and the chapters load on a background dispatcher and then fill a lazily built
 * adapter. Flows from MusicPlayerManager and MultiplePlayersManager drive row states and the
 * visibility of the llPlay button, using the shared playingFromStory flag and the last seen music
 * id. While the screen is resumed it installs its own lock callback on the player, and onPause
 * restores the default one. The collapsing app bar fades a blurred copy of the cover and the title
 * as it scrolls.
 */
package com.health.bloodsugar.business.story.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.material.appbar.AppBarLayout
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.business.story.StoryRepository
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivityStoryDetailsBinding
import com.health.bloodsugar.event.AdStatusRefresh
import com.health.bloodsugar.event.CloseMusicBarEvent
import com.health.bloodsugar.event.UpdateMyMusicCollect
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.ext.getColor
import com.health.bloodsugar.ext.getScreenHeight
import com.health.bloodsugar.ext.getScreenWidth
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.ChapterEntity
import com.health.bloodsugar.network.entity.resp.MeditationBarEntity
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.network.entity.resp.StoryEntity
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.dialog.CommonVipUnlockDialog
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.music.MusicRepository
import com.health.bloodsugar.ui.sleep.music.activity.MusicPlayerActivity
import com.health.bloodsugar.ui.sleep.mymusic.MyMusicRepository
import com.health.bloodsugar.ui.widget.appbarlayout.AppBarStateChangeListener
import com.health.bloodsugar.ui.widget.ImageViewCrop
import com.health.bloodsugar.utils.BitmapUtils
import com.health.bloodsugar.utils.DisplayUtil
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.kunminx.player.PlayingInfoManager
import com.kunminx.player.contract.ILockCallback
import com.ui.basers.clicks
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

class StoryDetailsActivity : BaseActivity<BaseViewModel>() {
    /**
     * Last offset percent reported by the app bar, so viewPlayControl.updatePosition runs only
     * when the percent actually changes.
     */
    var appBarOffset = 0F

    /**
     * Resolved once from the intent extra, which falls back to 0 when absent; findStoryById may
     * yield null, and initView finishes the screen in that case.
     */
    val story: StoryEntity? by lazy {
        val storyId = intent?.getIntExtra(KEY_STORY_ID, 0)
        StoryRepository.findStoryById(storyId)
    }
    /**
     * Set by playChapter and cleared by the pause and stop flows or once the new track is reported
     * playing; while set, the current row shows a spinning loading icon instead of its lock icon.
     */
    var playingFromStory = false
    /**
     * The first access attaches the adapter to the RecyclerView, adds a 90dp spacer footer and
     * routes row taps through checkPlay; because it reads mViewBind, it must not be touched before
     * createContentView has run.
     */
    val chapterAdapter by lazy {
        val adapter = RvAdapter()
        mViewBind.viewRecycler.adapter = adapter
        val footView = View(this)
        footView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            DisplayUtil.dpToPx(90F)
        )
        adapter.addFooterView(footView, -1, LinearLayout.VERTICAL)
        adapter.setOnItemClickListener { _, _, position ->
            checkPlay(adapter, position)
        }
        adapter
    }

    /**
     * Chooses by the chapter's lock type: AD opens the unlock dialog and plays only after unlock;
     * VIP opens the VIP page without playing; any other type plays at once.
     */
    fun checkPlay(
        adapter: RvAdapter,
        position: Int
    ) {
        val data = adapter.getItem(position)
        if (data.lock() == LockType.AD) {
            AdUnlockDialog.show(
                "Story",
                onUnlock = {
                    data.saveUnlockTime()
                    adapter.notifyItemChanged(position)
                    AppHelper.postAdRefreshEvent(
                        AdStatusRefresh::class.java,
                        "T::class.java.name",
                        ApplicationScopeViewModelProvider.a() as EventBusCore,
                        AdStatusRefresh(2)
                    )
                    playChapter(adapter, position)
                },
                openFrom = OpenFrom.StoryDetails,
            ).showIfNotAdded(supportFragmentManager)
        } else if (data.lock() == LockType.VIP) {
            // No playback here; after subscribing, the user has to tap the row again.
            CustomApp.instance.gotoVip(adapter.context, OpenFrom.StoryDetails)
        } else {
            playChapter(adapter, position)
        }
    }

    /**
     * Assigned in createContentView; everything that touches views relies on that having happened
     * first.
     */
    lateinit var mViewBind: ActivityStoryDetailsBinding

    override fun createObserver() {
        super.createObserver()
        // Shared by the collectors below: the music id last used to refresh rows. Pause and stop
        // reset it to null, so the next playing emission refreshes even when it is for the same
        // track.
        var chapterAdapterRef: String? = null
        lifecycleScope.launch {
            launch {
                // Any pause ends the loading state and redraws the rows so the animation is
                // replaced by the static icon.
                MusicPlayerManager.playerController.pauseResultFlow.collect {
                    playingFromStory = false
                    chapterAdapterRef = null
                    chapterAdapter.notifyDataSetChanged()
                }
            }

            launch {
                MusicPlayerManager.playerController.stopMusicFlow.collect {
                    // Defers the update until the lifecycle is at least STARTED, so a stop that
                    // arrives in the background is applied when the screen returns. The play
                    // button reappears only if chapters are loaded and the player is stopped.
                    withStarted {
                        playingFromStory = false
                        chapterAdapterRef = null
                        chapterAdapter.notifyDataSetChanged()
                        mViewBind.llPlay.isVisible =
                            chapterAdapter.data.isNotEmpty() && MusicPlayerManager.playerController.isStopped
                    }
                }
            }

            launch {
                MusicPlayerManager.playerController.playingMusicFlow.collect {
                    // Repeated emissions for the same music id skip the full list refresh; only a
                    // change of track redraws.
                    if (chapterAdapterRef != it.musicId) {
                        chapterAdapterRef = it.musicId
                        chapterAdapter.notifyDataSetChanged()
                        // Once the new track is really playing, the loading spinner is no longer
                        // needed and the row switches to the Lottie animation.
                        if (MusicPlayerManager.isPlaying()) {
                            playingFromStory = false
                        }
                    }
                    // The play shortcut is hidden whenever something is playing or paused.
                    if (MusicPlayerManager.isPlaying() || MusicPlayerManager.isPaused()) {
                        mViewBind.llPlay.isVisible = false
                    }
                }
            }

            launch {
                // In multiple-player mode the shortcut is shown only while the single player is
                // stopped; outside that mode it is hidden.
                MultiplePlayersManager.onCurrentPlayerChanged.collect {
                    mViewBind.llPlay.isVisible =
                        MultiplePlayersManager.modeState.isMultipleMode && MusicPlayerManager.playerController.isStopped
                }
            }
        }

        (ApplicationScopeViewModelProvider.a() as EventBusCore).c(
            this,
            VipChangeEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { _: VipChangeEvent ->
            chapterAdapter.notifyDataSetChanged()
        }

        (ApplicationScopeViewModelProvider.a() as EventBusCore).c(
            this,
            CloseMusicBarEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate
        ) { _: CloseMusicBarEvent ->
            chapterAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Inflates the binding and keeps it in mViewBind for all later view access.
     */
    override fun createContentView(): View {
        mViewBind = ActivityStoryDetailsBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    /**
     * The header draws under the status bar; the back button gets status-bar padding in initView
     * instead.
     */
    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    /**
     * Loads chapters off the main thread, using id 0 when the story is missing, then sets them on
     * the main thread. A null list leaves the adapter untouched. In multiple mode the play
     * shortcut appears only if nothing is playing or paused and there is at least one chapter.
     */
    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val list = StoryRepository.getChapterList(story?.id ?: 0)
            withContext(Dispatchers.Main) {
                if (list != null) {
                    chapterAdapter.setList(list)
                    if (MultiplePlayersManager.modeState.isMultipleMode) {
                        if (!MusicPlayerManager.isPlaying() && !MusicPlayerManager.isPaused() && list.isNotEmpty()) {
                            mViewBind.llPlay.isVisible = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Finishes early when the intent's story id did not resolve, so the later story!! calls cannot
     * fail.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (story == null) {
            finish()
            return
        }
        MMKVUtils.putBoolean("key_use_Story", true, true)
        AdControl.preloadAd("StoryShow_Back")
        EventReport.logPage("SleepStory")
        EventReport.log("Story_Home_Book_Show")
        // The id is stored as its string form in the read records.
        StoryRepository.markRead(story!!.id.toString())

        updateCollectView(story!!.id)
        mViewBind.viewPlayControl.bind(
            this,
            OpenFrom.StoryDetails
        )

        applyStatusBar(false)
        NewBarUtils.setStatusBarPadding(0, mViewBind.ivBack)

        Glide.with(mViewBind.ivCover)
            .load(story!!.coverUrl)
            .into(mViewBind.ivCover)

        // The background loads the cover at a small size: 100dp wide, with the height following
        // the screen's aspect ratio. For example, at 300px for 100dp on a 1080x2400 screen it is
        // 300*2400/1080 = 666px. It is then blurred with radius 50.
        Glide.with(mViewBind.ivBg)
            .load(story!!.coverUrl)
            .override(
                DisplayUtil.dpToPx(100f),
                (DisplayUtil.dpToPx(100f).toFloat() * getScreenHeight() / getScreenWidth())
                    .toInt()
            )
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide handle the failure itself.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // After 600ms the view is replaced by a bitmap captured from itself. Returning
                    // false below lets Glide set the drawable first.
                    lifecycleScope.launch {
                        delay(600L)
                        mViewBind.ivBg.setImageBitmap(
                            BitmapUtils.captureView(
                                mViewBind.ivBg
                            )
                        )
                    }
                    return false
                }
            })
            .apply(RequestOptions.bitmapTransform(BlurTransformation(50, 1)))
            .into(mViewBind.ivBg)

        // Set photo alignment
        (mViewBind.ivBg as ImageViewCrop).setAlignMode(0)

        // Handles the top blurred image when the AppBarLayout changes
        mViewBind.appBar.addOnOffsetChangedListener(object :
            AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: State
            ) {
            }

            // Background alpha is 1.6 times the absolute percent, capped at 1. For example,
            // percent -0.5 gives 0.8, and from 0.625 onwards it stays fully opaque.
            override fun onOffsetPercent(appBarLayout: AppBarLayout, percent: Float) {
                val per = abs(percent)
                mViewBind.ivBg.alpha = (per + 0.6f * per).coerceAtMost(1f)
                val rect = Rect()
                appBarLayout.getHitRect(rect)
                // getGlobalVisibleRect overwrites rect and returns true while any part of the
                // cover is on screen. The tag records whether the title is shown (true) or hidden
                // (null), so each fade starts only on a transition, not on every offset event.
                if (mViewBind.ivCover.getGlobalVisibleRect(rect)) {
                    if (mViewBind.tvNameTitle.tag == true) {
                        mViewBind.tvNameTitle.tag = null
                        mViewBind.tvNameTitle.animate().alpha(0f).start()
                    }
                } else {
                    // Invisible
                    if (mViewBind.tvNameTitle.tag == null) {
                        mViewBind.tvNameTitle.tag = true
                        mViewBind.tvNameTitle.animate().alpha(1f).start()
                    }
                }
                // Offsets repeat while the bar is still; updating the play control only on change
                // avoids redundant repositioning.
                if (percent != appBarOffset) {
                    appBarOffset = percent
                    mViewBind.viewPlayControl.updatePosition()
                }
            }
        })

        mViewBind.tvName.text = story!!.name
        mViewBind.tvNameTitle.text = story!!.name
        mViewBind.tvAuthor.text = story!!.author
        mViewBind.tvDesc.text = story!!.introduce
        mViewBind.tvMore.clicks {
            // A value of 3 counts as collapsed and expands to 100 lines; any other value collapses
            // back to 3.
            if (mViewBind.tvDesc.maxLines == 3) {
                EventReport.log("Story_Home_Book_IntroMore_Click")
                mViewBind.tvMore.setText(R.string.App_RecipeContent31)
                mViewBind.tvDesc.maxLines = 100
            } else {
                EventReport.log("Story_Home_Book_IntroClose_Click")
                mViewBind.tvMore.setText(R.string.App_More)
                mViewBind.tvDesc.maxLines = 3
            }
            mViewBind.tvDesc.requestLayout()
        }
        // Every back press is logged. When the ad status for the place is 0, a back ad is shown
        // and the screen closes after it; otherwise the screen closes immediately.
        val backCallback: OnBackPressedCallback =
            onBackPressedDispatcher.addCallback {
                EventReport.log("Story_Home_Book_Back_Click")
                if (AdControl.getAdStatus("StoryShow_Back") == 0) {
                    showBackAd("StoryDetails_Back") { finish() }
                } else {
                    finish()
                }
            }

        mViewBind.ivBack.clicks {
            // The toolbar arrow reuses the same callback, so its logging and ad behaviour match
            // the system back press.
            backCallback.handleOnBackPressed()
        }

        AdControl.showBanner(mViewBind.viewBanner, "SleepStory")

        (ApplicationScopeViewModelProvider.a() as EventBusCore).c(
            this,
            UpdateMyMusicCollect::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate
        ) { _: UpdateMyMusicCollect ->
            updateCollectView(story!!.id)
        }

        // Replays selectedPosition, which is 0 until a chapter is played. It goes through
        // checkPlay so lock rules still apply.
        mViewBind.llPlay.clicks {
            if (chapterAdapter.data.isNotEmpty())
                checkPlay(chapterAdapter, selectedPosition)
        }
    }

    /**
     * Written only by playChapter, so it always points at the chapter played last from this
     * screen.
     */
    var selectedPosition: Int = 0

    /**
     * Records the story as played, rebuilds and starts the player album when needed, and always
     * opens the player screen.
     */
    fun playChapter(adapter: RvAdapter, position: Int) {
        selectedPosition = position
        playingFromStory = true
        val storyId = story?.id.toString()
        // Works on a copy and adds the id only when missing, so a story appears once no matter how
        // often it is played.
        val list = StoryRepository.playedStoryList.toMutableList()
        if (!list.contains(storyId)) {
            list.add(storyId)
        }
        StoryRepository.playedStoryList = list
        // The key carries the language code, so each language keeps its own played list.
        MMKVUtils.putList("key_played_story_list" + LanguageUtils.getLanguageCode(), list, false)
        val old = MusicPlayerManager.getCurrentMusic()
        // The album is rebuilt only when the chosen chapter is not the current track, or when
        // playerController.isStopped is set. Otherwise the current playback is kept and only the player
        // screen opens.
        if (old?.url != adapter.data[position].soundUrl || MusicPlayerManager.playerController.isStopped) {
            // One MusicData per chapter in adapter order, with the chapter itself kept on
            // data.item. This keeps album indices equal to adapter positions, which playAlbum
            // relies on.
            val list = arrayListOf<MusicData>()
            MusicCategory.STORY.apply {
                adapter.data.forEach {
                    val data = MusicData(
                        id,
                        story?.introduce ?: "",
                        it.duration.toInt(),
                        story?.coverUrl ?: "",
                        it.idx,
                        it.title,
                        it.payStatus,
                        "",
                        it.soundUrl,
                        0L
                    )
                    data.item = it
                    list.add(data)
                }

                // The cached play mode must hold the exact name of a RepeatMode constant, because
                // valueOf throws for any other string.
                MusicPlayerManager.setRepeatMode(PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode))
                MusicPlayerManager.currentAlbumId = story?.id
                val items = MusicPlayerManager.createAlbum(
                    MusicCategory.STORY,
                    story!!.name,
                    list
                )
                // Starts at the tapped chapter. The others stay in the album so the player can
                // move through the story.
                MusicPlayerManager.playAlbum(items, position)
            }

        }
        // Opened even when playback was kept, so tapping the current chapter just brings the
        // player forward.
        MusicPlayerActivity.start(this, OpenFrom.StoryDetails, null, null)
    }

    /**
     * Row state depends on the player. The current track shows the Lottie animation when playing;
     * a spinning refresh icon when it was started here and is neither playing nor paused; and its
     * lock icon otherwise. Other rows show their lock icon.
     */
    inner class RvAdapter :
        BaseQuickAdapter<ChapterEntity, BaseViewHolder>(R.layout.item_story_chapter) {
        override fun convert(holder: BaseViewHolder, item: ChapterEntity) {
            // Rows are recycled, so a spin left from an earlier binding is cleared before the
            // state is chosen.
            holder.getView<View>(R.id.iv_icon).clearAnimation()
            // Locked chapters show their lock type's icon; unlocked (SKIP) chapters show the
            // default audio icon.
            val resId =
                if (item.lock() != LockType.SKIP) item.lock().resId else R.drawable.svg_audio_frequency_t3
            holder.getView<View>(R.id.root).isSelected = false
            val milkEffect = holder.getView<LottieAnimationView>(R.id.iv_icon_anim)
            CustomApp.instance.getSkinName()
            milkEffect.setAnimation("audio_frequency_hss.json")

            if (MusicPlayerManager.getCurrentMusic()?.url == item.soundUrl) {
                if (MusicPlayerManager.isPlaying()) {
                    holder.setVisible(R.id.iv_icon, false)
                    milkEffect.isVisible = true
                } else if (playingFromStory && !MusicPlayerManager.isPaused()) {
                    milkEffect.isVisible = false
                    holder.setVisible(R.id.iv_icon, true)
                    holder.setImageResource(R.id.iv_icon, R.drawable.svg_refresh)
                    // Rotates about the icon's centre, one turn per 5 seconds, repeating until
                    // cleared on the next bind.
                    val animation = RotateAnimation(
                        0f,
                        360f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )
                    animation.duration = 5000  // Animation duration (in milliseconds)
                    animation.interpolator = LinearInterpolator()  // Constant rate
                    animation.repeatCount = Animation.INFINITE
                    holder.getView<View>(R.id.iv_icon).startAnimation(animation)
                } else {
                    holder.setImageResource(R.id.iv_icon, resId)
                    milkEffect.isVisible = false
                    holder.setVisible(R.id.iv_icon, true)
                }

                holder.getView<View>(R.id.root).isSelected = true
            } else {
                holder.setImageResource(R.id.iv_icon, resId)
                milkEffect.isVisible = false
                holder.setVisible(R.id.iv_icon, true)
            }
            // Numbering follows the adapter position, starting at 1.
            holder.setText(R.id.tv_name, (holder.adapterPosition + 1).toString() + "." + item.title)
            // Rounds up to whole units of 60. For example, 125 gives 2 + 1 = 3, 120 gives 2, and 0
            // gives 0.
            val minutes = if (item.duration % 60 > 0) {
                (item.duration / 60) + 1
            } else {
                item.duration / 60
            }
            holder.setText(
                R.id.tv_duration,
                context.getString(
                    R.string.App_Sleep_Content58,
                    minutes.toString()
                )
            )
        }
    }

    /**
     * Pink tint when a collect record exists for the story, theme grey otherwise. The click
     * handler adds the record and then calls this again, which re-tints and registers the listener
     * again.
     */
    fun updateCollectView(id: Int) {
        val isCollected = MyMusicRepository.findCollect(id, MusicCategory.STORY, null) != null
        val color =
            if (isCollected) Color.parseColor("#FF89B4") else getColor(R.color.t3)
        mViewBind.ivCollect.setColorFilter(color)

        mViewBind.llCollect.clicks {
            EventReport.logEvent("Collect_Click", "From" to "SleepStories")
            MyMusicRepository.addCollect(id, MusicCategory.STORY, null)
            updateCollectView(id)
        }
    }

    /**
     * Hands lock checks back to the default handler once this screen is no longer in front.
     */
    override fun onPause() {
        super.onPause()
        MusicPlayerManager.setDefaultLockCallback()
    }

    override fun onResume() {
        super.onResume()
        // Returns true when the current item is locked, showing a prompt only when enable is set.
        // It returns false when the item is unlocked or is not one of the three known types. After
        // an ad unlock, the item's unlock time is saved, then the runnable runs, then an ad
        // refresh event is posted.
        MusicPlayerManager.setLockCallback(object : ILockCallback {
            override fun checkLock(
                runnable: Runnable,
                enable: Boolean
            ): Boolean {
                // AD opens the unlock dialog and VIP opens the VIP unlock dialog after preparing
                // it. Other lock types show nothing.
                val showDialog = { placeId: String,
                                   lockType: LockType,
                                   openFrom: OpenFrom,
                                   callback: () -> Unit ->
                    if (enable) {
                        if (lockType == LockType.AD) {
                            val fragment =
                                AdUnlockDialog.show(
                                    placeId,
                                    onUnlock = {
                                        callback()
                                        runnable.run()
                                        AppHelper.postAdRefreshEvent(
                                            AdStatusRefresh::class.java,
                                            "T::class.java.name",
                                            ApplicationScopeViewModelProvider.a() as EventBusCore,
                                            AdStatusRefresh(2)
                                        )
                                    },
                                    openFrom = OpenFrom.StoryDetails,
                                )
                            fragment.showIfNotAdded(supportFragmentManager)
                        } else if (lockType == LockType.VIP) {
                            CustomApp.instance.prepareVipUnlock()
                            val fragment =
                                CommonVipUnlockDialog.newInstance(
                                    open = openFrom
                                )
                            fragment.showIfNotAdded(supportFragmentManager)
                        }
                    }
                }
                val musicItem = MusicPlayerManager.getCurrentMusic()
                return when (val item = musicItem?.extra) {
                    is MusicData -> {
                        if (item.lock() != LockType.SKIP) {
                            showDialog("Aids", item.lock(), OpenFrom.HealingMuisc) {
                                item.saveUnlockTime()
                            }
                            true
                        } else {
                            // Only an unlocked MusicData is marked as played; chapters and
                            // meditation items are not.
                            MusicRepository.markPlayed(item.id)
                            false
                        }
                    }

                    is ChapterEntity -> {
                        if (item.lock() != LockType.SKIP) {
                            showDialog("Story", item.lock(), OpenFrom.StoryDetails) {
                                item.saveUnlockTime()
                            }
                            true
                        } else {
                            false
                        }
                    }

                    is MeditationBarEntity -> {
                        if (item.lock() != LockType.SKIP) {
                            showDialog("Meditation", item.lock(), OpenFrom.Meditation) {
                                item.saveUnlockTime()
                            }
                            true
                        } else {
                            false
                        }
                    }

                    else -> {
                        false
                    }
                }
            }
        })
        // Lock and VIP state may have changed while away, so existing rows are redrawn.
        if (chapterAdapter.itemCount > 0) {
            chapterAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        const val KEY_STORY_ID = "key_story_id"

        /**
         * Passes the id through KEY_STORY_ID, which the story property reads back.
         */
        fun start(storyId: Int, context: Context) {
            val intent = Intent(context, StoryDetailsActivity::class.java)
            intent.putExtra(KEY_STORY_ID, storyId)
            context.startActivity(intent)
        }
    }

}
