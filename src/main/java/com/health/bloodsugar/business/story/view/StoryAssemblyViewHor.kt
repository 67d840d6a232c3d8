/*
 * Horizontal home-screen list of story cards that shows three placeholder cards first, then story
 * entries loaded on the IO dispatcher through StoryRepository. When hosted by an
 * AppCompatActivity, it also listens for refresh events and for player changes from
 * MusicPlayerManager, and sends all player updates to refreshPlayingState. The shared field
 * lastStatusPos ties both sides together: RvAdapter.convert records the row drawn as playing or
 * paused, and refreshPlayingState redraws that row and moves the marker to the current story.
 */
package com.health.bloodsugar.business.story.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.business.meditation.ui.matchesCategoryId
import com.health.bloodsugar.business.story.StoryRepository
import com.health.bloodsugar.databinding.LayoutStoryAssemblyViewHorBinding
import com.health.bloodsugar.event.RefreshHomeAudioEvent
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.network.entity.resp.StoryEntity
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.player.MusicPlayerManager.MusicStatus
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.widget.CoverShimmerView
import com.health.bloodsugar.utils.DisplayUtil
import com.health.bloodsugar.utils.MMKVUtils
import com.ui.basers.setOnSingleClickListener
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 首页故事模块横向版
 */
class StoryAssemblyViewHor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this layout before anything else in init uses it.
     */
    val binding: LayoutStoryAssemblyViewHorBinding
    /**
     * Assigned once in init; refreshPlayingState returns early while it is still null.
     */
    val adapter: RvAdapter?
    var source: Int = 1
    /**
     * Adapter position of the card last drawn with the playing overlay, or NO_POSITION (-1) when
     * none is tracked.
     */
    var lastStatusPos: Int

    init {
        binding = LayoutStoryAssemblyViewHorBinding.inflate(LayoutInflater.from(context), this, true)
        // Outside an AppCompatActivity no observers are registered, so the list never refreshes on
        // events or player changes.
        if (context is AppCompatActivity) {
            // 支持刷新
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
                context,
                RefreshHomeAudioEvent::class.java.name,
                Lifecycle.State.CREATED, Dispatchers.Main.immediate
            ) { _: RefreshHomeAudioEvent ->
                if (source == 1) {
                    attach(source)
                }
            }

            // A track change passes true so the current story's row is searched for and tracked,
            // while the stop and isPlaying flows below only redraw the row already tracked.
            MusicPlayerManager.playerModel.changeMusicLiveData.observe(context) {
                refreshPlayingState(this@StoryAssemblyViewHor, true)
            }
            // Each collect suspends forever, so they run in separate child coroutines; both end
            // when the activity's lifecycleScope is cancelled.
            context.lifecycleScope.launch {
                launch {
                    MusicPlayerManager.playerModel.stopMusicFlow.collect(PlayingStateCollector(this@StoryAssemblyViewHor))
                }
                launch {
                    MusicPlayerManager.playerModel.isPlayingFlow.collect {
                        refreshPlayingState(this@StoryAssemblyViewHor, false)
                    }
                }
            }
        }

        binding.viewRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = RvAdapter()

        // Half of the 8dp gap is handed to the decoration.
        val spacing = DisplayUtil.dpToPx(8f) / 2
        binding.viewRecycler.addItemDecoration(ItemSpacingDecoration(spacing, this))

        adapter?.setOnItemClickListener(StoryListItemClickListener(adapter, context))
        adapter?.bindRecyclerView(binding.viewRecycler)
        binding.viewRecycler.adapter = adapter
        binding.viewRecycler.addOnChildAttachStateChangeListener(ChildAttachStateListener(binding.viewRecycler, this))

        binding.tvMore.setOnSingleClickListener(StoryMoreClickListener(context))

        // No row is tracked until convert or refreshPlayingState records one.
        lastStatusPos = RecyclerView.NO_POSITION
    }

    /**
     * Shows placeholders synchronously, then loads stories in the background; without an
     * AppCompatActivity the placeholders stay.
     */
    fun attach(source: Int) {
        this.source = source
        // 20005: 骨架屏占位条目类型
        adapter?.setList(arrayListOf(ListData(20005), ListData(20005), ListData(20005)))
        val activity = context as? AppCompatActivity ?: return
        activity.lifecycleScope.launch(Dispatchers.IO) {
            EventReport.logEvent("Story_Home_Show")
            val result = arrayListOf<ListData>()
            val callback = ListDataPopulator(this@StoryAssemblyViewHor, result)
            val isFirst = if (this@StoryAssemblyViewHor.source == 1) MMKVUtils.getBoolean("key_first_home_story", true) else false
            val fetcher = ListCallback(callback)
            // A null result is treated as empty; a non-empty result is given straight to the same
            // populator that the fetcher wraps.
            val localOnly = StoryRepository.getSortStoryList(needHome = isFirst, desc = 2, callback = fetcher) ?: arrayListOf()
            if (isFirst) {
                if (this@StoryAssemblyViewHor.source == 1) {
                    MMKVUtils.putBoolean("key_first_home_story", false, false)
                }
            }
            if (localOnly.isNotEmpty()) {
                callback.invoke(localOnly)
            }
        }
    }

    /**
     * type picks the layout (1 story card, 20005 placeholder); position defaults to -1 and feeds
     * the item key.
     */
    class ListData(
        private val type: Int,
        val entity: StoryEntity? = null,
        val position: Int = -1,
    ) : MultiItemEntity {
        override val itemType: Int
            get() = type
    }

    inner class RvAdapter : BaseDataAdapter<ListData>() {

        init {
            addItemType(1, R.layout.item_story_hor_list)
            addItemType(20005, R.layout.item_shimmer_square)
        }

        /**
         * Placeholders all keep position -1, so they share the key "Story_List_-1".
         */
        override fun getItemKey(item: ListData): String {
            return "Story_List_${item.position}"
        }

        override fun convert(holder: BaseViewHolder, item: ListData) {
            super.convert(holder, item)
            val itemView = holder.itemView
            val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
            // Each card is 45% of the screen width minus 32dp, e.g. 1080px screen at density 3:
            // (1080 − 96) × 0.45 = 442.8, truncated to 442px.
            val w = (DisplayUtil.getScreenWidth() - DisplayUtil.dpToPx(32f)) * 0.45f
            layoutParams.width = w.toInt()
            itemView.layoutParams = layoutParams

            if (item.itemType == 1) {
                // A story-type item without an entity keeps only the width set above.
                val data = item.entity ?: return
                holder.getView<CoverShimmerView>(R.id.iv_cover).loadCover(data.coverUrl)
                holder.setText(R.id.tv_title, data.name)
                holder.setText(R.id.tv_desc, context.getString(R.string.App_Chapter_Count, data.chapterCount.toString()))
                holder.setVisible(R.id.iv_new, data.isShowNew())

                // SKIP hides the lock badge; any other lock type shows its icon and, if it defines
                // one, its background.
                when (data.lock()) {
                    LockType.SKIP -> holder.setVisible(R.id.iv_pay_status, false)
                    else -> {
                        holder.setVisible(R.id.iv_pay_status, true)
                        holder.setImageResource(R.id.iv_pay_status, data.lock().resId)
                        data.lock().background?.let { bg -> holder.setBackgroundResource(R.id.iv_pay_status, bg) }
                    }
                }

                // Playing and paused cards show the overlay (animated only while playing) and
                // record their position only when nothing is tracked yet, so a position set by
                // refreshPlayingState is kept.
                when (MusicPlayerManager.getStatus(MusicCategory.STORY.id, data.id)) {
                    MusicStatus.Playing -> {
                        if (lastStatusPos == -1) {
                            lastStatusPos = holder.adapterPosition
                        }
                        holder.setVisible(R.id.flPlaying, true)
                        holder.getView<LottieAnimationView>(R.id.lavPlay).playAnimation()
                    }
                    MusicStatus.Pause -> {
                        if (lastStatusPos == -1) {
                            lastStatusPos = holder.adapterPosition
                        }
                        holder.setVisible(R.id.flPlaying, true)
                        holder.getView<LottieAnimationView>(R.id.lavPlay).cancelAnimation()
                    }
                    MusicStatus.Stop -> {
                        holder.setVisible(R.id.flPlaying, false)
                        holder.getView<LottieAnimationView>(R.id.lavPlay).cancelAnimation()
                    }
                    else -> {}
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun refreshPlayingState(hor: StoryAssemblyViewHor, useNeedPlay: Boolean) {
            val adapter = hor.adapter ?: return
            if (hor.lastStatusPos >= 0 && hor.lastStatusPos < adapter.data.size) {
                adapter.notifyItemChanged(hor.lastStatusPos)
            }
            if (useNeedPlay) {
                // When nothing is loaded, the sentinels "-1" and -1 are compared instead.
                val musicId = MusicPlayerManager.getPlayingAlbum()?.albumId ?: "-1"
                val id = MusicPlayerManager.currentId ?: -1
                if (matchesCategoryId(MusicCategory.STORY, musicId)) {
                    val flag = adapter.data.firstOrNull { it.entity?.id == id }
                    if (flag != null) {
                        val indexOf = adapter.data.indexOf(flag)
                        // Adds one for a header row, e.g. a match at data index 2 with a header
                        // notifies and tracks position 3.
                        val itemPosition = indexOf + if (adapter.hasHeaderLayout()) 1 else 0
                        adapter.notifyItemChanged(itemPosition)
                        hor.lastStatusPos = itemPosition
                        return
                    }
                }
                // Reached when the playing item is not a story in this list; the next convert of a
                // playing or paused card records a fresh position.
                hor.lastStatusPos = RecyclerView.NO_POSITION
            }
        }
    }
}
