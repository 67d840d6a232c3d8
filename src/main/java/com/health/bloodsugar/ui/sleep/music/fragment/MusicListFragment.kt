/*
 * Shows one music category as a two-column grid of cards, with native ad rows mixed in and a
 * marker on the row the player is on. initView builds the adapter, header and spacing, and
 * onViewReady calls refresh. refresh sorts the category on the IO dispatcher, inserts ad rows, and
 * can scroll to a requested item id. createObserver wires bus events that reload the list and
 * player signals that redraw rows. These paths share playingPosition and the stored flag
 * "key_first_home_music", which decides whether a reload passes isShowNew as true to the
 * repository.
 */
package com.health.bloodsugar.ui.sleep.music.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.healthapplines.healthsense.bloodsugarhub.R
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.callback.IAdCheck
import com.health.bloodsugar.databinding.FragmentMusicListBinding
import com.health.bloodsugar.event.AdStatusRefresh
import com.health.bloodsugar.event.RefreshHomeAudioEvent
import com.health.bloodsugar.event.SecondPageSplashEvent
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.sleep.music.MusicRepository
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainActivity
import com.health.bloodsugar.ui.widget.CoverShimmerView
import com.health.bloodsugar.utils.MMKVUtils
import com.ui.basers.util.DisplayUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.ADType

