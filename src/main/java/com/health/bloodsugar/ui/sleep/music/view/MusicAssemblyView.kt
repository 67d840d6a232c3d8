/*
 * Shows a horizontal row of sleep-music cards and keeps their play and pause badges in step with
 * MusicPlayerManager. attach first fills the adapter with skeleton cards, then loads real items on
 * a background coroutine. refreshPlaying redraws the card stored in lastStatusPos and, after a
 * track change, finds and remembers the card of the current track. The init block wires these to
 * player and refresh events only when the context is an AppCompatActivity, so any other host gets
 * a static list.
 */
package com.health.bloodsugar.ui.sleep.music.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CTX
import com.health.bloodsugar.databinding.LayoutMusicAssemblyViewBinding
import com.health.bloodsugar.event.RefreshHomeAudioEvent
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.player.MusicPlayerManager.MusicStatus
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.widget.CoverShimmerView
import com.health.bloodsugar.utils.DisplayUtil
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.clickNoRepeat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MusicAssemblyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val ZERO = 0

        /**
         * Does nothing to the list when adapter is null; source is stored first so later refresh
         * events can check it.
         */
        fun MusicAssemblyView.attach(lifecycleScope: LifecycleCoroutineScope, source: Int = 1) {
            this.source = source
            adapter?.apply {
                // 骨架占位
                val shimmers = mutableListOf<ListData>()
                // The range 0..2 gives three skeleton items of type 20005.
                for (i in 0..2) {
                    shimmers += ListData(20005)
                }
                setList(shimmers)
            }

            // 后台加载列表数据
            lifecycleScope.launch(Dispatchers.IO) {
                loadAttachData(source, null, this@attach)
            }
        }

        fun MusicAssemblyView.refreshPlaying(checkPlayed: Boolean) {
            adapter?.apply {
                // A value of -1, meaning no tracked card, fails this range check and is skipped.
                if (lastStatusPos in ZERO until data.size) {
                    notifyItemChanged(lastStatusPos)
                }
                // Stop and play/pause events pass false and only redraw the old card. A track
                // change passes true and also looks for the new one.
                if (checkPlayed) {
                    val m = MusicPlayerManager.getCurrentAlbum()
                    // The defaults "-1" and -2 never match, so a missing album or a list with no
                    // music items falls through and clears lastStatusPos.
                    val albumId = m?.albumId ?: "-1"
                    val audioId = MusicPlayerManager.currentMusicId ?: -1
                    val dataIdCat = data.firstOrNull {
                        it.musicData != null
                    }?.musicData?.categoryId ?: -2
                    // categoryId is turned into a string because albumId is compared as a string.
                    if (albumId == "$dataIdCat") {
                        val findItem = data.firstOrNull {
                            it.musicData?.id == audioId
                        }
                        if (findItem != null) {
                            // The position includes header rows. For example, with one header and
                            // the match at index 2, pos is 3.
                            val pos = data.indexOf(findItem) + headerLayoutCount
                            notifyItemChanged(pos)
                            lastStatusPos = pos
                            return
                        }
                    }
                    lastStatusPos = -1
                }
            }
        }
    }

    val binding = LayoutMusicAssemblyViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    var source: Int = 1

    init {
        if (context is AppCompatActivity) {
            // 监听刷新列表事件
            (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore)
                .observeEvent<RefreshHomeAudioEvent>(
                    context,
                    RefreshHomeAudioEvent::class.java.name,
                    Lifecycle.State.CREATED,
                    Dispatchers.Main.immediate
                ) {
                    // Only the default source 1 reloads on this event; other sources keep their
                    // list.
                    if (source == 1) {
                        attach(context.lifecycleScope)
                    }
                }

            // 监听切歌和播放暂停状态
            MusicPlayerManager.event.onChangeMusic.observe(context) {
                refreshPlaying(true)
            }

            // Each flow is collected in its own child coroutine, because collect suspends and one
            // loop would otherwise block the other.
            context.lifecycleScope.launch {
                launch {
                    MusicPlayerManager.event.onStop.collect {
                        refreshPlaying(false)
                    }
                }
                launch {
                    MusicPlayerManager.event.onPlayOrPause.collect {
                        refreshPlaying(false)
                    }
                }
            }
        }

        binding.viewRecycler?.apply recyclerView@{
            layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = RvAdapter(
            ).apply {
                // The decoration receives half of 12dp as its spacing value.
                addItemDecoration(
                    SpaceItemDecoration(
                        DisplayUtil.dpToPx(12f) / 2,
                        this@MusicAssemblyView
                    )
                )
                setOnItemClickListener(MusicAssemblyItemClickListener(
                    this@MusicAssemblyView, this, context
                ))
                bindRecyclerView(this@recyclerView)
            }.also { this@MusicAssemblyView.adapter = it }
            addOnChildAttachStateChangeListener(ChildAttachStateListener(this, this@MusicAssemblyView))

        }

        binding.tvMore.clickNoRepeat(
            listener = MoreTextClickListener(context)
        )
    }

    var adapter: RvAdapter? = null
    var lastStatusPos = -1

    /**
     * itemType 500 marks a real music card and 20005 marks a skeleton placeholder, which has no
     * musicData.
     */
    class ListData(override val itemType: Int, val musicData: MusicData? = null) : MultiItemEntity

    inner class RvAdapter :
        BaseDataAdapter<ListData>() {

        init {
            addItemType(500, R.layout.item_sleep_music_list)
            addItemType(20005, R.layout.item_shimmer_square)
        }

        /**
         * Every item returns the same empty key.
         */
        override fun getItemKey(item: ListData) = ""

        override fun convert(helper: BaseViewHolder, item: ListData) {
            super.convert(helper, item)

            // The width is set before the type check, so skeleton cards get the same size as music
            // cards: 45% of the screen width minus 32dp. For example, 1080px with 32dp = 96px
            // gives (1080 - 96) * 0.45 = 442px.
            val v = helper.itemView
            (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width =
                    ((DisplayUtil.getScreenWidth() - DisplayUtil.dpToPx(32f)).times(0.45f)).toInt()
            }.also {
                v.layoutParams = it
            }

            if (item.itemType != 500) {
                return
            }
            // A music item without data keeps the generic binding and shows no cover or text.
            val m = item.musicData ?: return
            helper.getView<CoverShimmerView>(R.id.iv_cover)
                .loadCover(m.iconUrl)
            helper.setText(R.id.tv_title, m.name)

            // Minutes round up, so 125 gives 2 + 1 = 3 and 120 gives 2.
            var mins = m.duration / 60
            if (m.duration % 60 > 0) {
                mins++
            }
            helper.setText(
                R.id.tv_duration,
                CTX.mContext.getString(
                    R.string.App_Sleep_Content58,
                    mins.toString()
                )
            )
            helper.setVisible(R.id.iv_new, m.isShowNew())

            // SKIP hides the lock badge. Any other lock type shows its icon and, if it has one,
            // its background.
            if (m.lock() == LockType.SKIP) {
                helper.setVisible(R.id.iv_pay_status, false)
            } else {
                helper.setVisible(R.id.iv_pay_status, true)
                helper.setImageResource(R.id.iv_pay_status, m.lock().resId)
                m.lock().background?.let {
                    helper.setBackgroundResource(R.id.iv_pay_status, it)
                }
            }
            // Binding records the first playing or paused card it meets only while lastStatusPos
            // is -1, so it does not override a position already set by refreshPlaying.
            when (MusicPlayerManager.getMusicStatus(
                m.categoryId,
                m.id
            )) {
                MusicStatus.Playing -> {
                    if (lastStatusPos == -1) {
                        lastStatusPos = helper.adapterPosition
                    }
                    helper.setVisible(R.id.flPlaying, true)
                    helper.getView<LottieAnimationView>(R.id.lavPlay).playAnimation()
                }
                // A paused card keeps its overlay visible but stops the animation.
                MusicStatus.Pause -> {
                    if (lastStatusPos == -1) {
                        lastStatusPos = helper.adapterPosition
                    }
                    helper.setVisible(R.id.flPlaying, true)
                    helper.getView<LottieAnimationView>(R.id.lavPlay).cancelAnimation()
                }
                // A stopped card hides the overlay. Other statuses leave the views as a recycled
                // holder had them.
                MusicStatus.Stop -> {
                    helper.setVisible(R.id.flPlaying, false)
                    helper.getView<LottieAnimationView>(R.id.lavPlay).cancelAnimation()
                }
                else -> {}
            }
        }
    }
}
