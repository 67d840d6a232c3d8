/*
 * Shows a home-screen strip of white-noise rows in a RecyclerView. attach first shows six skeleton
 * rows, then loads noises through NoiseRepository.getAllSort on an IO coroutine, and swaps in the
 * real rows on the main thread. The init block subscribes, on the host activity's lifecycle, to
 * app events and to the multi-player's flows. Each bound row's selection, loading spinner and
 * cover follow what is playing, preparing or stopped. RvAdapter draws both row kinds and owns the
 * loading animators, which are cancelled on detach. Rows lying fully inside the list are passed to
 * NoiseRepository.markSingleNoiseNew after each load and while scrolling.
 */
package com.health.bloodsugar.ui.main.home.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.observeEvent
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.LayoutHomeWhiteNoiseBinding
import com.health.bloodsugar.event.AdStatusRefresh
import com.health.bloodsugar.event.NoiseRewardEvent
import com.health.bloodsugar.event.RefreshHomeAudioEvent
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.ext.getString
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.NoiseCategory
import com.health.bloodsugar.network.entity.resp.NoiseData
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainActivity
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainCategory
import com.health.bloodsugar.ui.sleep.music.activity.MusicPageLocation
import com.health.bloodsugar.ui.sleep.mymusic.delegate.AnimatorSetImpl
import com.health.bloodsugar.ui.sleep.mymusic.delegate.IDownloadAnimatorSet
import com.health.bloodsugar.ui.sleep.noise.NoiseRepository
import com.health.bloodsugar.ui.widget.CoverShimmerView
import com.health.bloodsugar.utils.DisplayUtil
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Event and flow subscriptions are made only when the context is an AppCompatActivity; with any
 * other context, only the More button is wired.
 */
class HomeWhiteNoiseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_SOURCE = 0
    }

    /**
     * Inflated and attached to this layout at once, so binding views exist before init runs.
     */
    val binding = LayoutHomeWhiteNoiseBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by attach. Only the value 1 is checked, and a first home visit in that mode loads as a
     * new user.
     */
    private var mode = 1

    /**
     * Lazy, so the first reference of any kind, even from an event observer, installs the adapter
     * on rvWhiteNoise and sets the row click listener.
     */
    private val rvAdapter by lazy {
        RvAdapter().apply {
            binding.rvWhiteNoise.adapter = this
            setOnItemClickListener(WhiteNoiseItemClickListener(this@HomeWhiteNoiseView, this, this@HomeWhiteNoiseView.context))
        }
    }

    var lastAttachTime = 0L
        private set

    /** Time of the last row tap; taps within 500 ms of it are ignored. */
    var lastClickTime = 0L

    /** Plays one noise; after an ad unlock it starts a moment later. */
    fun playNoise(data: NoiseData, unlocked: Boolean) = AdResultCallback(data, this)(unlocked)

    init {
        // Reports the tap and opens the music page on the white-noise category with all noises.
        binding.tvMore.click {
            EventReport.report("Home_WhiteNoise_More_Click")
            MusicMainActivity.start(
                context,
                MusicPageLocation(MusicMainCategory.WHITE_NOISE, "Home", noiseCategory = NoiseCategory.ALL),
            )
        }
        // The observers below need a lifecycle owner, so with any other context none are
        // registered.
        if (context is AppCompatActivity) {
            // Main.immediate runs the handler at once when already on the main thread. Only
            // eventType 1 redraws all rows; other ad status events are ignored.
            context.observeEvent<AdStatusRefresh>(Dispatchers.Main.immediate, Lifecycle.State.CREATED) {
                if (it.eventType == 1) {
                    binding.rvWhiteNoise.adapter?.notifyDataSetChanged()
                }
            }
            context.observeEvent<VipChangeEvent>(Dispatchers.Main.immediate, Lifecycle.State.CREATED) {
                binding.rvWhiteNoise.adapter?.notifyDataSetChanged()
            }

            // Redraws only the rows whose noise id equals the rewarded id. Placeholder rows have
            // no noise, so they never match.
            context.observeEvent<NoiseRewardEvent>(Dispatchers.Main.immediate, Lifecycle.State.CREATED) {
                rvAdapter.data.forEachIndexed { index, multiItem ->
                    if (multiItem.noise?.id == it.id) {
                        rvAdapter.notifyItemChanged(index)
                    }
                }
            }

            // Reloads the whole list in mode 1, so it counts as a new-user load again if the
            // first-visit flag is still set.
            context.observeEvent<RefreshHomeAudioEvent>(Dispatchers.Main.immediate, Lifecycle.State.CREATED) {
                ((context as? BaseActivity<*>))?.also {
                    attach(it, 1)
                }
            }

            // When the current play id belongs to a loaded row, that row is marked not selected
            // and, if bound, gets its iconUrl2 cover.
            MultiplePlayersManager.currentPlayIdData.observe(context) { playId ->
                rvAdapter.data.also { data ->
                    val index = data.indexOfFirst { it.noise?.id == playId }
                    if (index != -1) {
                        rvAdapter.setNoiseSelected(playId!!, false)
                    }
                }
            }

            // Three child collectors share this scope and end together with the activity's
            // lifecycleScope.
            context.lifecycleScope.launch {
                launch {
                    // A new play id shows the loading state directly on the bound holder, without
                    // rebinding it. Rows off screen have no holder and are left unchanged until
                    // their next bind.
                    MultiplePlayersManager.playIdFlow.collect { playId ->
                        rvAdapter.findNoiseItem(playId).also {
                            val pos = it.first
                            if (pos != -1) {
                                val holder = rvAdapter.recyclerView.findViewHolderForAdapterPosition(pos) as? BaseViewHolder
                                holder?.also {
                                    val iv_cover = holder.getView<CoverShimmerView>(R.id.iv_cover)
                                    val flDownloading = holder.getView<View>(R.id.flDownloading)
                                    val ivDownloading = holder.getView<AppCompatImageView>(R.id.ivDownloading)

                                    holder.setText(R.id.tv_name, R.string.App_Loading.getString())
                                    flDownloading.visibility = View.VISIBLE
                                    iv_cover.visibility = View.INVISIBLE
                                    rvAdapter.startAnimation(ivDownloading, playId)
                                }
                            }
                        }
                    }
                }

                launch {
                    // On each change of the current music, a row is selected exactly when its id
                    // is among playingEntities. When that list is null or empty, nothing is
                    // changed.
                    MusicPlayerManager.mCurrentPlayMusic.collect {
                        val entities =  MultiplePlayersManager.playingEntities
                        val data = rvAdapter.data
                        if (entities?.isNotEmpty() == true) {
                            data.forEach { data ->
                                data.noise?.also { noiseData ->
                                    noiseData.isSelect = entities.any { noisePlayEntity ->
                                        noiseData.id == noisePlayEntity.id
                                    }
                                }
                            }
                            rvAdapter.notifyDataSetChanged()
                        }
                    }
                }
                launch {
                    // Any preparing emission unselects every loaded row. Placeholder rows pass -1,
                    // which matches only a real noise whose id is -1.
                    MultiplePlayersManager.preparingFlow.collect {
                        val data = rvAdapter.data
                        data.forEach { data ->
                            rvAdapter.setNoiseSelected(data.noise?.id ?: -1, false)
                        }
                    }
                }
            }

            context.lifecycleScope.launch {
                // pair.second is the id whose loading ended; pair.first is not read here.
                MultiplePlayersManager.playStateFlow.collect { pair ->
                    rvAdapter.findNoiseItem(pair.second).also { item ->
                        val pos = item.first
                        if (pos != -1) {
                            val holder = rvAdapter.recyclerView.findViewHolderForAdapterPosition(pos) as? BaseViewHolder
                            holder?.also {
                                val iv_cover = holder.getView<CoverShimmerView>(R.id.iv_cover)
                                val flDownloading = holder.getView<View>(R.id.flDownloading)

                                //加载结束：显示封面，隐藏loading
                                holder.setText(R.id.tv_name, item.second?.name ?: "")
                                flDownloading.visibility = View.GONE
                                iv_cover.visibility = View.VISIBLE

                                // Stops the spinner animation keyed by this noise id.
                                rvAdapter.stopAnimation(item.second?.id)
                            }
                        }
                    }
                }
            }

            context.lifecycleScope.launch {
                // A stopped id is marked selected, which switches a bound row to its iconUrl
                // cover.
                MultiplePlayersManager.stopIdFlow.collect {
                    rvAdapter.setNoiseSelected(it, true)
                }
            }
        }
    }

    /**
     * Shows placeholders first, then loads. onResult may run from the repository callback and
     * again with the returned list, and each run launches its own main-thread update that replaces
     * the rows.
     */
    fun attach(activity: BaseActivity<*>, mode: Int) {
        this.mode = mode
        fun onResult(resultList: List<NoiseData>) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                // An empty result leaves the placeholders on screen.
                if (resultList.isEmpty()) {
                    return@launch
                }
                //按照当前正在播放设置 select 状态
                val copy_ = ArrayList<NoiseData>(resultList)
                // ArrayList(resultList) copies only references, so isSelect is set on the same
                // NoiseData objects. Selection is taken from playingEntities only when the player
                // reports it is stopped; otherwise each isSelect stays as loaded.
                if (MultiplePlayersManager.isStopped()) {
                    if (MultiplePlayersManager.playingEntities?.isNotEmpty() == true) {
                        copy_.forEach { data ->
                            run breaking@{
                                MultiplePlayersManager.playingEntities?.forEach { whiteNoiseEntity ->
                                    if (data.id == whiteNoiseEntity.id) {
                                        data.isSelect = true
                                        return@breaking
                                    }
                                }
                            }
                        }
                    }
                }

                // Each loaded noise becomes a row of type 500, replacing the type 20005
                // placeholders.
                rvAdapter.setList(ArrayList<MultiItem>(copy_.size).also { new ->

                    copy_.forEach {
                        new.add(MultiItem(500, it))
                    }
                })



                binding.rvWhiteNoise.also {
                    // Removing before adding keeps a single scroll listener even when attach runs
                    // several times.
                    it.removeOnScrollListener(onScrollListener)
                    it.addOnScrollListener(onScrollListener)
                }

                // Posted so that marking runs after the new rows have been laid out.
                binding.rvWhiteNoise.post {
                    markVisibleNoisesNew()
                }
            }
        }
        //加载前先显示骨架占位
        rvAdapter.setList(arrayListOf<MultiItem>().also { new ->
            repeat(6) {
                // A default MultiItem is a type 20005 placeholder with no noise.
                new.add(MultiItem())
            }
        })
        activity.lifecycleScope.launch(Dispatchers.IO) {
            //是否是新用户
            val isNewUser: Boolean = this@HomeWhiteNoiseView.mode == 1 && CacheControl.isFirstHomeWhitenoise()

            // The callback forwards any list the repository reports early; the returned list then
            // goes through onResult as well.
            val resultList = NoiseRepository.getAllSort(2, { resultList_ ->
                onResult(resultList_)
            }, isNewUser) as ArrayList<NoiseData>
            // The first-visit flag is cleared only after a new-user load while mode is still 1, so
            // later loads are not treated as new-user loads.
            if (isNewUser && this@HomeWhiteNoiseView.mode == 1) {
                CacheControl.clearFirstHomeWhitenoise()
            }
            onResult(resultList)
        }
    }

    /**
     * The defaults make a placeholder row (type 20005, no noise); real rows use type 500 and carry
     * their NoiseData.
     */
    class MultiItem(override val itemType: Int = 20005, val noise: NoiseData? = null) : MultiItemEntity

    /**
     * Holds the current marking job from scrolling, so a new one starts only after it ends.
     */
    private var scrollJob: Job? = null

    /**
     * Scroll events arriving while a job is active are dropped. Each job marks at once on
     * Main.immediate and then stays active for 50 ms, so marking runs at most about once per 50 ms
     * while scrolling.
     */
    private val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (scrollJob?.isActive == true) {
                return
            }
            scrollJob = (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.Main.immediate) {
                markVisibleNoisesNew()
                delay(50)
            }
        }
    }

    /**
     * Collects the rows whose views lie fully between the RecyclerView's left and right edges and
     * marks each one's noise. For example, if positions 2 to 6 are visible and 2 is cut off on the
     * left, positions 3 to 6 are marked. When nothing is laid out, both positions are -1,
     * findViewByPosition(-1) returns null, and nothing is marked.
     */
    fun markVisibleNoisesNew() {
        val binding = binding
        val layoutManager: LinearLayoutManager = binding.rvWhiteNoise.layoutManager as LinearLayoutManager
        val firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPos = layoutManager.findLastVisibleItemPosition()
        val visibleNoise = mutableListOf<NoiseData>()
        for (index in firstVisibleItemPos..lastVisibleItemPos) {
            val view = layoutManager.findViewByPosition(index)
            if (view == null || view.left < 0 || view.right > binding.rvWhiteNoise.width) {
                continue
            }
            // A posted call can still see the rows of the placeholder list, which may be longer.
            val noiseData = rvAdapter.getItemOrNull(index)?.noise
            if (noiseData != null) {
                visibleNoise.add(noiseData)
            }
        }
        visibleNoise.forEach {
            NoiseRepository.markSingleNoiseNew(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels any loading animations still running when the strip leaves the window.
        rvAdapter.animatorSet.cancelAll()
    }

    /**
     * Binds both row types and forwards IDownloadAnimatorSet calls to one AnimatorSetImpl, whose
     * animations are keyed by noise id.
     */
    class RvAdapter : BaseDataAdapter<MultiItem>(),
        IDownloadAnimatorSet {

        val animatorSet = AnimatorSetImpl()

        init {
            // Type 500 is a noise row and 20005 is a skeleton placeholder; these must match the
            // itemType values used in MultiItem.
            addItemType(500, R.layout.item_home_white_noise_view)
            addItemType(20005, R.layout.item_shimmer_square)
        }

        fun sectionName(item: MultiItem): String {
            return ""
        }

        override fun convert(holder: BaseViewHolder, item: MultiItem) {
            when (item.itemType) {
                //骨架屏占位
                20005 -> {
                    val itemView = holder.itemView
                    // Placeholder rows are fixed at 72 dp wide with a 6 dp margin on each side.
                    val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
                    params.width = DisplayUtil.dpToPx(72f)
                    params.marginStart = DisplayUtil.dpToPx(6f)
                    params.marginEnd = DisplayUtil.dpToPx(6f)
                    itemView.layoutParams = params
                }

                else -> {
                    item.noise?.also { activitiesData ->

                        val iv_cover = holder.getView<CoverShimmerView>(R.id.iv_cover)
                        val flDownloading = holder.getView<View>(R.id.flDownloading)
                        val ivDownloading = holder.getView<AppCompatImageView>(R.id.ivDownloading)
                        // A selected row shows iconUrl and an unselected one shows iconUrl2;
                        // itemView.isSelected mirrors the same flag.
                        val imgUrl: String? = if (activitiesData.isSelect) {
                            activitiesData.iconUrl
                        } else {
                            activitiesData.iconUrl2
                        }
                        iv_cover.loadCover(imgUrl)
                        holder.itemView.isSelected = activitiesData.isSelect
                        holder.setText(R.id.tv_name, activitiesData.name ?: "")

                        // While downloading, the loading text replaces the name, the spinner
                        // replaces the cover, and the animation starts under this noise id.
                        // Otherwise the name and cover are restored.
                        if (activitiesData.isDownloading) {
                            holder.setText(R.id.tv_name, R.string.App_Loading.getString())
                            flDownloading.visibility = View.VISIBLE
                            iv_cover.visibility = View.INVISIBLE
                            (this.startAnimation(ivDownloading, activitiesData.id))
                        } else {
                            flDownloading.visibility = View.GONE
                            iv_cover.visibility = View.VISIBLE
                            holder.setText(R.id.tv_name, (activitiesData.name ?: ""))
                        }

                        holder.setVisible(R.id.iv_new, activitiesData.isShowNew)
                        // LockType.SKIP hides the lock icon. Any other lock type shows its resId
                        // and, when one is set, its background.
                        activitiesData.takeIf { lock ->
                            lock.lock() == LockType.SKIP
                        }?.also {
                            holder.setVisible(R.id.ivLock, false)
                        } ?: kotlin.run {
                            holder.setVisible(R.id.ivLock, true)
                            holder.setImageResource(R.id.ivLock, activitiesData.lock().resId)
                            activitiesData.lock().background?.also { bg ->
                                holder.setBackgroundResource(R.id.ivLock, bg)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Returns the position and noise of the first row with this id, or (-1, null) when no row
         * matches.
         */
        fun findNoiseItem(id: Int) = data.withIndex().find {
            it.value.noise?.id == id
        }.let {
            Pair(it?.index ?: -1, it?.value?.noise)
        }

        /**
         * Always updates the noise's isSelect. The cover is reloaded only when the row's holder is
         * bound; otherwise the next bind draws it. itemView.isSelected is set only during bind,
         * not here.
         */
        fun setNoiseSelected(id: Int, isSelected: Boolean) {
            findNoiseItem(id).also {
                val pos = it.first
                if (pos != -1) {
                    val holder = recyclerView.findViewHolderForAdapterPosition(pos) as? BaseViewHolder
                    if (holder != null) {
                        val iv_cover = holder.getView<CoverShimmerView>(R.id.iv_cover)

                        it.second?.isSelect = isSelected
                        val imgUrl: String? = if (it.second?.isSelect == true) {
                            it.second?.iconUrl
                        } else {
                            it.second?.iconUrl2
                        }
                        iv_cover.loadCover(imgUrl)
                    } else {
                        it.second?.isSelect = isSelected
                    }
                }
            }
        }

        /**
         * The returned animator comes from the shared animatorSet, keyed by id i.
         */
        override fun startAnimation(view: AppCompatImageView, i: Int): ObjectAnimator = animatorSet.startAnimation(view, i)

        override fun stopAnimation(integer: Int?) = animatorSet.stopAnimation(integer)
    }

}
