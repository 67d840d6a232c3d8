/*
 * Shows stories in a two-column grid, puts native ad placeholder rows between them and marks the
 * story the player is on. refresh loads stories on an IO coroutine and hands the built rows to the
 * adapter on the main thread. App-wide events and player flows call refresh or updatePlayingState.
 * playingPosition is shared: convert records the first bound row that is playing or paused, and
 * updatePlayingState redraws that row and moves it. createView must run before initData and before
 * rvAdapter is first used, because both read mViewBind.
 */
package com.health.bloodsugar.business.story.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.anythink.basead.helper.g_2
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CTX
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.business.meditation.widget.SwitchObserver
import com.health.bloodsugar.business.story.StoryRepository
import com.health.bloodsugar.callback.IAdCheck
import com.health.bloodsugar.databinding.FragmentStoryBinding
import com.health.bloodsugar.event.AdStatusRefresh
import com.health.bloodsugar.event.RefreshHomeAudioEvent
import com.health.bloodsugar.event.SecondPageSplashEvent
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.network.entity.resp.StoryEntity
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainActivity
import com.health.bloodsugar.ui.sleep.music.fragment.MusicFragment
import com.health.bloodsugar.ui.widget.CoverShimmerView
import com.health.bloodsugar.utils.DisplayUtil
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.kunminx.player.bean.dto.ChangeMusic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.core.ADType

/**
 * 故事列表
 */
class StoryFragment : BaseFragment<BaseViewModel>(), IAdCheck {

    /**
     * The source goes into the arguments Bundle so that initData can read it, including after the
     * system recreates the fragment.
     */
    companion object {
        @JvmStatic
        fun newInstance(source: String) = StoryFragment().apply {
            arguments = Bundle().apply { putString("source", source) }
        }
    }

    /**
     * Set in createView. The lazy initializer of rvAdapter reads it, so the adapter can't be built
     * before the view exists.
     */
    lateinit var mViewBind: FragmentStoryBinding

    var adCheck: IAdCheck? = null

    /**
     * Returns early when the view isn't inflated, because touching rvAdapter then would build it
     * against an uninitialized mViewBind. Ads are loaded only once rows exist.
     */
    override fun onAdChecked() {
        if (!this::mViewBind.isInitialized) return
        if (rvAdapter.data.isNotEmpty()) {
            rvAdapter.loadAds()
        }
    }

    /**
     * Reports every resource as available when this fragment itself serves as an IAdCheck.
     */
    override fun isAdAvailable(resId: Int): Boolean {
        return true
    }

