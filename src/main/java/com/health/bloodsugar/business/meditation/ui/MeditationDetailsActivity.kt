/*
 * Shows one meditation course, with its cover, a blurred background, its title, an expandable
 * description, and a list of its sessions that is loaded off the main thread in afterInit. A tap
 * on a session or on the play button goes through onBarItemClick. Ad-locked items open an unlock
 * dialog, VIP-locked items open the sleep page, and the rest go to playMeditation, which builds an
 * album from every loaded session and opens the player. While the screen is resumed it installs a
 * lock callback on MusicPlayerManager, and onPause restores the default. selectedIndex and
 * playStarted link playback to how the adapter draws rows, and rows are redrawn on VIP, music-bar
 * and resume events.
 */
package com.health.bloodsugar.business.meditation.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.activity.addCallback
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.observeEvent
import com.google.android.material.appbar.AppBarLayout
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.business.meditation.MeditationRepository
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivityMeditationDetailsBinding
import com.health.bloodsugar.event.CloseMusicBarEvent
import com.health.bloodsugar.event.UpdateMyMusicCollect
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.ext.getResColor
import com.health.bloodsugar.ext.getScreenHeight
import com.health.bloodsugar.ext.getScreenWidth
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.ChapterEntity
import com.health.bloodsugar.network.entity.resp.MeditationBarEntity
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.music.activity.MusicPlayerActivity
import com.health.bloodsugar.ui.sleep.mymusic.MyMusicRepository
import com.health.bloodsugar.utils.DisplayUtil
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.kunminx.player.PlayingInfoManager
import com.kunminx.player.contract.ILockCallback
import com.ui.basers.setOnShakeClickListener
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

