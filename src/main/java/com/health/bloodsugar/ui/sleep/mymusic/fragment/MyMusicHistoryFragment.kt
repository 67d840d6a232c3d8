/*
 * Shows the user's listening history in a two-column grid and replays an entry when it is tapped.
 * Each entry's history type picks its kind: 0 is a white-noise mix, 1 a music track, 2 a
 * meditation and any other value a story. Meditation and story taps rebuild a play list from the
 * bars or chapters and resume at the last one played. When that item is locked, the ad-unlock
 * dialog or the flavor's sleep page appears instead. A long-press drag reorders entries, saves the
 * new order and shows delete buttons for three seconds; the list itself arrives from the view
 * model's history flow and reloads on bus events.
 */
package com.health.bloodsugar.ui.sleep.mymusic.fragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.business.meditation.MeditationRepository
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.ChapterEntity
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.network.entity.resp.StoryEntity
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.mymusic.MyMusicRepository
import com.health.bloodsugar.ui.sleep.music.MusicRepository
import com.health.bloodsugar.ui.sleep.music.view.musicRunnable
import kotlinx.coroutines.withContext
import com.common.android.flowbus.observeFlow
import com.health.bloodsugar.utils.MMKVUtils
import com.kunminx.player.PlayingInfoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.health.bloodsugar.databinding.FragmentMyMusicCollectBinding
import com.health.bloodsugar.dp.table.NoisePlayEntity
import com.health.bloodsugar.event.UpdateMyMusicCollect
import com.health.bloodsugar.event.UpdateMyMusicHistory
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.ext.dpToPxAppContext
import com.health.bloodsugar.ext.getColor
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.dialog.CommonTipsDialog
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainActivity
import com.health.bloodsugar.ui.sleep.mymusic.viewmodel.MyMusicViewModel
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.util.DisplayUtil
import java.util.Collections

/**
 * Runs from an IO coroutine started by the click handler, so the bar list is loaded off the main
 * thread and all playback work is then posted back to Main through the fragment's lifecycle scope.
 */
private suspend fun MyMusicHistoryFragment.initMeditationList(
    musicList: MyMusicRepository.MyHistoryCombine,
    recyclerView: RecyclerView
) {
    // Falls back to id 0 when the history entry carries no id, so the bar lookup still runs.
    val meditationId = musicList?.myHistory?.id ?: 0
    val barlist = MeditationRepository.loadBarList(meditationId)
    // Playback and dialogs touch views and the player, so they run on Main; if the fragment's
    // lifecycle ends first, the launched work is cancelled with its scope.
    lifecycleScope.launch(Dispatchers.Main) {
        if(!barlist.isNullOrEmpty()){
            musicList?.meditation?.let {
                val temp = mutableListOf<MusicData>()
                val categoryCache = MusicCategory.MEDITATION
                // Without a meditation category the album counts as never played and the last id
                // is empty, so playback starts at the first bar.
                val isAlbumPlayed = if (musicList.myHistory?.meditationCategory  !=null ) {
                    MyMusicRepository.isPlayedAlbum(
                        it.id,musicList.myHistory?.meditationCategory!!)
                } else {
                    false
                }
                val lastPlayedMusicId = if (musicList.myHistory?.meditationCategory  !=null ) {
                    MyMusicRepository.getLastPlayedMusicId(
                        it.id,musicList.myHistory?.meditationCategory!!)
                } else {
                    ""
                }
                // Stays -1 unless a bar matches. For example, with bars whose idx values are 11,
                // 12 and 13, a played album and a stored last id of "12", the loop sets it to 1.
                var initialIndex = -1

                barlist.forEachIndexed { index, barentity ->
                    val musicData = MusicData(
                        categoryCache.id,
                        it.introduction ?: "",
                        barentity.duration,
                        it.iconUrl ?: "",
                        barentity.idx,
                        barentity.name,
                        barentity.payStatus,
                        "",
                        barentity.url,
                        barentity.uploadTime,
                        false)
                    musicData.item = barentity
                    temp.add(musicData)
                    // Resume from the last played track of this album
                    if (isAlbumPlayed && !lastPlayedMusicId.isNullOrEmpty()) {
                        if (lastPlayedMusicId == barentity.idx.toString()) {
                            initialIndex = index
                        }
                    }
                }
                // No match, or an album never played, starts at the first bar.
                if (initialIndex == -1) {
                    initialIndex = 0
                }

                // The bar at the resume index decides the lock check, so a locked bar elsewhere in
                // the album does not block this start.
                val chapter = barlist?.get(initialIndex)
                // AD-locked bars play only after the unlock callback, which first records the
                // unlock time on that bar and then starts the same album as the free path.
                if (chapter?.lock()== LockType.AD) {
                    AdUnlockDialog.show("Meditation", onUnlock = {
                        barlist.get(initialIndex).saveUnlockTime()
                        val mode: PlayingInfoManager.RepeatMode = PlayingInfoManager.RepeatMode.valueOf(
                            CacheControl.musicPlayMode)
                        MusicPlayerManager.setRepeatMode(mode)
                        MusicPlayerManager.currentAlbumId = it.id
                        MusicPlayerManager.currentMeditationCategory = musicList.myHistory?.meditationCategory
                        val play_list = MusicPlayerManager.buildAlbum(categoryCache,it.name,temp)
                        MusicPlayerManager.playAlbum(play_list, initialIndex)
                    }, openFrom = OpenFrom.Meditation ).showIfNotAdded(
                        activity?.supportFragmentManager
                    )
                } else if (chapter?.lock()== LockType.VIP) {
                    (CustomApp.getFlavorCommon()).openSleepPage(recyclerView.context, OpenFrom.MyMusic)
                } else {
                    // The stored play mode string must be the name of a RepeatMode constant,
                    // because valueOf throws for any other value.
                    val mode: PlayingInfoManager.RepeatMode = PlayingInfoManager.RepeatMode.valueOf(
                        CacheControl.musicPlayMode)
                    MusicPlayerManager.setRepeatMode(mode)
                    // The album id and meditation category are stored on the player manager before
                    // playAlbum; the type-2 repeat-tap check later compares against them.
                    MusicPlayerManager.currentAlbumId = it.id
                    MusicPlayerManager.currentMeditationCategory = musicList.myHistory?.meditationCategory
                    val play_list = MusicPlayerManager.buildAlbum(categoryCache,it.name,temp)
                    MusicPlayerManager.playAlbum(play_list, initialIndex)
                }
            }
        }

    }
}