    override fun createObserver() {
        // 广告状态刷新
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent<AdStatusRefresh>(
            this@StoryFragment,
            AdStatusRefresh::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) {

        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent<SecondPageSplashEvent>(
            this@StoryFragment,
            SecondPageSplashEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate
        ) {
            // A splash event refreshes the list once the fragment is at least CREATED, while VIP
            // changes wait for RESUMED.
            refresh()
        }

        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent<VipChangeEvent>(
            this@StoryFragment,
            VipChangeEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) {
            refresh()
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent<RefreshHomeAudioEvent>(
            this@StoryFragment,
            RefreshHomeAudioEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate
        ) {
            // Only an instance opened with the home sleep source reloads on this event.
            if (source == MusicFragment.HOME_SLEEP_SOURCE) {
                refresh()
            }
        }


        // 当前播放的音乐信息变更
        MusicPlayerManager.controller.musicChangeLiveData.observe(
            this@StoryFragment,
            SwitchObserver(1, { _: ChangeMusic ->
                updatePlayingState(this@StoryFragment, true)
            })
        )

        // The track-change observer above moves the playing row. The stop and play-state flows
        // only redraw the row already recorded. Both collectors run in lifecycleScope and end with
        // the fragment.
        lifecycleScope.launch {
            launch {
                MusicPlayerManager.controller.stopMusicFlow.collect {
                    updatePlayingState(this@StoryFragment, false)
                }
            }
            launch {
                MusicPlayerManager.controller.playingFlow.collect {
                    updatePlayingState(this@StoryFragment, false)
                }
            }

        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = FragmentStoryBinding.inflate(inflater, container, false)
        return mViewBind.root
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as? MusicMainActivity)?.onSubPageShow("Aid_SleepStory_Show")
    }

    override fun onViewReady() {
        refresh()
    }

    private var source = MusicFragment.DEFAULT_SOURCE
    override fun initData(arguments: Bundle?) {
        source = this@StoryFragment.arguments?.getString("source") ?: MusicFragment.DEFAULT_SOURCE
        mViewBind.recyclerView.layoutManager =
            GridLayoutManager(hostActivity, 2)
        mViewBind.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The first two adapter positions get 12dp on top and later ones 9dp. Even
                // positions get 16dp on their start edge and 4dp toward the middle, and odd
                // positions get the mirror. In LTR, position 2 gets left 16dp and right 4dp, and
                // position 3 gets left 4dp and right 16dp.
                val position = parent.getChildAdapterPosition(view)
                val ltRb = if (position == 0 || position == 1) {
                    DisplayUtil.dpToPx(12f)
                } else {
                    DisplayUtil.dpToPx(9f)
                }
                outRect.top = ltRb
                when (position % 2) {
                    0 -> {
                        if (g_2.getLayoutDirection(CTX) == View.LAYOUT_DIRECTION_RTL) {
                            outRect.left = DisplayUtil.dpToPx(4f)
                            outRect.right = DisplayUtil.dpToPx(16f)
                        } else {
                            outRect.left = DisplayUtil.dpToPx(16f)
                            outRect.right = DisplayUtil.dpToPx(4f)
                        }
                    }

                    else -> {
                        if (g_2.getLayoutDirection(CTX) == View.LAYOUT_DIRECTION_RTL) {
                            outRect.right = DisplayUtil.dpToPx(4f)
                            outRect.left = DisplayUtil.dpToPx(16f)
                        } else {
                            outRect.right = DisplayUtil.dpToPx(16f)
                            outRect.left = DisplayUtil.dpToPx(4f)
                        }
                    }
                }
                // Each item adds 9dp below it, so after the first row the rows sit 18dp apart.
                outRect.bottom = DisplayUtil.dpToPx(9f)
            }
        })
        mViewBind.recyclerView.adapter = rvAdapter
    }

    /**
     * Adapter position of the row drawn as playing or paused, or -1 when none is recorded.
     */
    private var playingPosition = -1

    /**
     * Built on first access, which initData triggers when it assigns the adapter, so mViewBind is
     * already set. The 100dp blank footer takes an adapter position but is not part of data.
     */
    private val rvAdapter: RvAdapter by lazy {
        val adapter = RvAdapter()
        adapter.addFooterView(View(requireContext()).apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dpToPx(100f))
        }, -1, 1)
        // Scrolling is passed to whichever of the two host activity types is in use. Any other
        // host ignores it.
        adapter.attachScrollListener(mViewBind.recyclerView, { _, _ ->
            val activity = activity
            when (activity) {
                is MainActivity -> activity.onListScrolled()
                is MusicMainActivity -> activity.stopAnimation()
            }
        })
        adapter.setOnItemClickListener(StoryDetailsItemClickListener(adapter, this@StoryFragment, 1))
        adapter
    }

    /**
     * itemType 1 is a story row with entity set. 10113 is an ad placeholder whose position is its
     * 1-based ad count.
     */
    class ListData(
        override val itemType: Int,
        val entity: StoryEntity? = null,
        val position: Int = -1
    ) : MultiItemEntity

    inner class RvAdapter : BaseDataAdapter<ListData>() {

        init {
            addItemType(1, R.layout.item_story_list)
        }

        /**
         * Ads are blocked only when adCheck is set and reports the story resource unavailable. A
         * null adCheck allows them.
         */
        override fun getCanShowAd(): Boolean {
            return !(adCheck?.isAdAvailable(R.string.App_Home_Aids_Story) == false && adCheck != null)
        }

        override fun convert(holder: BaseViewHolder, item: ListData) {
            super.convert(holder, item)
            // Ad placeholders have no entity, so only the base binding applies to them.
            val data = item.entity ?: return
            holder.getView<CoverShimmerView>(R.id.iv_cover).loadCover(data.coverUrl)
            holder.setText(R.id.tv_title, data.name)
            holder.setText(R.id.tv_author, data.author)
            holder.setVisible(R.id.iv_new, data.isShowNew())
            val lockType = data.lock()
            // SKIP hides the lock badge. Every other lock type shows its icon and, when one is
            // defined, a background.
            if (lockType == LockType.SKIP) {
                holder.setVisible(R.id.iv_pay_status, false)
            } else {
                holder.setVisible(R.id.iv_pay_status, true)
                holder.setImageResource(
                    R.id.iv_pay_status,
                    lockType.resId
                )
                @DrawableRes val background = lockType.background
                if (background != null) {
                    holder.setBackgroundResource(
                        R.id.iv_pay_status,
                        background
                    )
                }
            }
            // Paused and playing rows both show the overlay, but only playing rows animate.
            // playingPosition is filled from the first such row bound while it is still -1, and is
            // otherwise left unchanged.
            when (MusicPlayerManager.getMusicStatus(MusicCategory.STORY.id, data.id)) {
                MusicPlayerManager.MusicStatus.Pause -> {
                    if (playingPosition == -1) {
                        playingPosition = holder.adapterPosition
                    }
                    holder.setVisible(R.id.flPlaying, true)
                    holder.getView<LottieAnimationView>(R.id.lavPlay).cancelAnimation()
                }

                MusicPlayerManager.MusicStatus.Stop -> {
                    holder.setVisible(R.id.flPlaying, false)
                    holder.getView<LottieAnimationView>(R.id.lavPlay).cancelAnimation()
                }

                MusicPlayerManager.MusicStatus.Playing -> {
                    if (playingPosition == -1) {
                        playingPosition = holder.adapterPosition
                    }
                    holder.setVisible(R.id.flPlaying, true)
                    holder.getView<LottieAnimationView>(R.id.lavPlay).playAnimation()
                }

                else -> {
                }
            }

        }

        /**
         * Each placeholder gets its own id from its ad count. For example, the second placeholder
         * becomes Aids_Story_2.
         */
        override fun getPlaceId(item: ListData): String {
            return "Aids_Story_${item.position}"
        }
    }


    /**
     * 刷新UI状态
     *
     * @param renewPosition 是否需要重新设置 [playingPosition]
     * */
    private fun updatePlayingState(
        v: StoryFragment,
        renewPosition: Boolean
    ) = with(v) {
        // 刷新原position
        if (playingPosition >= 0 && playingPosition < rvAdapter.data.size) {
            // The old row is redrawn first so its overlay clears even when no new row is found.
            rvAdapter.notifyItemChanged(playingPosition)
        }
        if (renewPosition) {
            // current goes through the category check to decide whether the playing album is a
            // story. albumId selects the row.
            val current = MusicPlayerManager.getPlayingAlbum()?.albumId ?: "-1"
            val albumId = MusicPlayerManager.currentAlbumId ?: -1
            // 设置新position
            if (AppHelper.matchesCategoryId(MusicCategory.STORY, current)) {
                // Each row's entity id is compared with currentAlbumId. Ad rows have no entity, so
                // they never match.
                val indexOfFirst = rvAdapter.data.indexOfFirst { it.entity?.id == albumId }
                val newPosition = if (indexOfFirst == -1) {
                    -1
                } else {
                    // When rvAdapter.hasHeaderLayout() is true, the adapter position is one past the data index,
                    // so index 3 maps to position 4.
                    if (rvAdapter.hasHeaderLayout()) {
                        indexOfFirst + 1
                    } else {
                        indexOfFirst
                    }
                }
                if (newPosition != -1) {
                    rvAdapter.notifyItemChanged(newPosition)
                }
                // A story album missing from the list stores -1 here, and so does a non-story
                // album in the branch below.
                playingPosition = newPosition
            } else {
                playingPosition = -1
            }
        }
    }

    /**
     * Runs on an IO coroutine. The first call ever passes needHome = true to the repository and
     * stores false, so later calls pass false.
     */
    private fun refresh() {
        lifecycleScope.launch(Dispatchers.IO) {
            var isFirst = MMKVUtils.getBoolean("key_first_home_story", true)
            if (isFirst) MMKVUtils.putBoolean("key_first_home_story", false, false)
            val onResult: (List<StoryEntity>) -> Unit = { list ->
                val data = mutableListOf<ListData>()
                var count = 0
                list.forEachIndexed { index, entity ->
                    data.add(ListData(1, entity))
                    // When ads are allowed, a placeholder follows the stories at indexes 0, 6, 12
                    // and so on. For example, 8 stories give story0, ad 1, story1 to story6, ad 2,
                    // story7.
                    if (AdControl.canShowAd(
                            ADType.NATIVE,
                            "Aids_Story_"
                        ) && (index == 0 || index % 6 == 0)
                    ) {
                        count++
                        // 原生广告占位条目
                        data.add(ListData(10113, position = count))
                    }
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    // The adapter and views are touched only on Main. setList replaces every row,
                    // and an empty result swaps the grid for emptyLayout.
                    val empty = data.isEmpty()
                    rvAdapter.setList(data)
                    mViewBind.emptyLayout.visibility = if (empty) View.VISIBLE else View.GONE
                    mViewBind.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
                }
            }
            // onResult can run through the callback and again with the returned list, where a null
            // return becomes an empty list. Each run replaces the whole list.
            val listNew = StoryRepository.getSortStoryList(needHome = isFirst) { onResult(it) } ?: arrayListOf()
            onResult(listNew)
        }

    }

}
