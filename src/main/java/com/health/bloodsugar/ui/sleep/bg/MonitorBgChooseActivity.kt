/*
 * Lets the user page through sleep background materials in a gallery banner, previews each one by
 * playing its video together with its music or noise mix, and applies the chosen one. afterInit
 * first shows four loading placeholders, then loads the materials on lifecycleScope and swaps in
 * the real adapter, scaled from the last item's video size and the measured banner height. Each
 * page selection goes through setPlayUI, which restyles the use button and replaces playJob with a
 * delayed playback coroutine. The use button routes by lock type through the VIP page, an ad
 * unlock or straight application, may show a repeat-mode tip dialog, and ends in onUsed, which
 * saves the video URL, posts ChooseSleepBgEvent and finishes. itemHeight is filled by a post on
 * the banner, so it is still 0 if the load completes before the first layout.
 */
package com.health.bloodsugar.ui.sleep.bg

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivityMonitorBgChooseBinding
import com.health.bloodsugar.dp.table.NoisePlayEntity
import com.health.bloodsugar.dp.table.SleepMaterialEntity
import com.health.bloodsugar.event.ChooseSleepBgEvent
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.ext.applyStatusBarColor
import com.health.bloodsugar.ext.color
import com.health.bloodsugar.ext.dpToPx
import com.health.bloodsugar.ext.getScreenWidth
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.dialog.SleepMusicUnSingleCycleTipDialog
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.bg.adapter.BannerDataBean
import com.health.bloodsugar.ui.sleep.bg.adapter.BannerSleepBgChooseAdapter
import com.health.bloodsugar.ui.sleep.music.MusicRepository
import com.health.bloodsugar.ui.sleep.snore.SleepConfigRepository
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.kunminx.player.PlayingInfoManager
import com.kunminx.player.PlayingInfoManager.RepeatMode
import com.ui.basers.click
import com.youth.banner.listener.OnPageChangeListener
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MonitorBgChooseActivity : BaseActivity<BaseViewModel>() {

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Plays the material's first sound item on single-cycle repeat by finding the same id in
         * musicList. The match gets payStatus set to LockType.SKIP's ordinal so it plays as free.
         * With no sound item or an empty musicList nothing plays. Example: first sound id 7 and
         * musicList ids [3, 7, 9] give index 1, so the built list starts at its second entry.
         */
        private fun playSoundItemMusic(
            activity: MonitorBgChooseActivity,
            selectedEntity: SleepMaterialEntity,
        ) {
            val firstSoundItem = selectedEntity.soundList?.firstOrNull()
            firstSoundItem?.let { soundItem ->
                selectedEntity.musicList?.takeIf { it.isNotEmpty() }?.let { musicList ->
                    // 在 musicList 中查找与 soundItem 相同 ID 的音乐
                    val (targetIndex, targetMusic) = musicList
                        .withIndex()
                        .find { (_, musicData) -> musicData.id == soundItem.id }
                        ?.let { indexedValue ->
                            Pair(indexedValue.index, indexedValue.value.apply {
                                // 如果找到，则标记为免费，无条件播放
                                payStatus = LockType.SKIP.ordinal
                            })
                        } ?: Pair(-1,null)

                    // -1 is the not-found marker from the elvis above. The fallback launches its
                    // own job on lifecycleScope, so cancelling playJob does not cancel it once it
                    // has started.
                    if (targetIndex == -1) {
                        // 未找到则从舒缓音乐中找一个免费的播放
                        activity.lifecycleScope.launch {
                            // The list is fetched on the IO dispatcher and the coroutine resumes
                            // on the scope's main dispatcher before touching the player.
                            val finalList = withContext(Dispatchers.IO){
                                MusicRepository.getList2(MusicCategory.SOOTHING)
                            }
                            if (finalList.isNullOrEmpty()) return@launch
                            // Picks the first soothing track whose lock() is SKIP; if none is
                            // free, the coroutine ends and nothing plays.
                            val firstFreeEntity = finalList
                                .withIndex()
                                .find { (_, musicData) -> musicData.lock() == LockType.SKIP }
                                ?.let { indexedValue ->
                                    Pair(indexedValue.index, indexedValue.value)
                                } ?: return@launch

                            // Repeat mode is set before play so that the single fallback track
                            // loops.
                            MusicPlayerManager.playerController.playingInfo.repeatMode = RepeatMode.SINGLE_CYCLE

                            val (index, entity) = firstFreeEntity
                            val category = MusicCategory.SOOTHING
                            MusicPlayerManager.currentPlayId = entity.id
                            val playList = MusicPlayerManager.buildPlayList(
                                category = category,
                                categoryTitle = category.title ?: "",
                                musicUrls = finalList
                            )
                            MusicPlayerManager.play(playList,index)
                            // The track is marked as played only after play has been called.
                            MusicRepository.markPlayed(entity.id)
                        }
                        // Leaves the outer let so the found-track branch below does not also run;
                        // the fallback plays asynchronously.
                        return@let
                    }
                    MusicPlayerManager.playerController.playingInfo.repeatMode = RepeatMode.SINGLE_CYCLE
                    // targetMusic is non-null here because targetIndex is not -1, so the 0 default
                    // only satisfies the type.
                    MusicPlayerManager.currentPlayId = targetMusic?.id ?: 0

                    // 找到则单曲循环播放该列表
                    val index = targetIndex

                    val category = selectedEntity.musicCategory
                    val playList = MusicPlayerManager.buildPlayList(
                        category = category,
                        categoryTitle = selectedEntity.musicCategory?.title ?: "",
                        musicUrls = musicList
                    )

                    MusicPlayerManager.play(playList,index)
                    // Uses the sound item's id, which equals targetMusic's id because of the find
                    // condition.
                    MusicRepository.markPlayed(firstSoundItem.id)
                }
            }
        }

        /**
         * If the material has a noise mix, each entry is copied into a NoisePlayEntity stamped
         * with the current time and all of them are played looped, replacing what was playing.
         * Without a mix it uses the same free-soothing-track fallback as playSoundItemMusic.
         */
        private fun playNoiseMix(activity: MonitorBgChooseActivity, selectedEntity: SleepMaterialEntity) {
            selectedEntity.noiseMixed?.let { noiseMixedBean ->
                val noiseMixList = ArrayList<NoisePlayEntity>()
                // Keeps the mix's order; an empty mix list still reaches playWhiteNoises with an
                // empty list.
                noiseMixedBean.list.forEach { noiseMixEntity ->
                    noiseMixList.add(
                        NoisePlayEntity(
                            id = noiseMixEntity.id,
                            url = noiseMixEntity.url,
                            name = noiseMixEntity.name,
                            size = noiseMixEntity.size,
                            duration = noiseMixEntity.duration,
                            nameMap = noiseMixEntity.nameMap,
                            timeStamp = System.currentTimeMillis()
                        )
                    )
                }
                MultiplePlayersManager.playWhiteNoises(
                    noisePlayList = noiseMixList,
                    clearAll = true,
                    loop = true
                )
            } ?: kotlin.run {
                // 播放音乐

                activity.lifecycleScope.launch {
                    val finalList = withContext(Dispatchers.IO){
                        MusicRepository.getList2(MusicCategory.SOOTHING)
                    }
                    if (finalList.isNullOrEmpty()) return@launch
                    val firstFreeEntity = finalList
                        .withIndex()
                        .find { (_, musicData) -> musicData.lock() == LockType.SKIP }
                        ?.let { indexedValue ->
                            Pair(indexedValue.index, indexedValue.value)
                        } ?: return@launch

                    MusicPlayerManager.playerController.playingInfo.repeatMode = RepeatMode.SINGLE_CYCLE

                    val (index, entity) = firstFreeEntity
                    val category = MusicCategory.SOOTHING
                    MusicPlayerManager.currentPlayId = entity.id
                    val playList = MusicPlayerManager.buildPlayList(
                        category = category,
                        categoryTitle = category.title ?: "",
                        musicUrls = finalList
                    )
                    MusicPlayerManager.play(playList,index)
                    MusicRepository.markPlayed(entity.id)
                }

            }
        }
    }

    /**
     * Assigned in createContentView; every other member reads it, so that call must come first.
     */
    private lateinit var viewBinding: ActivityMonitorBgChooseBinding

    /**
     * Material currently in use, taken from the first element of the load result. While it is null
     * the use button does nothing.
     */
    private var selectedEntity: SleepMaterialEntity? = null

    /**
     * Margins in dp, passed to setBannerGalleryEffect and subtracted twice each from the screen
     * width for itemWidth.
     */
    private val rightMargin = 40

    private val leftMargin = 36

    /**
     * Last page given to setPlayUI; the use button applies the material at this position.
     */
    private var currentPosition = 0

    /**
     * Example: the margins add up to 2 × 36 + 2 × 40 = 152 dp; if dpToPx gives 3 px per dp, that
     * is 456 px, so a 1080 px screen yields 624 px.
     */
    private val itemWidth = getScreenWidth(this) - (leftMargin * 2 + rightMargin * 2).dpToPx().toInt()

    private var itemHeight = 0

    /**
     * Set by the arrow buttons just before changing page, so the next setPlayUI waits 700 ms
     * instead of 300 ms. It is reset when that delay starts or when the job is cancelled.
     */
    private var isManualScroll = false

    // 当前的播放任务
    private var playJob: Job? = null

    /**
     * Parsed by enum name from the intent, defaulting to SINGLE_CYCLE; valueOf throws
     * IllegalArgumentException for an unknown name. Lazy, so it is first read when the use action
     * runs.
     */
    private val repeatMode: PlayingInfoManager.RepeatMode by lazy {
        val value = intent.getStringExtra("intent_key_play_mode") ?: RepeatMode.SINGLE_CYCLE.name
        PlayingInfoManager.RepeatMode.valueOf(value)
    }

    /**
     * Defaults to true when the extra is absent. When false, the current material is never shown
     * as used and can be applied again, and afterInit clears isSelected flags.
     */
    private val isMusicDefault by lazy {
        intent.getBooleanExtra("intent_key_music_not_default", true)
    }

    /**
     * Observes VipChangeEvent from at least the CREATED state on Main.immediate. Becoming VIP
     * simulates a tap on the use button, so the current page is applied again now that its VIP
     * lock may be lifted.
     */
    override fun createObserver() {
        super.createObserver()
        val eventBusCore = ApplicationScopeViewModelProvider.getViewModel() as EventBusCore
        eventBusCore.observeEvent(
            this,
            VipChangeEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate
        ) { event: VipChangeEvent ->
            event.let {
                // Events with isVip false are ignored.
                if (it.isVip) viewBinding.llyUse.performClick()
            }
        }
    }

    override fun createContentView(): View {
        viewBinding = ActivityMonitorBgChooseBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun afterInit() {
        viewBinding.run {
            // 加载中占位
            val data = arrayListOf(
                BannerDataBean(null, 2),
                BannerDataBean(null, 2),
                BannerDataBean(null, 2),
                BannerDataBean(null, 2)
            )
            // Placeholders use scale 1f and type 2 beans with no material, so setPlayUI leaves
            // playback alone for them.
            val adapter = BannerSleepBgChooseAdapter(1f, data)
            banner.setAdapter(adapter)
            // 2 selects the loading style in updateUseButton's else branch.
            updateUseButton(2)
            tvName.text = ""


            lifecycleScope.launch {
                // The pair's first element becomes selectedEntity and its second is the list shown
                // in the banner; a null result leads to the empty-list branch below.
                val result = SleepConfigRepository.loadAllSleepMaterialWithDownloadFile(true)
                selectedEntity = result?.first
                var selectedIndex = 0
                val banners = arrayListOf<BannerDataBean>().apply {
                    // If several materials are flagged as selected, the last one wins; with none,
                    // page 0 is used.
                    result?.second?.forEachIndexed { index, sleepMaterialEntity ->
                        if (sleepMaterialEntity.isSelected) {
                            selectedIndex = index
                            if (!isMusicDefault) {
                                sleepMaterialEntity.isSelected = false
                            }
                        }

                        add(
                            BannerDataBean(sleepMaterialEntity, 1)
                        )
                    }
                }

                // banners is never null here, so this is an emptiness check: no materials means a
                // toast and closing the screen.
                if (!banners.isNullOrEmpty()) {
                    // The scale comes from the last banner's video size and is shared by every
                    // page of the adapter.
                    val dataBean = banners.last()
                    val videoWidth = dataBean.bean?.videoWidth ?: 0
                    val videoHeight = dataBean.bean?.videoHeight ?: 0
                    val scale = SleepMaterialEntity.calculateVideoScale(
                        videoWidth.toFloat(),
                        videoHeight.toFloat(),
                        itemWidth.toFloat(),
                        itemHeight.toFloat()
                    )
                    val currentAdapter =
                        BannerSleepBgChooseAdapter(scale, banners)
                    banner.setAdapter(currentAdapter)

                    // Setting currentItem to the index already shown produces no page change, so
                    // setPlayUI is called directly; otherwise the page-selected callback calls it.
                    if (banner.currentItem == selectedIndex) {
                        // 直接初始化
                        setPlayUI(selectedIndex)
                    } else {
                        // 完全交给 ViewPager2 来处理选中事件
                        banner.currentItem = selectedIndex
                    }
                } else {
                    // onBackPressed here also stops playback and posts ChooseSleepBgEvent.
                    ToastUtils.showLong(CtxActivityManger.getTopActivity()?.getString(R.string.App_Reward_Toast))
                    onBackPressed()
                }

            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.run {
            ivBack.click {
                onBackPressed()
            }

            window.applyStatusBarColor(color(R.color.c1_1))

            ivPre.click {
                // The arrows stop at the ends instead of wrapping around.
                if (banner.currentItem != 0) {
                    isManualScroll = true
                    banner.currentItem = banner.currentItem - 1
                }
            }

            ivNext.click {
                if (banner.currentItem != banner.adapter.itemCount - 1) {
                    isManualScroll = true
                    banner.currentItem = banner.currentItem + 1
                }
            }

            // Applies the material on the current page, unless it is already in use or loading has
            // not finished.
            llyUse.click {
                val pagerAdapter = banner.adapter as BannerSleepBgChooseAdapter
                val dataBean =
                    pagerAdapter.getRealData(currentPosition)

                (dataBean?.bean)?.let { selectMaterialEntity ->

                    val checkSelectedUI =
                        dataBean.bean?.id == selectedEntity?.id && isMusicDefault

                    // A null selectedEntity covers the still-loading state as well as a load that
                    // returned no current material.
                    if (selectedEntity == null || checkSelectedUI) {
                        return@let
                    }

                    dataBean.bean?.let { selectMaterialEntity ->
                        EventReport.report("RecordeSleep_Background_Use_Click", "from" to "${selectMaterialEntity.id}")
                    }

                    // Shows the success toast, finishes the activity, stores the video URL in
                    // CacheControl.pendingTag and MMKV only when it differs, and posts
                    // ChooseSleepBgEvent.
                    val onUsed = { isCallBack: Boolean ->
                        ToastUtils.showShort(R.string.App_Set_Bg_Success)
                        finish()
                        dataBean.bean?.let { selectMaterialEntity ->
                            val videoUrl = selectMaterialEntity.videoUrl
                            // Skips the write when the same URL is already pending.
                            if (CacheControl.pendingTag != videoUrl) {
                                CacheControl.pendingTag = videoUrl
                                MMKVUtils.putString("key_sleep_material_use_tag", videoUrl, true)
                            }
                        }

                        val eventBusCore = ApplicationScopeViewModelProvider.getViewModel() as EventBusCore
                        eventBusCore.postEvent(ChooseSleepBgEvent(), ChooseSleepBgEvent::class.java.name)
                    }

                    // musicType 2 applies at once. Other types check two stored flags, the tip
                    // switch and a remembered choice, to decide whether to force single-cycle
                    // mode, ask with a dialog or apply as is.
                    val usedAction: () -> Unit = usedAction@{
                        if (2 == selectMaterialEntity.musicType) {
                            onUsed(true)
                        } else {
                            val showTip =
                                MMKVUtils.getBoolean("key_sleep_music_single_circle_tip_show", true, true)
                            // 点击使用不弹窗
                            val dontShow =
                                MMKVUtils.getBoolean("key_sleep_choose_bg_single_circle", false, true)
                            // With the tip turned off and the choice remembered, single-cycle mode
                            // is stored silently before applying.
                            if (!showTip && dontShow) {
                                CacheControl.musicPlayMode = RepeatMode.SINGLE_CYCLE.name
                                onUsed(true)
                            } else {
                                // 当前非单曲循环才提示
                                if (showTip && repeatMode != RepeatMode.SINGLE_CYCLE) {
                                    // 弹窗
                                    getString(R.string.App_change_play_mode_tip,
                                        getString(when (repeatMode.ordinal) {
                                            1 -> R.string.App_Sleep_Content72
                                            2 -> R.string.App_Sleep_Content74
                                            else -> {
                                                onUsed(false)
                                                return@usedAction
                                            }
                                        })
                                    ).run {
                                        SleepMusicUnSingleCycleTipDialog(this).apply {
                                            // When it is true, each stored flag is cleared only if
                                            // its CacheControl gate is set. It then applies
                                            // without changing the play mode.
                                            dismissListener = {
                                                if (it) {
                                                    if (CacheControl.cacheReady) {
                                                        CacheControl.cacheReady = false
                                                        MMKVUtils.putBoolean("key_sleep_music_single_circle_tip_show",
                                                            false, true)
                                                    }
                                                    if (CacheControl.sleepReportReady) {
                                                        CacheControl.sleepReportReady = false
                                                        MMKVUtils.putBoolean("key_sleep_choose_bg_single_circle",
                                                            false, true)
                                                    }
                                                }
                                                onUsed(false)
                                            }
                                            // When it is true, the tip is turned off and the
                                            // choice is remembered. It always stores single-cycle
                                            // mode before applying.
                                            confirmListener = {
                                                if (it) {
                                                    if (CacheControl.cacheReady) {
                                                        CacheControl.cacheReady = false
                                                        MMKVUtils.putBoolean("key_sleep_music_single_circle_tip_show",
                                                            false, true)
                                                    }
                                                    if (!CacheControl.sleepReportReady) {
                                                        CacheControl.sleepReportReady = true
                                                        MMKVUtils.putBoolean("key_sleep_choose_bg_single_circle",
                                                            true, true)
                                                    }
                                                }
                                                CacheControl.musicPlayMode =
                                                    RepeatMode.SINGLE_CYCLE.name
                                                onUsed(true)
                                            }
                                        }.showIfNotAdded(supportFragmentManager)
                                    }
                                } else {
                                    // Either the tip is off or the mode is already single cycle,
                                    // so the material is applied without a dialog.
                                    onUsed(false)
                                }
                            }
                        }

                    }

                    // SKIP applies directly, VIP opens the sleep page, and any other lock shows
                    // the ad unlock dialog, whose callback records unlock times and then applies.
                    if (selectMaterialEntity.lock() == LockType.SKIP) {
                        usedAction()
                    } else if (selectMaterialEntity.lock() == LockType.VIP) {
                        CustomApp.flavorCommon.openSleepPage(this@MonitorBgChooseActivity,
                            OpenFrom.SleepBackground)
                    } else {
                        AdUnlockDialog.show("SleepBackground", {
                            // Unlock time is saved only for materials with a positive payStatus.
                            if (selectMaterialEntity.payStatus > 0) {
                                selectMaterialEntity.saveUnlockTime()
                            }
                            // For musicType 1 the first sound item is looked up in its category's
                            // list, and its unlock time is saved unless it is already free. With
                            // no sound item usedAction is never called.
                            if (selectMaterialEntity.musicType == 1) {
                                selectMaterialEntity.soundList?.firstOrNull()?.let { soundItem ->
                                    lifecycleScope.launch {
                                        val finalList = withContext(Dispatchers.IO){
                                            MusicRepository.getList2(selectMaterialEntity.musicCategory)
                                        }
                                        if (!finalList.isNullOrEmpty()) {
                                            for (de in finalList) {
                                                if (de.id == soundItem.id) {
                                                    if (de.lock() != LockType.SKIP) {
                                                        de.saveUnlockTime()
                                                    }
                                                    break
                                                }
                                            }
                                        }
                                        // Runs after the lookup whether or not the sound item was
                                        // found or the list was empty.
                                        usedAction()
                                    }
                                }
                            } else {
                                // Noise mixes record an unlock time only when their own payStatus
                                // is positive.
                                if (selectMaterialEntity.noiseMixed != null && selectMaterialEntity.noiseMixed!!.payStatus > 0) {
                                    selectMaterialEntity.noiseMixed!!.saveUnlockTime()
                                }
                                usedAction()
                            }

                        }, OpenFrom.SleepBackground).showIfNotAdded(supportFragmentManager)
                    }

                }
            }

            // Only page selection matters; scroll progress and state changes are ignored.
            val onPageChangeListener = object : OnPageChangeListener {

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                override fun onPageSelected(position: Int) {
                    setPlayUI(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            }

            banner.addOnPageChangeListener(onPageChangeListener)
            banner.setBannerGalleryEffect(leftMargin, rightMargin, 0.9f)

            // 记录 banner 的高度，用于计算视频缩放
            banner.post {
                itemHeight = banner.height
            }

        }

    }

    /**
     * 设置播放UI
     */
    private fun setPlayUI(position: Int) {
        // Stored before the adapter check, so the use button follows the newest position even
        // before an adapter exists.
        currentPosition = position
        viewBinding.run {

            if(banner.adapter == null) return

            val pagerAdapter = banner.adapter as BannerSleepBgChooseAdapter
            val dataBean =
                pagerAdapter.getRealData(position)
            val selectMaterialEntity = dataBean?.bean

            // Same rule as the use click: the page counts as used only when it matches
            // selectedEntity and isMusicDefault is true.
            val checkSelectedUI =
                selectMaterialEntity != null && selectedEntity != null &&
                    selectMaterialEntity.id == selectedEntity?.id && isMusicDefault
            // 0 gives the used style with its icon, and 1 gives the active use-now style.
            updateUseButton(if (!checkSelectedUI) 1 else 0)

            selectMaterialEntity?.let {
                tvName.text = it.name
            }
            pagerAdapter.updateSelection(position)

            // Placeholder pages have no material, so a job that is already running keeps running.
            selectMaterialEntity?.let { materialEntity ->
                // 取消之前的 Job
                playJob?.cancel()

                // 创建新的 Job
                playJob = lifecycleScope.launch {
                    // The delay debounces swipes: going to page 2 and then page 3 within 300 ms
                    // cancels the first job during its delay, so only page 3 plays.
                    try {
                        // 延迟后再播放，手动切换时延迟更久
                        if (isManualScroll) {
                            isManualScroll = false
                            delay(700)
                        } else {
                            delay(300)
                        }
                        // Both players are stopped before the new material's audio starts, so
                        // sounds from two materials never overlap.
                        MultiplePlayersManager.stopPlayback()
                        MusicPlayerManager.stop()
                        if (materialEntity.musicType == 1) {
                            playSoundItemMusic(
                                activity = this@MonitorBgChooseActivity,
                                selectedEntity = materialEntity)
                        } else {
                            playNoiseMix(
                                activity = this@MonitorBgChooseActivity,
                                selectedEntity = materialEntity)
                        }

                        // The page's video starts after its audio has been started or its fallback
                        // has been launched.
                        pagerAdapter.playingVideo?.startPlayLogic()
                    } catch (e: CancellationException) {
                        isManualScroll = false
                    }
                }
            }


        }
    }

    /**
     * 更新使用按钮
     */
    private fun updateUseButton(type: Int) {

        val useButton = viewBinding.ivUse
        val useText = viewBinding.tvUse
        val useLayout = viewBinding.llyUse

        when (type) {
            1 -> {
                useLayout.setBackgroundResource(R.drawable.bg_radius30_c5)
                useText.setTextColor(ContextCompat.getColor(
                    CtxActivityManger.getTopActivity() ?: CTX.getInstance().applicationContext,
                    R.color.white
                ))
                useText.text = getString2(R.string.App_Now_Use)
                useButton.visibility = View.GONE
            }

            0 -> {
                useLayout.setBackgroundResource(R.drawable.bg_radius30_c2)
                useText.setTextColor(ContextCompat.getColor(
                    CtxActivityManger.getTopActivity() ?: CTX.getInstance().applicationContext,
                    R.color.t5
                ))
                useText.text = getString2(R.string.App_Used)
                useButton.visibility = View.VISIBLE
            }

            else -> {
                useText.text = getString2(R.string.App_Loading)
                useLayout.setBackgroundResource(R.drawable.bg_radius30_c2)
                useText.setTextColor(ContextCompat.getColor(
                    CtxActivityManger.getTopActivity() ?: CTX.getInstance().applicationContext,
                    R.color.t5
                ))
                useButton.visibility = View.GONE
            }
        }

    }

    /**
     * After the default back handling, stops both players and posts ChooseSleepBgEvent, the same
     * event onUsed sends.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        MultiplePlayersManager.stopPlayback()
        MusicPlayerManager.stop()
        val event = ChooseSleepBgEvent()
        val eventBusCore = ApplicationScopeViewModelProvider.getViewModel() as EventBusCore
        eventBusCore.postEvent(event, ChooseSleepBgEvent::class.java.name)
    }

    override fun onDestroy() {
        (viewBinding.banner.adapter as? BannerSleepBgChooseAdapter)?.playingVideo = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the current page's video together with the activity; onResume resumes it.
        val adapter = viewBinding.banner.adapter as BannerSleepBgChooseAdapter
        adapter.playingVideo?.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        val adapter = viewBinding.banner.adapter as BannerSleepBgChooseAdapter
        adapter.playingVideo?.onVideoResume()
    }
}
