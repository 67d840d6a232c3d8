/*
 * Shows the user's saved sleep-audio collection in a two-column grid and lets them play, reorder
 * and delete entries. The view model's loadMyMusicCollectData is called at startup and on each
 * UpdateMyMusicCollect event, and every emission of its collectFlow replaces the adapter's list.
 * Clicks are routed by the item's myCollect.type: 0 goes to MultiplePlayersManager, while 1, 2 and
 * any other value go to the music, meditation and story loaders on the IO dispatcher. A long-press
 * drag reorders rows and switches on a timed edit mode that shows delete buttons. Both a reorder
 * and a delete write the list of MyMusicCollect under "KEY_Repository_MyMusic_Collect".
 */
package com.health.bloodsugar.ui.sleep.mymusic.fragment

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
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.observeEvent
import com.health.bloodsugar.databinding.FragmentMyMusicCollectBinding
import com.health.bloodsugar.dp.table.NoisePlayEntity
import com.health.bloodsugar.event.UpdateMyMusicCollect
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.ext.dpToPxAppContext
import com.health.bloodsugar.ext.getColor
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.track.EventReport
import com.google.android.material.imageview.ShapeableImageView
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.dialog.CommonTipsDialog
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.sleep.music.MusicRepository
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainActivity
import com.health.bloodsugar.ui.sleep.mymusic.MyMusicRepository
import com.health.bloodsugar.ui.sleep.mymusic.delegate.AnimatorSetImpl
import com.health.bloodsugar.ui.sleep.mymusic.delegate.IDownloadAnimatorSet
import com.health.bloodsugar.ui.sleep.mymusic.viewmodel.MyMusicViewModel
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.click
import com.ui.basers.util.DisplayUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * mViewBind is lateinit and only assigned in createView, so any code that touches it has to run
 * after createView.
 */
