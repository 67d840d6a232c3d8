/*
 * Bottom sheet that lists MusicPlayerManager.playList, marks the track being played with a Lottie
 * animation, and shows a lock or VIP icon on each row. A header row above the list holds the sleep
 * timer. initContent builds the adapter and header, then keeps the rows current by collecting the
 * player's playing-music and play-state flows and by redrawing on VipChangeEvent. Item and timer
 * taps go to MusicPlaylistItemClickListener and PlaylistTimerClickListener.
 * MusicTimerSelectionAction and MusicStopAndDismissAction in this package call updateTimerLabel
 * and clickListener from outside.
 */
package com.health.bloodsugar.ui.sleep.music.dialog

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.DialogMusicPlaylistBinding
import com.health.bloodsugar.databinding.ItemMusicPlaylistDialogHeaderBinding
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.ChapterEntity
import com.health.bloodsugar.network.entity.resp.MeditationBarEntity
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.player.MusicAlbumItem
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MusicPlaylistBottomDialog : BaseBottomDialogFragment()  {
    companion object {
        const val defaultCode = 0
    }
    interface OnClickListener {
        fun onConfirm()
        fun onDismiss()
    }
    /**
     * Set in createContentView; initContent and the VIP handler reach it through safe calls, so
     * they do nothing while it is null.
     */
    private var binding: DialogMusicPlaylistBinding? = null
    /**
     * Set by the host; onDismiss reports every dismissal to it, and MusicStopAndDismissAction
     * calls its onConfirm before dismissing.
     */
    var clickListener: OnClickListener? = null
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogMusicPlaylistBinding.inflate(inflater)
        return binding!!.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        binding?.run {
            recyclerView.layoutManager = LinearLayoutManager(context)
            val adapter = RvAdapter()
            adapter.setOnItemClickListener(MusicPlaylistItemClickListener(adapter, this@MusicPlaylistBottomDialog))
            recyclerView.adapter = adapter
            // Every row must be a MusicAlbumItem.Music, because convert casts each item to that
            // type.
            adapter.setList(MusicPlayerManager.playList)
            //add header view include music timer
            val headerBinding = ItemMusicPlaylistDialogHeaderBinding.inflate(layoutInflater)
            headerBinding.ivMusicTimer.imageTintList = ColorStateList.valueOf(Color.BLUE)
            headerBinding.tvMusicTimer.setOnClickListener(
                PlaylistTimerClickListener(
                    this@MusicPlaylistBottomDialog,
                    headerBinding
                )
            )
            // The stored name is turned back into the enum; a name that is not a MusicTimerType
            // constant makes valueOf throw IllegalArgumentException.
            updateTimerLabel(headerBinding, MusicTimerType.valueOf(CacheControl.musicTimerType))
            // With a header view, BaseQuickAdapter shifts data rows down by one adapter position.
            adapter.addHeaderView(headerBinding.root)

            // watch playing index change
            lifecycleScope.launch {
                // Holds the id that last caused a redraw and changes only while the player is
                // playing. A new track seen while paused causes no redraw here; the play-state
                // collector below covers it.
                var lastPlayingMusicId: String? = null
                launch {
                    MusicPlayerManager.player.playingMusicFlow.collect {
                        if (lastPlayingMusicId != it.musicId) {
                            if (MusicPlayerManager.isPlaying()) {
                                lastPlayingMusicId = it.musicId
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
                launch {
                    // Any play-state emission redraws every row, since each row's selected state
                    // depends on isPlaying().
                    MusicPlayerManager.player.playStateFlow.collect {
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // refresh the list when the VIP state changes
        val eventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore
        // The handler reaches the list through safe calls on binding, so it does nothing once
        // binding is null.
        eventBus.c(
            this,
            VipChangeEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { _: VipChangeEvent ->
            binding?.recyclerView?.adapter?.notifyDataSetChanged()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is told before super.onDismiss runs the base dismissal.
        clickListener?.onDismiss()
        super.onDismiss(dialog)
    }
    inner class RvAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_sleep_music_play_list) {

        private val normalColor: Int = ContextCompat.getColor(requireContext(), R.color.t1)
        private val pressedColor: Int = ContextCompat.getColor(requireContext(), R.color.c8_7)

        override fun convert(holder: BaseViewHolder, item: Any) {
            // Any item that is not a MusicAlbumItem.Music makes this cast throw.
            item as MusicAlbumItem.Music
            // bind view
            holder.run {
                // A row counts as selected only while playing and when its musicId matches the
                // current track; while paused, no row is selected.
                val selected = MusicPlayerManager.isPlaying()
                        && MusicPlayerManager.currentMusic()?.musicId == item.musicId
                val iconAnim = getView<LottieAnimationView>(R.id.iv_icon_anim)
                CustomApp.instance.isThemeStyleWhite()
                iconAnim.setAnimation("audio_frequency_hss.json")
                setText(R.id.tv_title, item.title)
                // Selected rows hide the static icon and show the animation; unselected rows do
                // the reverse.
                setVisible(R.id.iv_playing, !selected)
                iconAnim.visibility = if (selected) View.VISIBLE else View.GONE

                getView<View>(R.id.tv_title).isSelected = selected
                // trackIndex is read as seconds and rounded up to whole minutes. For example, 125
                // gives 2 remainder 5, so 3; 120 gives 2; 0 gives 0.
                val time = item.trackIndex
                var min = time / 60
                if (time % 60 > 0) {
                    min++
                }
                val duration = min.toString()
                setText(R.id.tv_duration, getString(R.string.App_Sleep_Content58, duration))
                // Branches are tried in order, so an AD lock wins over VIP. Other extra types or
                // lock values get the plain audio icon.
                val icon = when {
                    item.extra is MusicData && item.extra.lock() == LockType.AD -> R.drawable.svg_icon_lock
                    item.extra is ChapterEntity && item.extra.lock() == LockType.AD -> R.drawable.svg_icon_lock
                    item.extra is MeditationBarEntity && item.extra.lock() == LockType.AD -> R.drawable.svg_icon_lock
                    item.extra is MusicData && item.extra.lock() == LockType.VIP -> R.drawable.svg_vip_moon
                    item.extra is ChapterEntity && item.extra.lock() == LockType.VIP -> R.drawable.svg_vip_moon
                    item.extra is MeditationBarEntity && item.extra.lock() == LockType.VIP -> R.drawable.svg_vip_moon
                    else -> R.drawable.svg_audio_frequency_t1
                }
                setImageResource(R.id.iv_playing, icon)
            }
        }
    }
    /**
     * CANCEL uses t1 and the cancel text; each minute option uses c8_7 and fills
     * App_Sleep_Content58 with 15, 30 or 60, the same string rows use for durations. Both when
     * expressions must stay exhaustive over MusicTimerType, so a new constant needs a branch here.
     */
    fun updateTimerLabel(
        binding: ItemMusicPlaylistDialogHeaderBinding,
        type: MusicTimerType
    ) {
        val res = when(type) {
            MusicTimerType.CANCEL -> R.color.t1
            MusicTimerType.MIN15, MusicTimerType.MIN30, MusicTimerType.MIN60 -> R.color.c8_7
        }
        val labelText = when(type){
            MusicTimerType.CANCEL ->  getString(R.string.App_Sleep_Content61)
            MusicTimerType.MIN15 -> getString(R.string.App_Sleep_Content58, "15")
            MusicTimerType.MIN30 -> getString(R.string.App_Sleep_Content58, "30")
            MusicTimerType.MIN60 -> getString(R.string.App_Sleep_Content58, "60")
        }
        @ColorInt val textColor = ContextCompat.getColor(requireContext(), res)
        binding.ivMusicTimer.imageTintList = ColorStateList.valueOf(textColor)
        binding.tvMusicTimer.apply {
            text = labelText
            setTextColor(textColor)
        }
    }

    /**
     * Shows AdUnlockDialog for placeId with action as its callback. The host context must be an
     * AppCompatActivity, or the cast throws.
     */
    fun showReward(placeId: String, action: () -> Unit) {
        val focusAdUnlockDialog = AdUnlockDialog.show(placeId, {action.invoke()},
            openFrom= OpenFrom.HealingMuisc
        )
        focusAdUnlockDialog.showIfNotAdded((context as AppCompatActivity).supportFragmentManager)

    }
}