/**
 * The IAdCheck implementation here approves every id. The adapter's ad gate reads the adCheck
 * field instead, and this class never assigns that field.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "PackageDirectoryMismatch")
class MusicListFragment : BaseFragment<BaseViewModel>(), IAdCheck {
    lateinit var mViewBind: FragmentMusicListBinding
    var adapter: RvAdapter? = null
    var adCheck: IAdCheck? = null
    /**
     * Adapter position of the row last marked as playing, counting the header when there is one;
     * -1 means no row is marked.
     */
    private var playingPosition = -1

    /**
     * When this is null, refresh returns without loading, and the adapter uses 0 for both the
     * strId and the category index.
     */
    private val category: MusicCategory? by lazy {
        arguments?.getSerializable("category") as MusicCategory?
    }

    /**
     * newInstance stores the key only for a non-null id, so getInt yields 0 when it is missing,
     * and refresh treats 0 as no target. The value is null only when the fragment has no arguments
     * at all.
     */
    private val locationId by lazy {
        arguments?.getInt("key_location_id")
    }

    private val mSource: String by lazy {
        arguments?.getString("source") ?: MusicFragment.DEFAULT_SOURCE
    }


    /**
     * AdStatusRefresh and VipChangeEvent are delivered only while RESUMED. The two refresh events
     * are delivered from CREATED, so a list that is in the back stack but still created reloads as
     * well.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createObserver() {
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(
            this, AdStatusRefresh::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate
        ) { msg: AdStatusRefresh ->
            if (msg.eventType == 0) {
                mViewBind.recyclerView?.adapter?.notifyDataSetChanged()
            }
        }

        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(
            this, VipChangeEvent::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate
        ) { _: VipChangeEvent ->
            refresh()
        }
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(
            this, RefreshHomeAudioEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate
        ) { _: RefreshHomeAudioEvent ->
            if (mSource == MusicFragment.HOME_SLEEP_SOURCE) {
                // refresh sets isShowNew only when this flag reads false, so clearing it first
                // lets this reload take that path. Its default is true, so before any clear,
                // isShowNew is always false.
                MMKVUtils.putBoolean("key_first_home_music", false, false)
                refresh()
            }
        }

        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(
            this, SecondPageSplashEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate
        ) { _: SecondPageSplashEvent ->
            MMKVUtils.putBoolean("key_first_home_music", false, false)
            refresh()
        }
        // A track change passes true, so updatePlayingState searches the list for the new row
        // instead of only redrawing the old one.
        MusicPlayerManager.playerViewModel.changeMusicLiveData.observe(this) {
            updatePlayingState(true)
        }
        // collect suspends while its flow is active, so each collector runs in its own child
        // coroutine; awaited one after the other, the second would not start while the first flow
        // stays open. Both end with lifecycleScope.
        lifecycleScope.launch {
            launch { syncMusicCategories() }
            launch { syncHomeMusic() }
        }
    }

    /**
     * mViewBind is lateinit and is set only here; onAdChecked checks isInitialized because it may
     * be called before this runs.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = FragmentMusicListBinding.inflate(inflater, container, false)
        return mViewBind.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDestroy() {
        super.onDestroy()
        // Leaving clears the flag as well, so the next refresh reads false and can set isShowNew.
        MMKVUtils.putBoolean("key_first_home_music", false, false)
    }

    override fun onViewReady() {
        refresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.recyclerView?.apply {
            // Two columns; the header added below fills the row above the first cards.
            layoutManager = GridLayoutManager(hostActivity, 2)
            this@MusicListFragment.adapter = RvAdapter().apply {
                if (hostActivity is MusicMainActivity) {
                    // An empty 150dp spacer is used only inside MusicMainActivity; it shifts every
                    // adapter position by one, which refresh and updatePlayingState add back
                    // through hasHeaderLayout.
                    val header = View(requireContext())
                    val height = DisplayUtil.dp2px(150f)
                    header.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, height
                    )
                    addHeaderView(header)
                }
                setOnItemClickListener(MusicItemClickListener(this, this@MusicListFragment))
                // Both callback arguments are ignored. Any scroll is forwarded to the host
                // activity, and hosts other than the two listed get nothing.
                attachScrollListener(mViewBind.recyclerView) { _, _ ->
                    val activity = activity
                    when (activity) {
                        is MainActivity -> activity.onListScrolled()
                        is MusicMainActivity -> activity.stopAnimation()
                    }
                }
            }
            adapter = this@MusicListFragment.adapter
            // Half of 12dp goes on every side, so neighbouring cards sit 12dp apart and the outer
            // edges get 6dp. For example, at 3x density dp2px(12f) is 36, which gives 18 px per
            // side.
            val itemDecorationSize = DisplayUtil.dp2px(12f) / 2
            // Equal spacing around every grid cell
            mViewBind.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.set(itemDecorationSize, itemDecorationSize, itemDecorationSize, itemDecorationSize)
                }
            })
        }
    }

    override fun isAdAvailable(strId: Int): Boolean = true

    override fun onAdChecked() {
        if (!::mViewBind.isInitialized) return
        // Ads are requested only once the list holds at least one item.
        if (adapter?.data?.isNotEmpty() == true) {
            adapter?.loadAds()
        }
    }

    /**
     * Only type 500, the music card, gets a layout here; every item passes through super.convert
     * before the type-500 binding.
     */
    inner class RvAdapter : BaseDataAdapter<ListData>() {
        init {
            addItemType(500, R.layout.item_sleep_music_list)
        }

        override fun isAdReady(): Boolean {
            val canAdCheck = adCheck?.isAdAvailable(
                category?.strId ?: 0
            ) ?: false
            // The result is false only when a non-null adCheck rejects the category's strId. With
            // a null adCheck, canAdCheck is false but the whole expression is true.
            return !(!canAdCheck && adCheck != null)
        }


        override fun getPlaceId(item: ListData): String {
            // For example, a null category gives index 0, so the ad row with position 3 is placed
            // as "Aids_Music_1_3".
            val position = (category?.findIndex() ?: 0) + 1
            return "Aids_Music_${position}_${item.position}"
        }

        @Suppress("UNCHECKED_CAST")
        override fun convert(holder: BaseViewHolder, item: ListData) {
            super.convert(holder, item)
            if (item.itemType == 500) {
                item.musicData?.let { data ->
                    holder.getView<CoverShimmerView>(R.id.iv_cover)
                        .loadCover(data.iconUrl)
                    holder.setText(R.id.tv_title, data.name)
                    // Divides the duration by 60 and rounds up: 125 gives 2 + 1 = 3, 120 gives 2,
                    // and 0 gives 0.
                    val time = data.duration / 60 + if (data.duration % 60 > 0) 1 else 0
                    holder.setText(R.id.tv_duration, getString(R.string.App_Sleep_Content58, time.toString()))
                    holder.setVisible(R.id.iv_new, data.isShowNew())
                    // SKIP hides the badge. Any other lock shows its icon, and its background only
                    // when one is defined.
                    if (data.lock() == LockType.SKIP) {
                        holder.setVisible(R.id.iv_pay_status, false)
                    } else {
                        holder.setVisible(R.id.iv_pay_status,true)
                        holder.setImageResource(R.id.iv_pay_status, data.lock().resId)
                        data.lock().background?.let {
                            holder.setBackgroundResource(R.id.iv_pay_status, it)
                        }
                    }
                    // Playing and Pause both show the overlay, and only Playing runs the
                    // animation. The first row bound in either state claims playingPosition while
                    // it is -1.
                    val status = MusicPlayerManager.getMusicStatus(data.categoryId, data.id)
                    if (status == MusicPlayerManager.MusicStatus.Playing) {
                        if (playingPosition == -1) {
                            playingPosition = holder.adapterPosition
                        }
                        holder.setVisible(R.id.flPlaying, true)
                        holder.getView<LottieAnimationView>(R.id.lavPlay).playAnimation()
                    } else if (status == MusicPlayerManager.MusicStatus.Pause) {
                        if (playingPosition == -1) {
                            playingPosition = holder.adapterPosition
                        }
                        holder.setVisible(R.id.flPlaying, true)
                        holder.getView<LottieAnimationView>(R.id.lavPlay).cancelAnimation()
                    } else if (status == MusicPlayerManager.MusicStatus.Stop) {
                        holder.setVisible(R.id.flPlaying, false)
                        holder.getView<LottieAnimationView>(R.id.lavPlay).cancelAnimation()
                    }
                }
            }
        }
    }

    /**
     * The recorded row is always redrawn first. With loadStatus false nothing else happens, so
     * that row rebinds with whatever status the player now reports.
     */
    private fun updatePlayingState(loadStatus: Boolean) {
        adapter?.let {
            if (playingPosition in 0..<it.data.size) {
                it.notifyItemChanged(playingPosition)
            }
            if (loadStatus) {
                val curMusicAlbum = MusicPlayerManager.getCurrentAlbumItem()
                val albumId = curMusicAlbum?.albumId ?: "-1"
                val musicId = MusicPlayerManager.playingMusicId ?: -1
                val playMusicId = it.data.firstOrNull { itemEntity ->
                    val data = (itemEntity as ListData)
                    data.musicData != null
                }
                // The album is matched against the categoryId of the first music row; ads carry no
                // musicData and are skipped. With no music row the fallback is "-2", which never
                // equals the "-1" used when no album is playing.
                if (albumId == ((playMusicId as? ListData)?.musicData?.categoryId ?: -2).toString()) {
                    val data = it.data.firstOrNull { data ->
                        (data as ListData).musicData?.id == musicId
                    } as? ListData
                    if (data != null) {
                        // For example, with a header and the match at data index 4, row 5 is
                        // redrawn and recorded.
                        val pos = it.data.indexOf(data) + if (it.hasHeaderLayout()) 1 else 0
                        it.notifyItemChanged(pos)
                        playingPosition = pos
                    } else {
                        playingPosition = -1
                    }
                } else {
                    playingPosition = -1
                }
            }
        }
    }

    /**
     * if location_id is 0 , not to deal with
     * */
    private fun refresh() {
        lifecycleScope.launch(Dispatchers.IO) {
            if (category == null) {
                return@launch
            }
            // isShowNew is true once per category: only after the home flag has been cleared and
            // while the per-category flag still has its default of true. It is then stored as
            // false.
            val isFirstHome = MMKVUtils.getBoolean("key_first_home_music", true)
            var isShowNew =
                !isFirstHome && MMKVUtils.getBoolean(
                    "key_first_aids_music_${category?.id}",
                    true
                )
            if (isShowNew) {
                MMKVUtils.putBoolean("key_first_aids_music_${category?.id}", false, false)
            }
            val sounds = MusicRepository.getSort(category, 3, isShowNew).withIndex()
            val list = mutableListOf<ListData>()
            var pos = -1
            var adPosition = 0
            sounds.forEach { child ->
                child.value.item = child.value
                // Only a non-null, non-zero locationId can select a target. If several sounds
                // share the id, the last one wins, and pos is its index among the sorted sounds.
                if (locationId == null || locationId != 0) {
                    locationId?.let { index ->
                        if (index == child.value.id) {
                            pos = child.index
                        }
                    }
                }
                val itemData = ListData(500, child.value)
                list.add(itemData)
                // When ads are allowed, an ad row follows sounds 0, 6, 12 and so on, numbered 1,
                // 2, 3. For example, 14 sounds produce ads after 0, 6 and 12, giving 17 rows.
                if (AdControl.canShowAd(ADType.NATIVE, "Aids_Music_")) {
                    if (child.index == 0) {
                        val ad = ListData(10113, position = ++adPosition)
                        list.add(ad)
                    } else if (child.index % 6 == 0) {
                        val ad = ListData(10113, position = ++adPosition)
                        list.add(ad)
                    }
                }
            }
            // The adapter and the layout manager are touched only on the main thread. The scroll
            // target gains one when a header sits above the first row.
            withContext(Dispatchers.Main) {
                adapter?.setList(list)
                if (pos != -1) {
                    pos += if (adapter?.hasHeaderLayout() == true) 1 else 0
                    (mViewBind.recyclerView.layoutManager as GridLayoutManager).scrollToPositionWithOffset(pos, 0)
                }
            }
        }
    }

    /**
     * Music rows use type 500 with musicData and keep position -1. Ad rows use type 10113 with no
     * musicData, and their 1-based position feeds getPlaceId.
     */
    class ListData (
        override val itemType: Int,
        val musicData: MusicData? = null,
        val position: Int = -1
    ) : MultiItemEntity

    /** A stop redraws the row that played. */
    private suspend fun syncMusicCategories() {
        // Passing false keeps playingPosition instead of searching the list again.
        MusicPlayerManager.player.stopMusicFlow.collect { updatePlayingState(false) }
    }

    /** Play and pause redraw the playing row. */
    private suspend fun syncHomeMusic() {
        MusicPlayerManager.player.pauseResultFlow.collect { updatePlayingState(false) }
    }

    companion object {
        /**
         * The follow-up of a jump to [position]: once the jump is laid out, the row is aligned
         * [offset] px below the list top (the same alignment the list load uses).
         */
        @JvmStatic
        fun scrollFollowUpTask(fragment: MusicListFragment, position: Int, offset: Int): Runnable = Runnable {
            (fragment.mViewBind.recyclerView.layoutManager as? GridLayoutManager)
                ?.scrollToPositionWithOffset(position, offset)
        }

        @JvmStatic
        fun newInstance(source: String, category: MusicCategory?, locationId: Int?) = MusicListFragment().apply {
            arguments = Bundle().apply {
                putString("source", source)
                putSerializable("category", category)
                locationId?.let { putInt("key_location_id", it) }
            }
        }
    }
}