class MyMusicCollectFragment : BaseFragment<MyMusicViewModel>() {
    lateinit var mViewBind: FragmentMyMusicCollectBinding
    /**
     * Created on first access and then reused, so the click handler, touch helper, observers and
     * onDestroy all work on the same adapter instance.
     */
    val recyclerAdapter by lazy { RvAdapter() }
    override fun createObserver() {

        // A VIP change rebinds every row. Because minActiveState is RESUMED, the event only
        // reaches this block while the fragment is resumed.
        observeEvent<VipChangeEvent>(
            dispatcher = Dispatchers.Main.immediate,
            minActiveState = Lifecycle.State.RESUMED
        ) {
            adapter.notifyDataSetChanged()

        }
        // With CREATED as the minimum state, a collection change made on another screen reloads
        // the data even while this fragment is not in front.
        observeEvent<UpdateMyMusicCollect>(
            dispatcher = Dispatchers.Main.immediate,
            minActiveState = Lifecycle.State.CREATED
        ) {
            viewModel.loadMyMusicCollectData()
        }

        lifecycleScope.launch {
            // ui.value is read once when this coroutine starts. Each emission of its collectFlow
            // replaces every item.
            viewModel.ui.value.collectFlow.collect {
                // setList swaps in the whole emitted list and refreshes the grid. An empty list
                // clears it.
                adapter.setList(it)

            }
        }
        lifecycleScope.launch {
            // Each download progress emission rebinds all rows, so onBindViewHolder redraws the
            // download icon from musicData.isDownloaded and isDownloading.
            MusicRepository.instance.downloadFlow.collect {
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {

        // attachToRoot is false, so the root is only returned here for the caller to attach.
        mViewBind = FragmentMyMusicCollectBinding.inflate(inflater, parent, false)
        return mViewBind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the download spinner animations that the adapter started through startAnimation.
        // Those animations are held by the AnimatorSetImpl delegate.
        adapter.cancelAllAnimator()
    }

    override fun onResume() {
        super.onResume()
        EventReport.report("Aids_MyMusic_Collect_Show")
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(bundle: Bundle?) {

        with(mViewBind) {
            // A span count of 2 gives two columns.
            val layoutManager = GridLayoutManager(hostActivity, 2)
            recyclerView.layoutManager = layoutManager
            adapter.setOnItemClickListener { _, _, i ->
                val myCollectCombine = adapter.data[i]
                val myCollect = myCollectCombine.myCollect
                when (myCollect.type) {
                    0 -> {

                        // Collects the ids of the entities the multi-player currently holds, for
                        // comparison with this collection's stored list.
                        val selfPlayingList = mutableListOf<Int>()
                        MultiplePlayersManager.instance.playingEntities.forEach {
                            selfPlayingList.add(it.id)
                        }

                        // isReplay is true only when the multi-player is stopped and
                        // MyMusicRepository judges the two id lists to be the same. In that case
                        // no new playback is started.
                        val isReplay = MultiplePlayersManager.instance.isStopped() && MyMusicRepository.instance.isSameNoiseList(
                            myCollect.list, selfPlayingList
                        )

                        if (!isReplay) {
                            // Each noise is copied into a new NoisePlayEntity stamped with the
                            // current time, so every entity built in this loop gets almost the
                            // same timeStamp.
                            val list = arrayListOf<NoisePlayEntity>()
                            myCollectCombine.noiseList.forEach {
                                list.add(
                                    NoisePlayEntity(
                                        id = it.id,
                                        url = it.url,
                                        name = it.name,
                                        size = it.size,
                                        timeStamp = System.currentTimeMillis(),
                                        duration = it.duration,
                                        nameMap = it.nameMap
                                    )
                                )
                            }
                            // The collection id that MyMusicRepository finds for this play list is
                            // passed along with the list. The completion callback does nothing.
                            MultiplePlayersManager.instance.playWhiteNoises(
                                list,
                                true,
                                true,
                                MyMusicRepository.instance.findCollectIdByPlayList(
                                    list
                                ),
                            ) {
                            }
                        }
                    }

                    1 -> {

                        // Type 1 is skipped only when something is playing, the current album id
                        // equals the category id as a string, and the current music id equals this
                        // item's id as a string.
                        val isPlaying = MusicPlayerManager.isPlaying()
                        val albumId = myCollect.musicCategory?.id?.toString()

                        val isReplay = isPlaying
                                && MusicPlayerManager.currentAlbum()?.albumId == albumId
                                && MusicPlayerManager.currentMusic()?.musicId == myCollect.id.toString()
                        if (isReplay) {
                            return@setOnItemClickListener
                        }

                        // Loading runs on the IO dispatcher inside lifecycleScope, so it is
                        // cancelled when the fragment's lifecycle is destroyed.
                        lifecycleScope.launch(Dispatchers.IO) {
                            playNoiseCollect(
                                myCollectCombine, this@MyMusicCollectFragment
                            )
                        }

                    }

                    2 -> {
                        val isPlaying = MusicPlayerManager.isPlaying()
                        val albumId = myCollect.musicCategory?.id?.toString()

                        // For type 2, a repeat additionally needs the same play id and the same
                        // meditation category, and that category must not be null.
                        val isReplay = isPlaying && MusicPlayerManager.currentAlbum()?.albumId == albumId
                                && MusicPlayerManager.currentPlayId == myCollect.id
                                && MusicPlayerManager.currentMeditationCategory == myCollect.meditationCategory
                                && MusicPlayerManager.currentMeditationCategory != null
                        if (isReplay) {
                            return@setOnItemClickListener
                        }

                        // recyclerView comes from the binding, so playMeditationCollect always
                        // receives a non-null view from this call.
                        lifecycleScope.launch(Dispatchers.IO) {
                            playMeditationCollect(
                                myCollectCombine,
                                this@MyMusicCollectFragment,
                                recyclerView
                            )
                        }
                    }

                    else -> {
                        val isPlaying = MusicPlayerManager.isPlaying()
                        val albumId = myCollect.musicCategory?.id?.toString()

                        // For story items, a matching album and play id while playing is enough to
                        // skip.
                        val isReplay = isPlaying && MusicPlayerManager.currentAlbum()?.albumId == albumId
                                && MusicPlayerManager.currentPlayId == myCollect.id
                        if (isReplay) {
                            return@setOnItemClickListener
                        }

                        lifecycleScope.launch(Dispatchers.IO) {
                            playStoryCollect(myCollectCombine, this@MyMusicCollectFragment, recyclerView)
                        }

                    }
                }
            }

            recyclerView.adapter = adapter
            // 12dp is split into 6dp per side, so two neighbouring cells are 12dp apart and the
            // outer edges get 6dp. No vertical offset is added.
            val itemHorPadding = DisplayUtil.dp2px(12f) / 2
            mViewBind.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)

                    outRect.set(
                        itemHorPadding,
                        0,
                        itemHorPadding,
                        0
                    )
                }
            })

            // Only dragging is enabled. Swipe flags are 0, so onSwiped is never reached, and a
            // long press starts the drag.
            val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
                override fun isLongPressDragEnabled(): Boolean {
                    return true
                }

                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    val dragFlags =
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT

                    return makeMovementFlags(dragFlags, 0)
                }


                // Moves the dragged item one step at a time with adjacent swaps, so every other
                // item keeps its relative order. Example: from 1 to 4 swaps (1,2), (2,3), (3,4);
                // from 4 to 1 swaps (4,3), (3,2), (2,1). Equal positions swap nothing but still
                // notify a move.
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    val fromPosition = viewHolder.adapterPosition
                    val toPosition = target.adapterPosition
                    // Swapping adapter.data in place changes the order the click handler and
                    // clearView read.
                    val map = adapter.data
                    if (fromPosition < toPosition) {
                        for (i in fromPosition until toPosition) {
                            Collections.swap(map, i, i + 1)
                        }
                    } else if (toPosition + 1 <= fromPosition) {
                        for (i in fromPosition downTo toPosition + 1) {
                            Collections.swap(map, i, i - 1)
                        }
                    }
                    adapter.notifyItemMoved(fromPosition, toPosition)
                    return true
                }

