/*
 * setData stores the page's callbacks and, on the first call only, starts the player observers. It
 * then either loads at once or keeps the load in pendingAction until the host calls
 * runPendingAction. setDataLoad runs on the IO dispatcher, and applyMeditationList puts a prepared
 * list into the adapter. Rows without an entity take the full width of the two-column grid. The
 * adapter reads the player status on every bind, so a change of playback shows only after a
 * rebind.
 */
package com.health.bloodsugar.business.meditation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.business.meditation.MeditationRepository
import com.health.bloodsugar.callback.IAdCheck
import com.health.bloodsugar.databinding.LayoutMeditationBinding
import com.health.bloodsugar.network.entity.resp.MeditationEntity
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.widget.CoverShimmerView
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A meditation category as a grid of its meditations, each opening its details when tapped (or the
 * unlock flow when locked), with the one that plays marked. "More" shows the ones not yet shown.
 */
class MeditationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = LayoutMeditationBinding.inflate(LayoutInflater.from(context), this, true)
    val adapter = MeditationAdapter()
    var meditationCategory = MeditationRepository.MeditationCategory.GUIDE_MEDITATION
    private var owner: LifecycleOwner? = null
    private var adCheck: IAdCheck? = null
    private var onResult: (Boolean) -> Unit = {}
    private var onItemClick: ((MeditationEntity, LockType) -> Unit)? = null
    private var pendingAction: (() -> Unit)? = null
    private var collectorsStarted = false

    init {
        // A row whose entity is null, such as the ad placeholder, spans both columns. For example,
        // the items entity, entity, null form one row of two and then one full-width row.
        binding.rvData.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) =
                    if (adapter.data.getOrNull(position)?.entity == null) 2 else 1
            }
        }
        // Only taps on the cover and the title are reported as child clicks.
        adapter.addChildClickViewIds(R.id.iv_cover, R.id.tv_title)
        val click = MeditationItemClickListener(adapter, context, this)
        // The page's callback runs first with the entity and its lock, and then the shared
        // listener handles the same tap. A row without an entity skips the page's callback.
        adapter.setOnItemChildClickListener { a, v, position ->
            adapter.data.getOrNull(position)?.entity?.let { onItemClick?.invoke(it, it.lock()) }
            click.onItemChildClick(a, v, position)
        }
        binding.rvData.adapter = adapter
        binding.tvMore.visibility = GONE
    }

    fun setData(
        owner: LifecycleOwner,
        source: String,
        index: Int,
        category: MeditationRepository.MeditationCategory,
        adCheck: IAdCheck?,
        onResult: (Boolean) -> Unit,
        onItemClick: (MeditationEntity, LockType) -> Unit
    ) {
        this.owner = owner
        this.adCheck = adCheck
        this.onResult = onResult
        this.onItemClick = onItemClick
        meditationCategory = category
        binding.tvTitle.text = category.title
        // The guard stops later setData calls from adding more observers, so the observers stay
        // tied to the first owner.
        if (!collectorsStarted) {
            collectorsStarted = true
            MusicPlayerManager.player.changeMusicResult.observe(owner) { onChangeMusic(it) }
            launchPlayerCollectors(owner.lifecycleScope)
        }
        // Waits for the page's ad check while the page is not the one shown.
        if (adCheck != null && !adCheck.isAdAvailable(category.strId)) {
            // A later setData replaces any action still pending, so only the latest load is kept.
            pendingAction = { load() }
        } else {
            load()
        }
    }

    private fun load() {
        // Nothing loads before setData has supplied an owner.
        val scope = owner?.lifecycleScope ?: return
        scope.launch(Dispatchers.IO) {
            setDataLoad(meditationCategory, 0, false, false, onResult)
        }
    }

    fun hasPendingAction() = pendingAction != null

    fun runPendingAction() {
        val action = pendingAction ?: return
        // The action is cleared before it runs, so it runs only once, even if it calls setData
        // again.
        pendingAction = null
        action()
    }

    /** Shows the list that setDataLoad prepared and tells whether it has any meditation. */
    fun applyMeditationList(
        list: MutableList<MeditationRepository.MeditationMulti>,
        isFromClick: Boolean,
        callback: (Boolean) -> Unit
    ) {
        adapter.setList(list)
        // Only a refresh started by a tap scrolls back to the top.
        if (isFromClick) binding.rvData.scrollToPosition(0)
        // The result is true when at least one row is a real meditation; a list that holds only
        // placeholders gives false.
        callback(list.any { it.entity != null })
    }

    fun setPlaying(playing: Boolean) {
        // Every row is rebound, so each convert reads its play status again.
        adapter.notifyDataSetChanged()
    }

    inner class MeditationAdapter : BaseDataAdapter<MeditationRepository.MeditationMulti>() {
        init {
            // Type 1 is a meditation row and type 10113 is the native placeholder row; both must
            // match the types the items carry.
            addItemType(1, R.layout.item_sleep_music_list)
            addItemType(10113, R.layout.layout_native_1_placeholder)
        }

        override fun convert(holder: BaseViewHolder, item: MeditationRepository.MeditationMulti) {
            super.convert(holder, item)
            // Placeholder rows stop here, after the base binding.
            val entity = item.entity ?: return
            holder.getView<CoverShimmerView>(R.id.iv_cover).loadCover(entity.iconUrl)
            holder.setText(R.id.tv_title, entity.name)
            holder.setGone(R.id.tv_duration, true)
            holder.setVisible(R.id.iv_new, entity.isShowNew())
            val lock = entity.lock()
            // SKIP shows no badge. Any other lock shows its icon and, if it has one, its
            // background.
            holder.setVisible(R.id.iv_pay_status, lock != LockType.SKIP)
            if (lock != LockType.SKIP) {
                holder.setImageResource(R.id.iv_pay_status, lock.resId)
                lock.background?.let { holder.setBackgroundResource(R.id.iv_pay_status, it) }
            }
            // The status is looked up by the meditation category id and the entity id, and any
            // status other than Stop shows the playing mark.
            val status = MusicPlayerManager.getMusicStatus(MusicCategory.MEDITATION.id, entity.id)
            holder.setVisible(R.id.flPlaying, status != MusicPlayerManager.MusicStatus.Stop)
        }
    }
}
