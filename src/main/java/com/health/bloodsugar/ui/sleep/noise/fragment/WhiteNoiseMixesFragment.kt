/*
 * Shows noise mixes in a two-column grid and keeps each row in step with downloads, playback and
 * lock state. RvAdapter binds each NoiseMixed to its row, and refreshItemById later updates a
 * single row that is on screen, finding it by the mix id. The fragment listens to app events and
 * to MultiplePlayersManager's flows and LiveData, then redraws single rows or reloads the list
 * through refresh(), which runs its work on an IO coroutine. createView must run before initData,
 * because initData reads binding; onAdChecked checks that binding is set because it can be called
 * before then.
 */
package com.health.bloodsugar.ui.sleep.noise.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.callback.IAdCheck
import com.health.bloodsugar.databinding.FragmentWhiteNoiseMixesBinding
import com.health.bloodsugar.event.AdStatusRefresh
import com.health.bloodsugar.event.NoiseRewardEvent
import com.health.bloodsugar.event.RefreshHomeAudioEvent
import com.health.bloodsugar.event.SecondPageSplashEvent
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.NoiseCategory
import com.health.bloodsugar.network.entity.resp.NoiseMixed
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainActivity
import com.health.bloodsugar.ui.sleep.music.fragment.MusicFragment
import com.health.bloodsugar.ui.sleep.mymusic.delegate.AnimatorSetImpl
import com.health.bloodsugar.ui.sleep.mymusic.delegate.IDownloadAnimatorSet
import com.health.bloodsugar.ui.sleep.noise.dialog.SwitchObserver
import com.health.bloodsugar.ui.sleep.noise.viewmodel.NoiseViewModel
import com.health.bloodsugar.ui.widget.CoverShimmerView
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.util.DisplayUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WhiteNoiseMixesFragment : BaseFragment<NoiseViewModel>(), IAdCheck {

    lateinit var binding: FragmentWhiteNoiseMixesBinding

    val adapter = RvAdapter()

    /**
     * Read once, on first access, from the "source" argument, falling back to
     * MusicFragment.DEFAULT_SOURCE when there are no arguments or no such key.
     */
    val source: String by lazy {
        arguments?.getString("source") ?: MusicFragment.DEFAULT_SOURCE
    }

    companion object

    /**
     * The default type 500 matches the only layout that RvAdapter registers. Items whose mixed is
     * null get no binding from convert and are skipped by every id lookup.
     */
    class NoiseMultiItem(
        val mixed: NoiseMixed? = null,
        val type: Int = 500,
        val placeId: String = ""
    ) : MultiItemEntity {
        override val itemType: Int
            get() = type
    }

    inner class RvAdapter : BaseDataAdapter<NoiseMultiItem>(), IDownloadAnimatorSet {

        val animatorSet = AnimatorSetImpl()

        override fun getPlaceId(item: NoiseMultiItem): String {
            return item.placeId
        }

        /**
         * When no adCheck has been assigned, ads count as ready; otherwise readiness is asked for
         * under the MIXES category id.
         */
        override fun isAdReady(): Boolean {
            val adCheckClient = adCheck ?: return true
            return adCheckClient.isAdAvailable(NoiseCategory.MIXES.strId)
        }


        init {
            addItemType(500, R.layout.item_white_noise_mixed)
        }

        /**
         * A row with a null mix is returned from untouched, so its recycled view keeps whatever an
         * earlier item left in it.
         */
        override fun convert(holder: BaseViewHolder, item: NoiseMultiItem) {
            val noiseMixed = item.mixed ?: return

            val ivCover = holder.getView<CoverShimmerView>(R.id.ivCover)
            val flDownloading = holder.getView<View>(R.id.flDownloading)

            val ivDownloading = holder.getView<AppCompatImageView>(R.id.ivDownloading)
            val flyPlaying = holder.getView<FrameLayout>(R.id.flyPlaying)

            ivCover.loadCover(noiseMixed.iconUrl)
            holder.setText(R.id.tvTitle, noiseMixed.nameWithLanguage)
            holder.setVisible(R.id.iv_new, noiseMixed.isShowNew())

            // While a mix downloads, the name shows the loading text, the playing overlay is
            // hidden, and a spinner keyed by the mix id runs. Otherwise the name (or "" when null)
            // is shown, and the playing overlay appears only when the player reports this mix as
            // the one playing.
            if (noiseMixed.isDownloading()) {
                holder.setText(R.id.tvName, getString2(R.string.App_Loading))
                flDownloading.visibility = View.VISIBLE
                flyPlaying.visibility = View.GONE
                startAnimation(ivDownloading, noiseMixed.id)

            } else {
                holder.setText(R.id.tvName, noiseMixed.name ?: "")
                flyPlaying.visibility =
                    if (MultiplePlayersManager.isSameAsPlaying(noiseMixed)) View.VISIBLE else View.GONE
                flDownloading.visibility = View.GONE
            }

            // SKIP hides the lock icon; any other lock type shows its icon and sets a background
            // only when that type defines one.
            if (noiseMixed.lock() == LockType.SKIP) {
                holder.setVisible(R.id.ivLock, false)
            } else {
                holder.setVisible(R.id.ivLock, true)
                holder.setImageResource(R.id.ivLock, noiseMixed.lock().resId)
                noiseMixed.lock().background?.let {
                    holder.setBackgroundResource(R.id.ivLock, it)
                }
            }
        }

        /**
         * Linear scan that returns the first match, or -1 to null when there is none. For example,
         * with data [item without mix, mix id 7], looking up 7 gives 1 to that second item.
         */
        fun findPositionAndItem(id: Int): Pair<Int, NoiseMultiItem?> {
            data.forEachIndexed { index, multipleItemEntity ->
                val mixed = multipleItemEntity.mixed ?: return@forEachIndexed
                if (mixed.id == id) {
                    return index to multipleItemEntity
                }
            }
            return -1 to null
        }

        /**
         * Only rows that are currently bound change here; rows off screen are left alone and pick
         * up their state from convert when they are bound again.
         */
        fun refreshItemById(id: Int) {
            val (position, item) = findPositionAndItem(id)
            if (position == -1) {
                return
            }

            // findViewHolderForAdapterPosition returns null for a position that is not laid out,
            // which ends the update for that row.
            val viewHolder =
                recyclerView.findViewHolderForAdapterPosition(position) as? BaseViewHolder ?: return

            item?.mixed?.let {
                val flyPlaying = viewHolder.getView<FrameLayout>(R.id.flyPlaying)
                flyPlaying.visibility =
                    if (MultiplePlayersManager.isSameAsPlaying(it)) View.VISIBLE else View.GONE
                if (flyPlaying.visibility == View.VISIBLE) {
                    val lottieAnimationView = viewHolder.getView<LottieAnimationView>(R.id.lottiePlay)
                    if (MultiplePlayersManager.isStopped()) {
                        if (lottieAnimationView.isAnimating != true) {
                            lottieAnimationView.resumeAnimation()
                        }else {
                            lottieAnimationView.playAnimation()
                        } 
                    }else {
                        lottieAnimationView.pauseAnimation()
                    }
                }
            }

            // Whatever the playback state, this always clears the downloading look and stops this
            // id's spinner, so calling it also ends the download state shown for the row.
            val flDownloading = viewHolder.getView<View>(R.id.flDownloading)
            viewHolder.setText(R.id.tvName, item?.mixed?.name ?: "")
            flDownloading.visibility = View.GONE
            stopAnimation(item?.mixed?.id)
        }

        /**
         * Spinners are kept in one AnimatorSetImpl shared by all rows and keyed by mix id, so a
         * recycled view does not keep another mix's animation.
         */
        override fun startAnimation(view: AppCompatImageView, id: Int): ObjectAnimator {
            return animatorSet.startAnimation(view, id)
        }

        override fun stopAnimation(id: Int?) {
            animatorSet.stopAnimation(id)
        }
    }

    override fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View {
        binding =
            FragmentWhiteNoiseMixesBinding.inflate(layoutInflater, viewGroup, false)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        val container = binding

        // Two items per row.
        val gridLayoutManager = GridLayoutManager(hostActivity, 2)
        container.rvMixes.layoutManager = gridLayoutManager
        val space = View(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DisplayUtil.dp2px(170f)
            )
        }
        // 170dp spacer view added to the list
        adapter.addFooterView(space)
        // Half of 12dp: at a density where 12dp is 24px, each item gets 12px, so two neighbouring
        // items together leave a 24px gap.
        val dp6 = DisplayUtil.dp2px(12f) / 2
        binding.rvMixes.addItemDecoration(MixesItemDecoration(dp6))
        adapter.setOnItemClickListener(MixesItemClickListener(this, adapter))
        // Scrolling tells MainActivity about the scroll, or stops MusicMainActivity's animation,
        // depending on which activity hosts the fragment.
        adapter.attachScrollListener(binding.rvMixes, { _, _ ->
            val act = activity
            if (act is MainActivity) {
                act.onContentScrolled()
            } else if (act is MusicMainActivity) {
                act.stopAnimation()
            }
        })
        container.rvMixes.adapter = adapter

        // First load of the list, once the adapter is attached.
        refresh()
    }

    override fun onReady() {
        // A reward for a mix redraws every row whose mix id matches the event's id.
        eventMain<NoiseRewardEvent> {
            adapter.data.forEachIndexed { index, multipleItemEntity ->
                val item = multipleItemEntity.mixed ?: return@forEachIndexed
                if (item.id == it.id) {
                    adapter.notifyItemChanged(index)
                }
            }
        }

        // The cached first white-noise entry for the home screen is cleared before reloading, so
        // the reload does not reuse it.
        eventMain<SecondPageSplashEvent> {
            CacheControl.clearFirstHomeWhitenoise()
            refresh()
        }
        eventMain<RefreshHomeAudioEvent> {
            CacheControl.clearFirstHomeWhitenoise()
            refresh()
        }

        // Only eventType 1 redraws the whole list; other ad status events are ignored here.
        eventResume<AdStatusRefresh> {
            if (it.eventType == 1) {
                adapter.notifyDataSetChanged()
            }
        }

        eventStart<VipChangeEvent> {
            refresh()
        }


        //region MultiplePlayersManager
        lifecycleScope.launch {
            MultiplePlayersManager.playIdFlow.collect(PlayIdCollector(this@WhiteNoiseMixesFragment))
        }
        lifecycleScope.launch {
            MultiplePlayersManager.playStateFlow.collect(PlayStateCollector(this@WhiteNoiseMixesFragment))
        }
        // Each change refreshes every row that has a mix; each refreshItemById scans the list
        // again, so the work grows with the square of the row count.
        MultiplePlayersManager.currentPlayIdData.observe(this, SwitchObserver(4) {
            adapter.data.forEach {
                adapter.refreshItemById(it.mixed?.id ?: return@forEach)
            }
        })
        MultiplePlayersManager.completionData.observe(this, SwitchObserver(5) {
            adapter.data.forEach {
                adapter.refreshItemById(it.mixed?.id ?: return@forEach)
            }
        })
        //endregion

        lifecycleScope.launch {
            // The three observers run at the same time as children of one coroutine, so none of
            // them waits for another.
            launch { observeMixesStep1(this@WhiteNoiseMixesFragment) }
            launch { observeMixesStep2(this@WhiteNoiseMixesFragment) }
            launch { observeMixesStep3(this@WhiteNoiseMixesFragment) }
        }
    }

    var lastTime: Long = 0

    /**
     * When left null, RvAdapter.isAdReady treats ads as ready.
     */
    var adCheck: IAdCheck? = null

    /**
     * Does nothing before createView has set binding, and loads ads only once the list has items.
     */
    override fun onAdChecked() {
        if (!this::binding.isInitialized) {
            return
        }
        if (adapter.data.isNotEmpty()) {
            adapter.loadAds()
        }
    }

    /**
     * @return true 表示广告资源准备好
     */
    override fun isAdAvailable(position: Int): Boolean {
        // Ignores position and reports every slot as ready.
        return true
    }

    /**
     * Releases every spinner in the shared animator set, and clears the cached first home
     * white-noise entry.
     */
    override fun onDestroy() {
        super.onDestroy()
        CacheControl.clearFirstHomeWhitenoise()
        adapter.animatorSet.release()
    }

    fun refresh() {
        // The result callback is built on the calling thread before the IO coroutine starts, so it
        // exists before refreshCoroutine uses it.
        val result = OnResultCallback(this)
        // The coroutine is tied to lifecycleScope and is cancelled with it; calling refresh
        // several times can leave several refreshes running at once.
        lifecycleScope.launch(Dispatchers.IO) {
            refreshCoroutine(result)
        }
    }
}