                // Runs when the drag is released. It restores the labels, opens the timed edit
                // mode and saves the new order.
                override fun clearView(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ) {
                    super.clearView(recyclerView, viewHolder)
                    adapter.setItemAlpha(viewHolder, 1f)
                    adapter.setEditMode()
                    // Persist the new order of the collection
                    val map = mutableListOf<MyMusicRepository.MyMusicCollect>()
                    adapter.data.forEach {
                        map.add(it.myCollect)
                    }

                    // The saved list follows the on-screen order and uses the same key as the
                    // delete path. That way the next load returns the dragged order.
                    MMKVUtils.instance.putObjectAndCommit(
                        map, "KEY_Repository_MyMusic_Collect", true
                    )
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                }

                // While a row is being dragged its name and type labels are hidden (alpha 0).
                // clearView sets them back to 1.
                override fun onSelectedChanged(
                    viewHolder: RecyclerView.ViewHolder?,
                    actionState: Int
                ) {
                    super.onSelectedChanged(viewHolder, actionState)
                    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                        adapter.setItemAlpha(viewHolder, 0f)
                    }
                }

            })
            itemTouchHelper.attachToRecyclerView(mViewBind.recyclerView)

            // Any scroll, however small, asks the host activity to stop its animation. Hosts other
            // than MainActivity and MusicMainActivity are left alone.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (activity is MainActivity) {
                        (activity as MainActivity).stopAnimation()
                    } else if (activity is MusicMainActivity) {
                        (activity as MusicMainActivity).stopAnimation()
                    }
                }

            })

        }


        // Starts the first load. The results arrive through collectFlow in createObserver.
        viewModel.loadMyMusicCollectData()
    }

    private val adapter: RvAdapter
        get() = recyclerAdapter

    inner class RvAdapter :
        BaseQuickAdapter<MyMusicRepository.MyCollectCombine, BaseViewHolder>(
            R.layout.item_my_music_collect, null
        ), IDownloadAnimatorSet by AnimatorSetImpl() {
        /**
         * Controls whether each row's delete icon is visible.
         */
        var editMode = false
        /**
         * The handler posts on the main looper, so the delayed reset runs on the UI thread.
         */
        val handler: Handler = Handler(Looper.getMainLooper())
        /**
         * Removing all pending callbacks first means each drag restarts the 3-second window.
         * Example: drags ending at t=0 and at t=2s leave edit mode at t=5s, not at t=3s.
         */
        fun setEditMode() {
            try {
                handler.removeCallbacksAndMessages(null)
                editMode = true
                notifyDataSetChanged()
                // Leave edit mode again after a short delay
                handler.postDelayed({
                    editMode = false
                    notifyDataSetChanged()
                }, 3000)
            } catch (e: Exception) {

            }
        }

        /**
         * Binding is done in the onBindViewHolder override below.
         */
        override fun convert(holder: BaseViewHolder, item: MyMusicRepository.MyCollectCombine) {


        }

        /**
         * Only the name and type text views change alpha. The images and background stay as they
         * are.
         */
        fun setItemAlpha(viewHolder: RecyclerView.ViewHolder, alpha: Float) {
            (viewHolder as BaseViewHolder).getView<TextView>(R.id.tv_music_name).alpha = alpha
            viewHolder.getView<TextView>(R.id.tv_music_type).alpha = alpha
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            val myCollect = data[position]

            // Delete icons follow editMode, which is why setEditMode triggers a full rebind.
            holder.getView<View>(R.id.iv_delete).visibility = if (editMode) View.VISIBLE else View.GONE
            val tvName = holder.getView<TextView>(R.id.tv_music_name)
            val llContent = holder.getView<LinearLayoutCompat>(R.id.llContent)
            val ivIcon = holder.getView<ShapeableImageView>(R.id.iv_bg_img)
            val ivDownload = holder.getView<AppCompatImageView>(R.id.ivDownload)
            // The download icon is hidden on every bind and only type 1 turns it back on, so
            // recycled rows of other types never show a leftover icon.
            ivDownload.visibility = View.GONE
            // The listener is set again on every bind and uses the item from this bind. It does
            // nothing when musicData is null. It switches to the refresh icon and starts the
            // spinner before the download begins.
            ivDownload.click {
                val musicData = myCollect.musicData ?: return@click
                ivDownload.setImageResource(R.drawable.svg_refresh)
                startAnimation(ivDownload, musicData.id)
                MusicRepository.instance.startDownload(musicData)
            }
            when (myCollect.myCollect.type) {
                0 -> {
                    tvName.text = myCollect.myCollect.name
                    llContent.visibility = View.VISIBLE
                    ivIcon.visibility = View.GONE
                    val ivFirst = holder.getView<ShapeableImageView>(R.id.ivFirst)
                    val tvFirstName = holder.getView<TextView>(R.id.tvFirstName)
                    val llFirst = holder.getView<View>(R.id.llFirst)

                    val ivSecond = holder.getView<ShapeableImageView>(R.id.ivSecond)
                    val tvSecondName = holder.getView<TextView>(R.id.tvSecondName)
                    val llSecond = holder.getView<View>(R.id.llSecond)

                    val ivThird = holder.getView<ShapeableImageView>(R.id.ivThird)
                    val tvThirdName = holder.getView<TextView>(R.id.tvThirdName)
                    val llThird = holder.getView<View>(R.id.llThird)

                    // Only three preview slots exist for a noise mix.
                    val userNoiseEntityList = myCollect.noiseList

                    // isInvisible keeps each slot's space. Example: with 2 noises, the first two
                    // slots show and the third is invisible but still takes room.
                    llFirst.isInvisible = userNoiseEntityList.isEmpty()
                    llSecond.isInvisible = userNoiseEntityList.size <= 1
                    llThird.isInvisible = userNoiseEntityList.size <= 2

                    // Index 0 fills the first slot and index 1 the second. Every index from 2 up
                    // writes into the third slot, so with more than three noises the last one is
                    // what remains there.
                    userNoiseEntityList.forEachIndexed { index, it ->
                        when (index) {
                            0 -> {
                                Glide.with(holder.itemView).load(it.iconUrl)
                                    .error(R.color.transparent).into(ivFirst)
                                tvFirstName.text = it.name
                            }

                            1 -> {
                                Glide.with(holder.itemView).load(it.iconUrl)
                                    .error(R.color.transparent).into(ivSecond)
                                tvSecondName.text = it.name
                            }

                            else -> {
                                Glide.with(holder.itemView).load(it.iconUrl)
                                    .error(R.color.transparent).into(ivThird)
                                tvThirdName.text = it.name
                            }
                        }


                    }

                }

                1 -> {

                    llContent.visibility = View.INVISIBLE
                    ivIcon.visibility = View.VISIBLE

                    val musicData = myCollect.musicData
                    // If musicData is downloaded the icon stays hidden. If it is downloading, the
                    // refresh icon spins. Otherwise the download icon is shown and waits for a
                    // tap.
                    if (musicData != null) {
                        if (musicData.isDownloaded) {
                            ivDownload.visibility = View.GONE
                        } else if (musicData.isDownloading()) {
                            ivDownload.visibility = View.VISIBLE
                            ivDownload.setImageResource(R.drawable.svg_refresh)
                            startAnimation(ivDownload, musicData.id)
                        } else {

                            ivDownload.visibility = View.VISIBLE
                            ivDownload.setImageResource(R.drawable.svg_downloads)
                        }

                        tvName.text = musicData.name
                        // Any exception thrown while starting the image load is caught and
                        // ignored, so the row keeps whatever the view already showed.
                        try {
                            Glide.with(holder.itemView).load(musicData.iconUrl).into(ivIcon)
                        } catch (e: Exception) {
                        }
                    }

                }

                2 -> {
                    // Non-noise types hide the three-slot layout and show a single cover image
                    // instead.
                    llContent.visibility = View.INVISIBLE
                    ivIcon.visibility = View.VISIBLE
                    val meditation = myCollect.meditation
                    if (meditation != null) {
                        tvName.text = meditation.name
                        try {
                            Glide.with(holder.itemView).load(meditation.iconUrl).into(ivIcon)
                        } catch (e: Exception) {
                        }
                    }
                }

                else -> {
                    llContent.visibility = View.INVISIBLE
                    ivIcon.visibility = View.VISIBLE
                    val storyEntity = myCollect.storyEntity
                    // With no story entity, the name and cover are left untouched from the
                    // previous bind.
                    if (storyEntity != null) {
                        tvName.text = storyEntity.name
                        try {
                            Glide.with(holder.itemView).load(storyEntity.coverUrl).into(ivIcon)
                        } catch (e: Exception) {
                        }
                    }
                }

            }

            // Maps the type to its label string, and any type above 2 uses the story label. The
            // initial value equals the type 0 case.
            var typeNameID = R.string.App_Music1
            when (myCollect.myCollect.type) {
                0 -> typeNameID = R.string.App_Music1
                1 -> typeNameID = R.string.App_Home_Aids_Music
                2 -> typeNameID = R.string.App_Test7

                else -> typeNameID = R.string.App_Home_Aids_Story
            }
            holder.setText(R.id.tv_music_type, getString2(typeNameID))

            val clContainer =
                holder.getView<ConstraintLayout>(R.id.clContainer)
            // A new rounded background with color c3 and 8dp corners is built on every bind.
            val backgroundColor = getColor(R.color.c3)
            clContainer.background =
                GradientDrawable().apply {
                    setColor(backgroundColor)
                    cornerRadius = 8f.dpToPxAppContext()
                }

            val ivDelete = holder.getView<ImageView>(R.id.iv_delete)
            // Asks for confirmation first. On confirm, the list keeps every entry that differs
            // from this row in type or id, so all entries matching both are removed. The rest is
            // shown and persisted.
            ivDelete.setOnClickListener {
                val deleteTitleTxt = getString2(R.string.App_DeleteDialoge_Title)
                val deleteContentTxt = getString2(R.string.App_DeleteDialoge_Content)
                val dialogTag = CommonTipsDialog(deleteTitleTxt, deleteContentTxt).apply {
                    setConfirm(getString2(R.string.App_EditeDialoge_Confirm)) {

                        val list = mutableListOf<MyMusicRepository.MyCollectCombine>()
                        this@RvAdapter.data.forEach {
                            if (myCollect.myCollect.type != it.myCollect.type || it.myCollect.id != myCollect.myCollect.id) {
                                list.add(it)
                            }
                        }
                        this@RvAdapter.setList(list)
                        MMKVUtils.instance.putObjectAndCommit(
                            list.map { it.myCollect },
                            "KEY_Repository_MyMusic_Collect",
                            true
                        )
                    }
                    setCancel(getString2(R.string.App_EditeDialoge_Cancle)) {

                    }
                }
                // The dialog is shown on the host activity's fragment manager through
                // showIfNotAdded.
                dialogTag.showIfNotAdded(requireActivity().supportFragmentManager)
            }

        }
    }

    companion object {

        /**
         * Runs on the IO dispatcher from the click handler and hands the combined item to
         * CollectDataLoader.
         */
        private suspend fun playNoiseCollect(
            finalMItem: MyMusicRepository.MyCollectCombine,
            fragment: MyMusicCollectFragment
        ) {
            CollectDataLoader(finalMItem, fragment).run()
        }

        private suspend fun playMeditationCollect(
            finalMItem: MyMusicRepository.MyCollectCombine,
            fragment: MyMusicCollectFragment,
            recyclerView: RecyclerView?
        ) {
            // Returns without loading if no RecyclerView is given. Otherwise CollectBarLoader runs
            // with it.
            CollectBarLoader(finalMItem, fragment, recyclerView ?: return).run()
        }

        private suspend fun playStoryCollect(
            finalMItem: MyMusicRepository.MyCollectCombine,
            fragment: MyMusicCollectFragment,
            recyclerView: RecyclerView?
        ) {
            // Like the meditation path, it does nothing without a RecyclerView. Otherwise
            // StoryPlayLoader loads the item.
            StoryPlayLoader(fragment, recyclerView ?: return).load(finalMItem)
        }

        @JvmStatic
        fun newInstance() = MyMusicCollectFragment()
    }

}
