/*
 * Shows a three-column grid of white-noise items and lets the user toggle each one in the shared
 * multi-player. The view model's list flow fills the adapter. Several flows and a LiveData from
 * MultiplePlayersManager and MusicPlayerManager then drive each item's selected state, cover image
 * and loading overlay, touching only view holders that are currently laid out. Taps are debounced,
 * then either remove a selected sound or, by the item's lock type, open the sleep page, show an
 * ad-unlock dialog or start playback. One blank header view shifts adapter positions, so data
 * indices get headerLayoutCount added before any view holder lookup or notify.
 */
package com.health.bloodsugar.ui.sleep.noise.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.observeEvent
import com.common.android.flowbus.postEvent
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.FragmentWhiteNoiseAllBinding
import com.health.bloodsugar.dp.table.NoisePlayEntity
import com.health.bloodsugar.event.AdStatusRefresh
import com.health.bloodsugar.event.RefreshHomeAudioEvent
import com.health.bloodsugar.event.SecondPageSplashEvent
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.NoiseData
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainActivity
import com.health.bloodsugar.ui.sleep.music.fragment.MusicFragment
import com.health.bloodsugar.ui.sleep.mymusic.delegate.AnimatorSetImpl
import com.health.bloodsugar.ui.sleep.mymusic.delegate.IDownloadAnimatorSet
import com.health.bloodsugar.ui.sleep.noise.NoiseRepository
import com.health.bloodsugar.ui.sleep.noise.viewmodel.NoiseViewModel
import com.health.bloodsugar.ui.widget.CoverShimmerView
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.util.DisplayUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WhiteNoiseAllFragment : BaseFragment<NoiseViewModel>() {

    /**
     * 页面来源，由 arguments 传入。
     */
    private val mSource: String by lazy {
        // Falls back to MusicFragment.DEFAULT_SOURCE when there are no arguments or no "source"
        // key.
        arguments?.getString("source") ?: MusicFragment.DEFAULT_SOURCE
    }
    /**
     * Assigned in createView; touching it before that throws UninitializedPropertyAccessException.
     */
    lateinit var mViewBind: FragmentWhiteNoiseAllBinding
    /**
     * Time in milliseconds of the last accepted item tap, read by the 500 ms debounce in the click
     * listener.
     */
    private var lastClickTime = 0L
    val rvAdapter = RvAdapter()
    override fun createView(inflater: LayoutInflater, group: ViewGroup?): View {
        mViewBind = FragmentWhiteNoiseAllBinding.inflate(inflater, group, false)
        return mViewBind.root
    }

    override fun createObserver() {
        // Rebinds every row so convert re-evaluates lock() and redraws the lock badge.
        observeEvent<VipChangeEvent>(minActiveState = Lifecycle.State.RESUMED) {
            rvAdapter.notifyDataSetChanged()
        }
        observeEvent<SecondPageSplashEvent>(
            minActiveState = Lifecycle.State.CREATED
        ) {
            // The first-home flag is cleared before showAnimation is computed, whereas the first
            // load in initView reads it without clearing.
            CacheControl.clearFirstHomeWhitenoise()
            val showAnimation = !CacheControl.isFirstHomeWhitenoise() && CacheControl.isFirstAidNoiseGuideShown(1)
            if (showAnimation) {
                // The guide flag is cleared right after being read, so a later reload computes
                // showAnimation from the cleared state.
                CacheControl.clearFirstAidNoiseGuide(1)
            }
            viewModel.loadData(showAnimation)
        }
        // Same reload sequence as for SecondPageSplashEvent.
        observeEvent<RefreshHomeAudioEvent>(
            minActiveState = Lifecycle.State.CREATED
        ){
            CacheControl.clearFirstHomeWhitenoise()
            val showAnimation = !CacheControl.isFirstHomeWhitenoise() && CacheControl.isFirstAidNoiseGuideShown(1)
            if (showAnimation) {
                CacheControl.clearFirstAidNoiseGuide(1)
            }
            viewModel.loadData(showAnimation)
        }

        // 订阅 UI 层列表变化，刷新适配器/空态显示。
        lifecycleScope.launch {
            // Each emission replaces the whole list, then isSelect is recomputed by id against
            // playingEntities so the grid reflects sounds already playing.
            viewModel.uiObserver.value.flow.collect { values ->
                rvAdapter.setList(values)
                if (!values.isNullOrEmpty()) {
                    // 按正在播放的列表同步选中态
                    for (item in rvAdapter.data) {
                        // For example, if playingEntities holds ids 3 and 8, only items 3 and 8
                        // end up selected and all others are deselected.
                        item.isSelect = MultiplePlayersManager.playingEntities.firstOrNull { item.id == it.id } != null
                    }
                    rvAdapter.notifyDataSetChanged()
                }
                // Null and empty lists both show the empty view and hide the grid.
                mViewBind.llEmpty.root.isVisible = values.isNullOrEmpty()
                mViewBind.rvAll.isVisible = !values.isNullOrEmpty()
            }
        }

        // 订阅播放开始事件，切换下载动画与封面。
        lifecycleScope.launch {
            // A play id means that sound is being fetched: its row, if visible, shows the loading
            // text, overlay and download animation in place of its cover.
            MultiplePlayersManager.playIdFlow.collect { playId ->
                val index = rvAdapter.findItemById(playId).first

                if (index != -1) {
                    // Adapter positions include the header, so data index 0 is holder position 1;
                    // rows that are off screen return null and are left to convert on their next
                    // bind.
                    val holder = rvAdapter.recyclerView.findViewHolderForAdapterPosition(index + rvAdapter.headerLayoutCount) as? BaseViewHolder
                    holder?.let {
                        val shapeableImageView = it.getView<CoverShimmerView>(R.id.shapeableIcon)
                        val flDownloading = it.getView<View>(R.id.flDownloading)
                        val ivDownloading = it.getView<AppCompatImageView>(R.id.ivDownloading)
                        it.setText(R.id.tvName, getString2(R.string.App_Loading))
                        flDownloading.visibility = View.VISIBLE
                        shapeableImageView.visibility = View.INVISIBLE
                        rvAdapter.startAnimation(ivDownloading, playId)
                    }
                }
            }
        }
        // 订阅播放状态事件，恢复 UI 状态。
        lifecycleScope.launch {
            // pair.second is the item id and the first component is not read; the row gets its
            // name and cover back and the animation for that id is stopped.
            MultiplePlayersManager.playStateFlow.collect { pair ->
                val (index, item) = rvAdapter.findItemById(pair.second)
                if (index != -1) {
                    val holder = rvAdapter.recyclerView.findViewHolderForAdapterPosition(index + rvAdapter.headerLayoutCount) as? BaseViewHolder
                    holder?.let {
                        val shapeableImageView = it.getView<CoverShimmerView>(R.id.shapeableIcon)
                        val flDownloading = it.getView<View>(R.id.flDownloading)
                        it.setText(R.id.tvName, item?.name ?: "")
                        flDownloading.visibility = View.GONE
                        shapeableImageView.visibility = View.VISIBLE
                        rvAdapter.stopAnimation(item?.id)
                    }
                }
            }
        }
        lifecycleScope.launch {
            // 收到 ID 后将对应项设为选中态。
            launch {
                // Each id from this flow marks its row selected through updateItemSelect, which
                // also swaps a visible row's cover to iconUrl.
                MultiplePlayersManager.stopIdFlow.collect { stopId ->
                    rvAdapter.updateItemSelect(stopId, true)
                }
            }
            // 停止播放时按正在播放的列表同步选中态。
            launch {
                // Resyncs only while something is still playing; if playingEntities is empty the
                // current flags are kept as they are.
                MusicPlayerManager.controller.stopMusicFlow.collect {
                    val playingSounds = MultiplePlayersManager.playingEntities
                    if (playingSounds.isNotEmpty()) {
                        for (item in rvAdapter.data) {
                            item.isSelect = MultiplePlayersManager.playingEntities.firstOrNull { it.id == item.id } != null
                        }
                        rvAdapter.notifyDataSetChanged()
                    }
                }
            }
            // 全部取消选中。
            launch {
                // Deselects every item one by one, updating covers of visible rows and only the
                // flags of the rest.
                MultiplePlayersManager.stopAllFlow.collect {
                    rvAdapter.data.forEachIndexed { _, item ->
                        rvAdapter.updateItemSelect(item.id, false)
                    }
                }
            }
        }
        // Only the first item whose id equals the emitted value is deselected, because
        // return@observe leaves the lambda and ends the loop; a null value changes nothing.
        MultiplePlayersManager.currentPlayIdData.observe(this) { playModule: Int? ->
            rvAdapter.data.forEachIndexed { _, item: NoiseData ->
                if (playModule != null && item.id == playModule) {
                    rvAdapter.updateItemSelect(playModule, false)
                    return@observe
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(bundle: Bundle?) {
        mViewBind.rvAll.layoutManager = GridLayoutManager(hostActivity, 3)
        // 列表顶部留白
        rvAdapter.addHeaderView(View(requireContext()).apply {
            // A 170 dp blank spacer header; it is why every position lookup adds
            // headerLayoutCount.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dp2px(170f))
        })
        // position is used as an index into data here, and the header count is added back only for
        // notifyItemChanged.
        rvAdapter.setOnItemClickListener { adapter, view, position ->
            if (System.currentTimeMillis() - lastClickTime > 500) {
                lastClickTime = System.currentTimeMillis()
            } else {
                return@setOnItemClickListener
            }
            val item = rvAdapter.data[position]
            // 点击时记录该音频为已查看。
            NoiseRepository.markSingleNoiseViewed(item)
            // A tap on a selected item stops that sound instead of playing it.
            if (item.isSelect) {
                MultiplePlayersManager.removeWhiteNoise(item.id)
            } else {
                // Local helper that starts playback; isHaveAnimator adds a 200 ms wait so playback
                // starts after the unlock dialog's close animation.
                fun run(isHaveAnimator: Boolean) {
                    if (item.isDownloading) return
                    // Playing plus downloading sounds are capped together, e.g. 5 playing and 2
                    // downloading make 7, so the tap is refused with a toast.
                    val playingSize = MultiplePlayersManager.playingEntities.size + MultiplePlayersManager.downloadingIds.size
                    if (playingSize >= 7) {
                        ToastUtils.showShort(R.string.App_Music5)
                        return
                    }
                    lifecycleScope.launch {
                        if (isHaveAnimator) {
                            delay(200)  //dialog close animator
                        }
                        // Wraps the item in a single-entry list stamped with the current time.
                        val noisePlayEntity = NoisePlayEntity(item.id, item.url, item.name, item.size, timeStamp = System.currentTimeMillis(), duration = item.duration, nameMap = item.nameMap)
                        MultiplePlayersManager.playWhiteNoises(arrayListOf(noisePlayEntity))
                    }
                }

                // VIP items open the sleep page and do not play, AD items play only from the
                // dialog's unlock callback, and all other lock types play at once.
                when (item.lock()) {
                    LockType.VIP -> {
                        CustomApp.commonSdk.openSleepPage(mViewBind.rvAll.context, OpenFrom.WhiteNoise)
                    }
                    LockType.AD -> {
                        AdUnlockDialog.show("WhiteNoise", {
                            // 广告解锁后写入解锁时间并刷新列表项
                            MMKVUtils.putLong("key_noise_all_ad_show_time_${item.id}", System.currentTimeMillis())
                            adapter.notifyItemChanged(position + adapter.headerLayoutCount)
                            postEvent(AdStatusRefresh(1))
                            run(true)
                        },OpenFrom.WhiteNoise).show(requireActivity().supportFragmentManager, "CommonAdUnlockDialog")
                    }
                    else -> {
                        run(false)
                    }
                }
            }
        }
        mViewBind.rvAll.adapter = rvAdapter
        // Any scroll movement, in either direction, asks a hosting MainActivity or
        // MusicMainActivity to stop its animation; other hosts are ignored.
        mViewBind.rvAll.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val activity = activity
                when(activity) {
                    is MainActivity -> {
                        activity.stopAnimation()
                    }
                    is MusicMainActivity -> {
                        activity.stopAnimation()
                    }
                }
            }
        })
        // The first load computes showAnimation without clearing the first-home flag, unlike the
        // event handlers.
        val showAnimation = !CacheControl.isFirstHomeWhitenoise() && CacheControl.isFirstAidNoiseGuideShown(1)
        if (showAnimation) {
            CacheControl.clearFirstAidNoiseGuide(1)
        }
        viewModel.loadData(showAnimation)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the first-home flag on teardown and cancels every download animator the adapter
        // still holds.
        CacheControl.clearFirstHomeWhitenoise()
        rvAdapter.cancelAllAnimator()
    }

    companion object

    /**
     * Grid adapter whose start, stop and cancel animation calls are delegated to an
     * AnimatorSetImpl instance.
     */
    inner class RvAdapter :
        BaseQuickAdapter<NoiseData, BaseViewHolder>(R.layout.item_white_noise_all),
        IDownloadAnimatorSet by AnimatorSetImpl() {

        /**
         * Linear scan that returns the data index and item for an id, or -1 to null when none
         * matches; duplicate ids resolve to the first match.
         */
        fun findItemById(id: Int): Pair<Int, NoiseData?> {
            for ((index, item) in data.withIndex()) {
                if (item.id == id) {
                    return index to item
                }
            }
            return -1 to null
        }
        /**
         * Visible rows get their flag and cover updated in place without a rebind; rows without a
         * holder only get the flag, which convert applies when they are bound.
         */
        fun updateItemSelect(id: Int, isSelect: Boolean) {
            val (index, item) = findItemById(id)
            if (index == -1) return
            val viewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(index + headerLayoutCount)
            if (viewHolderForAdapterPosition is BaseViewHolder) {
                val shapeableImageView = viewHolderForAdapterPosition.getView<CoverShimmerView>(R.id.shapeableIcon)
                item?.isSelect = isSelect
                // Selected rows use iconUrl, unselected rows use iconUrl2.
                shapeableImageView.loadCover(item?.let { if (it.isSelect) it.iconUrl else it.iconUrl2 })
            } else {
                item?.isSelect = isSelect
            }
        }
        override fun convert(holder: BaseViewHolder, item: NoiseData) {
            val shapeableImageView = holder.getView<CoverShimmerView>(R.id.shapeableIcon)
            val flDownloading = holder.getView<View>(R.id.flDownloading)
            val ivDownloading = holder.getView<AppCompatImageView>(R.id.ivDownloading)
            shapeableImageView.loadCover(if (item.isSelect) item.iconUrl else item.iconUrl2)
            // Both branches set overlay, cover visibility and text, because a recycled holder may
            // still show the other state.
            if (item.isDownloading) {
                holder.setText(R.id.tvName, getString2(R.string.App_Loading))
                flDownloading.visibility = View.VISIBLE
                shapeableImageView.visibility = View.INVISIBLE
                startAnimation(ivDownloading, item.id)
            }else {
                flDownloading.visibility = View.GONE
                shapeableImageView.visibility = View.VISIBLE
                holder.setText(R.id.tvName, item.name)
            }
            holder.setVisible(R.id.iv_new, item.isShowNew)
            // SKIP hides the lock badge; any other lock type shows its resId and, when not null,
            // its background.
            if (item.lock() == LockType.SKIP) {
                holder.setVisible(R.id.ivLock, false)
            } else {
                holder.setVisible(R.id.ivLock, true)
                holder.setImageResource(R.id.ivLock, item.lock().resId)
                item.lock().background?.let {
                    holder.setBackgroundResource(R.id.ivLock, it)
                }
            }
        }
    }
}