/**
 * Builds the story's chapter play list and starts it at the last played chapter. It mirrors the
 * meditation path, but reads the played flag and last id straight from MMKV keys built from the
 * story id.
 */
internal suspend fun MyMusicHistoryFragment.initStoryList(
    chapters: List<ChapterEntity>,
    it: StoryEntity,
    recyclerView: RecyclerView
) {
    val temp = mutableListOf<MusicData>()
    val category = MusicCategory.STORY
    // Both keys end with the story id, so each story keeps its own resume point; an unset key
    // reads as not played and an empty id.
    val isAlbumPlayed = MMKVUtils.getBoolean("KEY_Play_Music_Album_${it.id}", false, true)
    val lastPlayedMusicId =
        MMKVUtils.getStringOrDefault("KEY_Play_Last_Music_Category_${it.id}", "", true)
    // For example, with chapters whose idx values are 1, 2 and 3 and a stored "3", the loop ends
    // with 2; without a match it becomes 0 below.
    var initialIndex = -1

    chapters.forEachIndexed { index, chapterEntity ->
        val musicData = MusicData(category.id,
            it.introduce ?: "",
            chapterEntity.duration.toInt(),
            it.coverUrl ?: "",
            chapterEntity.idx,
            chapterEntity.title,
            chapterEntity.payStatus,
            "",
            chapterEntity.soundUrl,
            0,
           false)
        musicData.item = chapterEntity
        temp.add(musicData)

        // Resume from the last played chapter of this story
        if (isAlbumPlayed && !lastPlayedMusicId.isNullOrEmpty()) {
            if (lastPlayedMusicId == chapterEntity.idx.toString()) {
                initialIndex = index
            }
        }
    }
    if (initialIndex == -1) {
        initialIndex = 0
    }
    // Reads the chapter at the resume index directly, so an empty chapter list makes this get
    // throw.
    val chapter = chapters.get(initialIndex)
    // The dialog is labelled "Meditation" and opened from StoryDetails; on unlock it saves the
    // chapter's unlock time before starting the album.
    if (chapter.lock() == LockType.AD) {
        AdUnlockDialog.show("Meditation", onUnlock = {
            chapters.get(initialIndex).saveUnlockTime()
            val mode: PlayingInfoManager.RepeatMode = PlayingInfoManager.RepeatMode.valueOf(
                CacheControl.musicPlayMode)
            MusicPlayerManager.setRepeatMode(mode)
            MusicPlayerManager.currentAlbumId = it.id
            val play_list = MusicPlayerManager.buildAlbum(category,it.name,temp)
            MusicPlayerManager.playAlbum(play_list, initialIndex)
        }, openFrom = OpenFrom.StoryDetails ).showIfNotAdded(
            activity?.supportFragmentManager
        )
    } else if (chapter.lock() == LockType.VIP){
        (CustomApp.getFlavorCommon()).openSleepPage(recyclerView.context,OpenFrom.MyMusic)
    } else {
        // Unlike the meditation path, this one leaves the player's meditation category as it was.
        val mode: PlayingInfoManager.RepeatMode = PlayingInfoManager.RepeatMode.valueOf(
            CacheControl.musicPlayMode)
        MusicPlayerManager.setRepeatMode(mode)
        MusicPlayerManager.currentAlbumId = it.id
        val play_list = MusicPlayerManager.buildAlbum(category,it.name,temp)
        MusicPlayerManager.playAlbum(play_list, initialIndex)
    }
}