class MeditationDetailsActivity : BaseActivity<BaseViewModel>() {
    lateinit var binding: ActivityMeditationDetailsBinding
    /**
     * Fraction of the app bar that is collapsed, from 0 (expanded) to 1; for example, an offset of
     * -150 with a scroll range of 300 gives 0.5.
     */
    var offsetRatio = 0f
    /**
     * Resolved once from the KEY_ID extra (default 0) and the KEY_CATEGORY ordinal (default
     * GUIDE_MEDITATION); null when the repository finds no match, which makes initView finish the
     * activity.
     */
    private val meditationEntity by lazy {
        val id = intent?.getIntExtra(KEY_ID, 0) ?: 0
        MeditationRepository.findEntityById(
            id,
            MeditationRepository.MeditationCategory.entries[intent?.getIntExtra(
                KEY_CATEGORY,
                MeditationRepository.MeditationCategory.GUIDE_MEDITATION.ordinal
            ) ?: MeditationRepository.MeditationCategory.GUIDE_MEDITATION.ordinal]
        )
    }
    /**
     * Read again from the same extra in initView; used for collect lookups and stored as the
     * player's playing category.
     */
    var category: MeditationRepository.MeditationCategory? = null
    /**
     * First access attaches the adapter to the RecyclerView, so it must not be read before
     * createContentView has set binding.
     */
    val barAdapter by lazy {
        val adapter = RvAdapter()
        binding.viewRecycler.adapter = adapter
        // Spacer below the last item
        val footer = View(this)
        footer.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dpToPx(90f))
        // The footer is appended after all items so the last session can scroll clear of content
        // laid over the bottom of the list.
        adapter.addFooterView(footer, -1, 1)
        adapter.setOnItemClickListener { _, _, position ->
            onBarItemClick(adapter, position)
        }
        adapter
    }
    /**
     * Position of the last session started; it starts at 0, so the play button plays the first
     * session until another is chosen.
     */
    private var selectedIndex = 0
    /**
     * Set once playback is started from this screen; the adapter uses it to show a spinning icon
     * for the current track while it is neither playing nor paused.
     */
    var playStarted = false

    override fun observeNetworkState() {
        super.observeNetworkState()

        lifecycleScope.launch {
            launch {
            }

            launch {
            }

            launch {
            }

            launch {
            }
        }

        // A VIP change can change lock states, so rows are rebound to redraw their lock icons;
        // this is collected only while resumed.
        observeEvent<VipChangeEvent>(
            state = Lifecycle.State.RESUMED,
            dispatcher = Dispatchers.Main.immediate,
            onReceived = {
                barAdapter.notifyDataSetChanged()
            })

        observeEvent<CloseMusicBarEvent>(state = Lifecycle.State.CREATED,
            dispatcher = Dispatchers.Main.immediate,
            onReceived = {
                barAdapter.notifyDataSetChanged()
            })
    }

    override fun createContentView(): View {
        binding = ActivityMeditationDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    /**
     * Loads the session list on the IO dispatcher and hands it to the adapter on Main; a null
     * result becomes an empty list, and id 0 is passed when there is no entity.
     */
    override fun afterInit() {
        lifecycleScope.launch(Dispatchers.IO) {
            val barData = MeditationRepository.loadBarList(meditationEntity?.id ?: 0)
            withContext(Dispatchers.Main) {
                barAdapter.setNewInstance(barData.orEmpty().toMutableList())
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without an entity nothing can be shown, so the activity closes before any view is bound.
        if (meditationEntity == null) {
            finish()
            return
        }
        MMKVUtils.putBoolean("key_use_Meditate", true, true)

        EventReport.reportPageShow("Meditation")
        binding.viewPlayControl.bind(this, OpenFrom.Meditation)

        val categoryIntValue = intent?.getIntExtra(
            KEY_CATEGORY,
            MeditationRepository.MeditationCategory.GUIDE_MEDITATION.ordinal
        ) ?: MeditationRepository.MeditationCategory.GUIDE_MEDITATION.ordinal
        category = MeditationRepository.MeditationCategory.entries[categoryIntValue]

        // Local copy of the lazy property, so the code below sees a non-null value.
        val meditationEntity = meditationEntity ?: return

        applyStatusBar(false)
        NewBarUtils.fitSystemBarWithMargin(0, binding.ivBack)

        // The source is reported only when the extra really holds an OpenFrom.
        if (intent.getSerializableExtra(KEY_FROM) is OpenFrom) {
            val from = intent.getSerializableExtra(KEY_FROM) as OpenFrom
            EventReport.reportEvent("Meditation_Course_Show", Pair("From", from.value))
        }

        Glide.with(binding.ivCover)
            .load(meditationEntity.iconUrl)
            .into(binding.ivCover)

        // The background is decoded 100dp wide, with its height scaled by the screen's aspect
        // ratio. For example, 300px on a 1080x2400 screen gives 300*2400/1080 = 666px, which keeps
        // the bitmap small before the blur.
        Glide
            .with(binding.ivBg)
            .load(meditationEntity.iconUrl)
            .override(
                DisplayUtil.dpToPx(100f),
                (DisplayUtil.dpToPx(100f).toFloat() * getScreenHeight(
                    this
                ) / getScreenWidth(this)).toInt()
            )
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean = false

                // The same blurred drawable becomes the toolbar background. Returning false lets
                // Glide still put it into ivBg.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.ivToolbarBg.background = resource
                    return false
                }
            })
            .apply(RequestOptions.bitmapTransform(BlurTransformation(50, 1)))
            .into(binding.ivBg)

        binding.ivToolbarBg.setAlignMode(0)
        // Fades the collapsed toolbar in as the header scrolls away
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (appBarLayout.totalScrollRange > 0) {
                offsetRatio = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                binding.ivToolbarBg.alpha = offsetRatio
                binding.tvNameTitle.alpha = offsetRatio
            }
        })

        binding.tvName.text = meditationEntity.name
        binding.tvNameTitle.text = meditationEntity.name
        binding.tvAuthor.text = ""
        val introduction = meditationEntity.introduction
        binding.tvDesc.text = introduction
        binding.tvMore.setOnShakeClickListener {
            binding.tvDesc.maxLines = Int.MAX_VALUE
            binding.tvMore.visibility = View.GONE
        }

        // Shows "more" only when the description is cut off
        binding.tvDesc.doOnPreDraw {
            val layout = binding.tvDesc.layout
            binding.tvMore.visibility =
                if (layout != null && layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount - 1) > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        // The back arrow calls this same callback, so system back and the arrow both report the
        // click and go through backPressed.
        val callback = onBackPressedDispatcher.addCallback {
            EventReport.reportClick("Meditation_Course_Back_Click")
            backPressed()
        }
        binding.ivBack.setOnShakeClickListener {
            callback.handleOnBackPressed()
        }

        AdControl.showBannerSimple(binding.viewBanner, "Mediation")

        updateCollectView(meditationEntity.id)
        // The entity is known to be non-null here, because initView returned early otherwise.
        observeEvent<UpdateMyMusicCollect>(
            state = Lifecycle.State.CREATED,
            dispatcher = Dispatchers.Main.immediate,
            onReceived = {
                updateCollectView(this.meditationEntity!!.id)
            })

        // Replays selectedIndex; taps are ignored until the session list has loaded.
        binding.llPlay.setOnShakeClickListener {
            if (barAdapter.data.isNotEmpty()) {
                onBarItemClick(barAdapter, selectedIndex)
            }
        }
    }

    companion object {
        private const val KEY_ID = "key_id"
        private const val KEY_CATEGORY = "category"
        private const val KEY_FROM = "extra_key_from"

        /**
         * Passes category as a nullable ordinal. A null leaves no Int in the extra, so both
         * readers fall back to GUIDE_MEDITATION.
         */
        fun start(
            context: Context,
            category: MeditationRepository.MeditationCategory?,
            id: Int,
            openFrom: OpenFrom
        ) {
            CustomApp.flavorCommon.recordDetailOpen()
            val intent = Intent(context, MeditationDetailsActivity::class.java)
            intent.putExtra(KEY_ID, id)
            intent.putExtra(KEY_CATEGORY, category?.ordinal)
            intent.putExtra(KEY_FROM, openFrom)
            context.startActivity(intent)
        }
    }

    /**
     * Shows an interstitial only when the count for "MediationShow_Back" is zero, and finishes
     * from the ad's completion callback; otherwise it finishes at once.
     */
    private fun backPressed() {
        if (AdControl.getInterShowCount("MediationShow_Back") == 0) {
            showInterstitialAd("MeditationDetails_Back") {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * Routes a tap by lock type: AD plays only after the dialog reports an unlock, VIP opens the
     * sleep page without playing, and any other type plays directly.
     */
    fun onBarItemClick(adapter: RvAdapter, position: Int) {
        val item = adapter.getItem(position)

        if (item.lock() == LockType.AD) {
            AdUnlockDialog.show(
                placeId = "Meditation",
                onUnlock = { playMeditation(adapter, position) },
                openFrom = OpenFrom.Meditation
            )
                .showIfNotAdded(supportFragmentManager)
        } else if (item.lock() == LockType.VIP) {
            CustomApp.flavorCommon
                .openSleepPage(adapter.context, OpenFrom.Meditation)
        } else {
            playMeditation(adapter, position)
        }
    }

    /**
     * Every loaded session goes into the album, not just the tapped one, and position picks the
     * starting track. The course's introduction and icon are shared by all tracks, and each
     * MusicData keeps its source entity in item.
     */
    fun playMeditation(adapter: RvAdapter, position: Int) {
        selectedIndex = position
        playStarted = true

        val data = ArrayList<MusicData>()
        adapter.data.forEachIndexed { _, bean ->
            data.add(
                MusicData(
                    MusicCategory.MEDITATION.id,
                    meditationEntity?.introduction ?: "",
                    bean.duration,
                    meditationEntity?.iconUrl ?: "",
                    bean.idx,
                    bean.name,
                    bean.payStatus,
                    "",
                    bean.url,
                    bean.uploadTime
                ).also {
                    it.item = bean
                }

            )
        }

        // The cached mode string must match a RepeatMode constant, since valueOf throws
        // IllegalArgumentException for any other name.
        MusicPlayerManager.setRepeatMode(
            PlayingInfoManager.RepeatMode.valueOf(
                CacheControl.musicPlayMode
            )
        )
        //修改当前播放会的信息
        MusicPlayerManager.playingAlbumId = meditationEntity?.id
        MusicPlayerManager.playingCategory = category
        MusicPlayerManager.loadAlbum(
            MusicPlayerManager.createAlbum(
                MusicCategory.MEDITATION,
                meditationEntity!!.name,
                data
            ), position
        )
        MusicPlayerActivity.start(this, OpenFrom.MeditationDetail, null, null)
    }

    /**
     * The icon colour reflects whether this course is in the user's collection. The click listener
     * is set again on each call, and after adding to the collection it recolours the icon by
     * calling this method again.
     */
    fun updateCollectView(id: Int) {
        binding.run {
            val color =
                if (MyMusicRepository.findMyMusicCollect(
                        id,
                        MusicCategory.MEDITATION,
                        category
                    ) != null
                ) {
                    Color.parseColor("#FF89B4")
                } else {
                    getResColor(R.color.t3)
                }
            binding.ivCollect.setColorFilter(color)
            binding.llCollect.setOnShakeClickListener {
                MyMusicRepository.addCollect(id, MusicCategory.MEDITATION, category)
                updateCollectView(id)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Restores the default behaviour, so this screen's unlock prompts apply only while it is
        // in front.
        MusicPlayerManager.setDefaultLockCallback()
    }

    override fun onResume() {
        super.onResume()
        // Asks for an unlock before a locked track of the current album plays
        MusicPlayerManager.setLockCallback(object : ILockCallback {
            // Returns true when it takes over the start of the track (unlock dialog or VIP page)
            // and false to let playback go on. After an ad unlock, the unlock time is saved before
            // runnable resumes playback. The placement and source are chosen by the type of the
            // current track's extra; SKIP means the track is unlocked.
            override fun checkLock(runnable: Runnable, autoPlay: Boolean): Boolean {
                val run = { location: String, type: LockType, from: OpenFrom, onUnlocked: () -> Unit ->
                    if (type == LockType.AD) {
                        AdUnlockDialog.show(
                            placeId = location,
                            onUnlock = {
                                onUnlocked()
                                runnable.run()
                            },
                            openFrom = from
                        )
                            .showIfNotAdded(supportFragmentManager)
                    } else if (type == LockType.VIP) {
                        CustomApp.flavorCommon.openSleepPage(this@MeditationDetailsActivity, from)
                    } else {
                    }
                }
                val item = MusicPlayerManager.getCurrentMusic()?.extra
                if (item is MusicData) {
                    if (item.lock() != LockType.SKIP) {
                        run("Aids", item.lock(), OpenFrom.HealingMuisc) { item.saveUnlockTime() }
                        return true
                    }
                } else if (item is ChapterEntity) {
                    if (item.lock() != LockType.SKIP) {
                        run("Story", item.lock(), OpenFrom.StoryDetails) { item.saveUnlockTime() }
                        return true
                    }
                } else if (item is MeditationBarEntity) {
                    if (item.lock() != LockType.SKIP) {
                        run("Meditation", item.lock(), OpenFrom.Meditation) { item.saveUnlockTime() }
                        return true
                    }
                }
                return false
            }
        })
        // Rebinds rows so playback changes made on other screens show when the user returns.
        if (barAdapter.itemCount > 0) {
            barAdapter.notifyDataSetChanged()
        }
    }

    inner class RvAdapter :
        BaseQuickAdapter<MeditationBarEntity, BaseViewHolder>(R.layout.item_meditation_bar) {
        /**
         * Held views are reused, so any rotation left from an earlier bind is stopped first.
         */
        override fun convert(holder: BaseViewHolder, item: MeditationBarEntity) {
            holder.getView<View>(R.id.iv_icon).clearAnimation()
            // Locked rows show their lock type's icon, and unlocked rows show the audio icon.
            val placeHolderRes: Int = if (item.lock() != LockType.SKIP) {
                item.lock().resId
            } else {
                R.drawable.svg_audio_frequency_t3
            }

            holder.getView<View>(R.id.root).isSelected = false
            val lottieView = holder.getView<LottieAnimationView>(R.id.iv_icon_anim)
            CustomApp.flavorCommon.recordItemBind()
            lottieView.setAnimation("audio_frequency_hss.json")
            // A row is current only when both its url and its idx (as a string) match the player's
            // current music.
            if (MusicPlayerManager.getCurrentMusic()
                    ?.url == item.url
                && MusicPlayerManager.getCurrentMusic()?.musicId == item.idx.toString()
            ) {
                if (MusicPlayerManager.isPlaying()) {
                    holder.setVisible(R.id.iv_icon, false)
                    lottieView.visibility = View.VISIBLE
                } else if (playStarted && !MusicPlayerManager.isPaused()) {
                    lottieView.visibility = View.GONE
                    holder.setVisible(R.id.iv_icon, true)
                    holder.setImageResource(R.id.iv_icon, R.drawable.svg_refresh)
                    val iconView = holder.getView<View>(R.id.iv_icon)
                    val anim: Animation = RotateAnimation(
                        0f, 360f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                    )
                    anim.duration = 5000
                    anim.interpolator =
                        LinearInterpolator()
                    anim.repeatCount = Animation.INFINITE
                    iconView.startAnimation(anim)
                } else {
                    lottieView.visibility = View.GONE
                    holder.setImageResource(R.id.iv_icon, placeHolderRes)
                    holder.setVisible(R.id.iv_icon, true)
                }

                holder.getView<View>(R.id.root).isSelected = true
            } else {
                holder.setImageResource(R.id.iv_icon, placeHolderRes)
                lottieView.visibility = View.GONE
                holder.setVisible(R.id.iv_icon, true)
            }
            holder.setText(
                R.id.tv_name,
                (holder.adapterPosition + 1).toString() + "." + item.name
            )
            // Minutes are rounded up; for example, 125 s gives 2 + 1 = 3 and 120 s gives 2.
            val durationStr: String = context.getString(
                R.string.App_Sleep_Content58,
                ((item.duration / 60) + (if (item.duration % 60 > 0) 1 else 0)).toString()
            )
            holder.setText(R.id.tv_duration, durationStr)
        }
    }

}