/**
 * Owns the grid, its click, drag and delete handling, and the subscriptions that keep the adapter
 * in step with stored history.
 */
class MyMusicHistoryFragment : BaseFragment<MyMusicViewModel>() {

    /**
     * Set in createView; initView and the click handlers read it, so it must be inflated before
     * they run.
     */
    lateinit var mViewBind: FragmentMyMusicCollectBinding

    /**
     * Built with the fragment and kept across view recreation, so initView attaches the same
     * adapter each time.
     */
    val adapter = RvAdapter()

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.recyclerView?.apply {
            layoutManager = GridLayoutManager(mActivity, 2)
            this@MyMusicHistoryFragment.adapter.let {
                // The listener works on the adapter's current data, so positions stay valid after
                // drag reorders, which change data in place.
                it.setOnItemClickListener { _, _, position ->
                    val item = it.data[position]
                    val history = item.myHistory
                    when (history.type) {
                        // White-noise entries replay through the multi-player manager rather than
                        // the music player.
                        0 -> {
                            //重复点击不重新播放
                            val currTags: List<Int> = MultiplePlayersManager.playingEntities.map { entity -> entity.id }
                            // Starts the mix unless the players are stopped and already hold
                            // exactly the history's noise ids. For example, stopped players
                            // holding ids [3, 5] and a history of [3, 5] skip it.
                            if (!MultiplePlayersManager.isStopped()
                                || MyMusicRepository.isSameNoiseList(history.list, currTags).not()
                            ) {
                                // Each entry is a fresh play entity stamped with the current time
                                // and zeroed counters; the collect id looked up for the same list
                                // is passed along with it.
                                val playList = item.noiseList.map { data ->
                                    NoisePlayEntity(
                                        data.id,
                                        data.url,
                                        data.name,
                                        data.size,
                                        0f,
                                        0,
                                        System.currentTimeMillis(),
                                        data.duration,
                                        false,
                                        0,
                                        0,
                                        data.nameMap
                                    )
                                }
                                MultiplePlayersManager.playWhiteNoises(
                                    ArrayList(playList),
                                    true,
                                    true,
                                    MyMusicRepository.findCollectIdByPlayList(ArrayList(playList))
                                ){

                                }
                            }
                        }
                        // A tap is ignored only while playing, and only when both the album id and
                        // the music id match this entry's category and id as strings.
                        1 -> {
                            //重复点击不重新播放
                            if (MusicPlayerManager.isPlaying()
                                && MusicPlayerManager.currentAlbum()?.albumId == history.musicCategory?.id?.toString()
                                && MusicPlayerManager.currentMusic()?.musicId == history.id.toString()
                            ) {
                                return@setOnItemClickListener
                            }
                            this@MyMusicHistoryFragment.lifecycleScope.launch(Dispatchers.IO) {
                                // The track plays within its category's list, and the player page opens.
                                val music = item.musicData ?: return@launch
                                // A missing music item or category list ends the coroutine, and
                                // nothing plays.
                                val list = MusicRepository.getList(history.musicCategory) ?: return@launch
                                withContext(Dispatchers.Main) {
                                    musicRunnable(music, list, MusicPlayerManager, requireActivity())()
                                }
                            }
                        }
                        // Ignored only while playing with a matching album, music id and
                        // meditation category; an entry without a meditation category never
                        // matches, so it always restarts.
                        2 -> {
                            //重复点击不重新播放
                            if (MusicPlayerManager.isPlaying()
                                && MusicPlayerManager.currentAlbum()?.albumId == history.musicCategory?.id?.toString()
                                && MusicPlayerManager.currentMusicId == history.id
                                && history.meditationCategory?.let { MusicPlayerManager.currentMeditationCategory == it } == true
                            ) {
                                return@setOnItemClickListener
                            }
                            this@MyMusicHistoryFragment.lifecycleScope.launch(Dispatchers.IO) {
                                // The meditation's bars play from the last one played.
                                initMeditationList(item, mViewBind.recyclerView)
                            }
                        }
                        else -> {
                            //重复点击不重新播放
                            if (MusicPlayerManager.isPlaying()
                                && MusicPlayerManager.currentAlbum()?.albumId == history.musicCategory?.id?.toString()
                                && MusicPlayerManager.currentMusicId == history.id
                            ) {
                                return@setOnItemClickListener
                            }
                            // Other types are stories; their repeat check uses only the album and
                            // music id.
                            this@MyMusicHistoryFragment.lifecycleScope.launch(Dispatchers.IO) {
                                // The story's chapters play from the last one played.
                                loadStoryChapters(item, this@MyMusicHistoryFragment, mViewBind.recyclerView)
                            }
                        }
                    }
                }
                adapter = it
            }
            // Guards against stacking a second decoration each time initView runs on the same
            // view.
            if (itemDecorationCount <= 0) {
                // Each side gets half of 12dp, so neighbouring cells end up 12dp apart and the
                // grid edges get 6dp.
                val space = DisplayUtil.dp2px(12f) / 2
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        outRect.set(space, space, space, space)
                    }
                })
            }
            // Reordering is drag-only: any direction is allowed and swiping is turned off, so
            // onSwiped is never reached.
            ItemTouchHelper(object : ItemTouchHelper.Callback() {
                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    val swipeFlags = 0
                    val dragFlags = (ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                            or ItemTouchHelper.UP or ItemTouchHelper.DOWN)
                    return makeMovementFlags(dragFlags, swipeFlags)
                }

                override fun isLongPressDragEnabled(): Boolean {
                    return true
                }

                // Hides the two labels of the dragged cell while it is lifted; clearView restores
                // them.
                override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                    super.onSelectedChanged(viewHolder, actionState)
                    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                        this@MyMusicHistoryFragment.adapter.setItemAlpha(viewHolder, 0f)
                    }
                }

                // Moves the item on every hover step, so the data order follows the finger before
                // the drop.
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    this@MyMusicHistoryFragment.adapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

                }

                // On drop, the cell becomes opaque again and the delete buttons show for three
                // seconds. The whole reordered history then replaces the stored list under the
                // history key, written with commit.
                override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                    super.clearView(recyclerView, viewHolder)
                    this@MyMusicHistoryFragment.adapter.setItemAlpha(viewHolder, 1f)
                    this@MyMusicHistoryFragment.adapter.startEditModeCloseDelay()
                    val newHistory = this@MyMusicHistoryFragment.adapter.data.map { it.myHistory }
                    MMKVUtils.putObjectAndCommit(
                        newHistory,
                        "KEY_Repository_MyMusic_History",
                        true
                    )
                }
            }).attachToRecyclerView(mViewBind.recyclerView)

            // Forwards scrolling to the host page only when it is one of those two activity types;
            // other hosts get nothing.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    when (val activity = activity) {
                        is MainActivity -> activity.onContentScrolled()
                        is MusicMainActivity -> activity.onContentScrolled()
                    }
                }
            })
        }
        // Requests the data; results arrive through the history flow collected in createObserver.
        viewModel.loadMyMusicHistoryData()
    }

    override fun createObserver() {
        // Rebinds all cells on a VIP change, and only while the fragment is resumed.
        observeFlow(VipChangeEvent::class.java, Lifecycle.State.RESUMED, Dispatchers.Main.immediate) {
            adapter.notifyDataSetChanged()
        }
        // History and collect changes both reload, since type-0 names come from matching collect
        // entries.
        observeFlow(UpdateMyMusicHistory::class.java, Lifecycle.State.CREATED, Dispatchers.Main.immediate) {
            viewModel.loadMyMusicHistoryData()
        }
        observeFlow(UpdateMyMusicCollect::class.java, Lifecycle.State.CREATED, Dispatchers.Main.immediate) {
            viewModel.loadMyMusicHistoryData()
        }

        // Each emission replaces the adapter's whole list, discarding any reorder not yet saved.
        lifecycleScope.launch {
            viewModel.ui.value.historyFlow.collect {
                adapter.setList(it)
            }
        }

    }

    /**
     * Inflates the binding here so that mViewBind is ready before any view work.
     */
    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        mViewBind = FragmentMyMusicCollectBinding.inflate(inflater, parent, false)
        return mViewBind.root
    }

    /**
     * Reports the show event on every resume, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        EventReport.reportEvent("Aids_MyMusic_History_Show")
    }

    /**
     * Binds the history entries, reorders them for drag, and switches the edit mode that shows
     * delete buttons.
     */
    inner class RvAdapter : BaseQuickAdapter<MyMusicRepository.MyHistoryCombine, BaseViewHolder>(R.layout.item_my_music_collect) {

        /**
         * Read in onBindViewHolder to show or hide each cell's delete icon; only
         * startEditModeCloseDelay changes it here.
         */
        var editMode = false
        private val defaultViewType: Int = 0

        /**
         * Runs on the main looper so the delayed close can call notifyDataSetChanged.
         */
        private val handler = Handler(Looper.getMainLooper())

        /**
         * Expects the adapter's own BaseViewHolder; any other holder type fails the cast.
         */
        fun setItemAlpha(viewHolder: RecyclerView.ViewHolder, alpha: Float) {
            val holder = viewHolder as BaseViewHolder
            holder.getView<TextView>(R.id.tv_music_name).alpha = alpha
            holder.getView<TextView>(R.id.tv_music_type).alpha = alpha
        }

        /**
         * Bubbles the item one step at a time. For example, moving 0 to 3 swaps (0,1), (1,2) and
         * (2,3), so the item lands at 3 and items 1 to 3 each shift up by one.
         */
        fun onItemMove(fromPosition: Int, toPosition: Int) {
            val items = data
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(items, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(items, i, i - 1)
                }
            }
            notifyItemMoved(fromPosition, toPosition)
        }

        /**
         * Left empty because all binding happens in onBindViewHolder after the base call.
         */
        override fun convert(holder: BaseViewHolder, item: MyMusicRepository.MyHistoryCombine) {
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            val item = data[position]
            val musicName = holder.getView<TextView>(R.id.tv_music_name)
            val ivDelete = holder.getView<ImageView>(R.id.iv_delete)
            // Uses GONE, so the icon takes no space outside edit mode.
            ivDelete.visibility = if (editMode) View.VISIBLE else View.GONE
            val llContent = holder.getView<LinearLayoutCompat>(R.id.llContent)
            val ivBg = holder.getView<ShapeableImageView>(R.id.iv_bg_img)
            val history = item.myHistory

            when (history.type) {
                // The noise layout is shown and the single background image hidden; the title
                // prefers a collect entry with the same noise list.
                0 -> {
                    musicName.text = history.name
                    //匹配收藏里面完全相同这两个的名字
                    musicName.text = MyMusicRepository.getMyMusicCollectList()
                        .firstOrNull { MyMusicRepository.isSameNoiseList(it.list, history.list) }
                        ?.name ?: history.name

                    llContent.visibility = View.VISIBLE
                    ivBg.visibility = View.GONE
                    val ivFirst = holder.getView<ShapeableImageView>(R.id.ivFirst)
                    val tvFirstName = holder.getView<TextView>(R.id.tvFirstName)
                    val llFirst = holder.getView<View>(R.id.llFirst)
                    val ivSecond = holder.getView<ShapeableImageView>(R.id.ivSecond)
                    val tvSecondName = holder.getView<TextView>(R.id.tvSecondName)
                    val llSecond = holder.getView<View>(R.id.llSecond)
                    val ivThird = holder.getView<ShapeableImageView>(R.id.ivThird)
                    val tvThirdName = holder.getView<TextView>(R.id.tvThirdName)
                    val llThird = holder.getView<View>(R.id.llThird)
                    val noiseList = item.noiseList
                    // INVISIBLE keeps an empty slot's space, so the three slots keep their
                    // positions whatever the count.
                    llFirst.visibility = if (noiseList.isEmpty()) View.INVISIBLE else View.VISIBLE
                    llSecond.visibility = if (noiseList.size > 1) View.VISIBLE else View.INVISIBLE
                    llThird.visibility = if (noiseList.size > 2) View.VISIBLE else View.INVISIBLE
                    // Indexes 0 and 1 fill the first two slots, and every index from 2 upward
                    // writes into the third slot. A failed icon load shows transparent.
                    noiseList.forEachIndexed { index, nPlayData ->
                        when (index) {
                            0 -> {
                                Glide.with(holder.itemView)
                                    .load(nPlayData.iconUrl)
                                    .error(R.color.transparent)
                                    .into(ivFirst)
                                tvFirstName.text = nPlayData.name
                            }
                            1 -> {
                                Glide.with(holder.itemView)
                                    .load(nPlayData.iconUrl)
                                    .error(R.color.transparent)
                                    .into(ivSecond)
                                tvSecondName.text = nPlayData.name
                            }
                            else -> {
                                Glide.with(holder.itemView)
                                    .load(nPlayData.iconUrl)
                                    .error(R.color.transparent)
                                    .into(ivThird)
                                tvThirdName.text = nPlayData.name
                            }
                        }
                    }
                }
                // Non-noise types swap layouts: the noise block becomes INVISIBLE and the cover
                // image takes the cell.
                1 -> {
                    llContent.visibility = View.INVISIBLE
                    ivBg.visibility = View.VISIBLE
                    item.musicData?.let {
                        musicName.text = it.name
                        // A Glide exception leaves the cell without a cover while the name is
                        // still shown.
                        try {
                            Glide.with(holder.itemView).load(it.iconUrl).into(ivBg)
                        } catch (_: Exception) {

                        }
                    }
                }
                2 -> {
                    llContent.visibility = View.INVISIBLE
                    ivBg.visibility = View.VISIBLE
                    item.meditation?.let {
                        musicName.text = it.name
                        try {
                            Glide.with(holder.itemView).load(it.iconUrl).into(ivBg)
                        } catch (_: Exception) {

                        }
                    }
                }
                else -> {
                    llContent.visibility = View.INVISIBLE
                    ivBg.visibility = View.VISIBLE
                    item.storyEntity?.let {
                        musicName.text = it.name
                        try {
                            Glide.with(holder.itemView).load(it.coverUrl).into(ivBg)
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            // The type label follows the same split as the click handler: 0, 1, 2 and any other
            // value.
            holder.setText(R.id.tv_music_type, when (history.type) {
                0 ->
                    getString2(R.string.App_Music1)
                1 ->
                    getString2(R.string.App_Home_Aids_Music)
                2 ->
                    getString2(R.string.App_Test7)
                else ->
                    getString2(R.string.App_Home_Aids_Story)
            })
            // A new rounded drawable with an 8dp radius is built on every bind.
            val bgChild = holder.getView<ConstraintLayout>(R.id.clContainer)
            bgChild.background = GradientDrawable().apply {
                setColor(getColor(R.color.c3))
                cornerRadius = 8f.dpToPxAppContext()
            }
            // On confirm the entry is removed from storage by id, type, list and categories, then
            // from the adapter. Cancel changes nothing.
            ivDelete.setOnClickListener {

                // The dialog is shown on the activity's fragment manager, so it belongs to the
                // activity rather than to the grid.
                CommonTipsDialog(getString2(R.string.App_DeleteDialoge_Title),getString2(R.string.App_DeleteDialoge_Content)).apply {
                    setConfirm(getString2(R.string.App_EditeDialoge_Confirm)) {
                        MyMusicRepository.removeMyHistory(history.id, history.type, history.list, history.musicCategory, history.meditationCategory)
                        this@RvAdapter.remove(item)
                    }
                    setCancel(getString2(R.string.App_EditeDialoge_Cancle)) {
                    }
                }.showIfNotAdded(this@MyMusicHistoryFragment.requireActivity().supportFragmentManager)
            }
        }

        /**
         * Shows the delete buttons, then hides them after three seconds.
         */
        fun startEditModeCloseDelay() {
            try {
                // Clearing pending callbacks restarts the timer on each drop. For example, drops
                // at 0s and 2s close edit mode at 5s, not at 3s.
                handler.removeCallbacksAndMessages(null)
                editMode = true
                notifyDataSetChanged()
                // Rebinding every cell is what hides the delete icons, since visibility is set
                // only during binding.
                handler.postDelayed({
                    editMode = false
                    notifyDataSetChanged()
                }, 3000)
            } catch (e: Exception) {
            }
        }

    }

    /**
     * Supplies a fragment with no arguments; all its data comes from the view model.
     */
    companion object {
        @JvmStatic
        fun newInstance() = MyMusicHistoryFragment()
    }

}
