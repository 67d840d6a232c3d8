/*
 * Shows the snore label choices for one recorded sound file as a list and lets the user pick one.
 * setData stores the file, loads the labels on the IO dispatcher, marks the label whose type
 * matches the file's snoreType and hands the list to the adapter on the main thread. A tap keeps
 * the selection to a single label and writes its type straight into the stored file entity, so the
 * caller's object is changed in place. setData must run before any tap, because the click handler
 * reads the lateinit fileEntity.
 */
package com.health.bloodsugar.ui.sleep.snore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleCoroutineScope

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.databinding.LayoutSleepSingleFeedbackBinding
import com.health.bloodsugar.dp.table.SleepSoundFileEntity
import com.health.bloodsugar.dp.table.SnoreLabelEntity
import com.health.bloodsugar.ui.sleep.snore.SleepConfigRepository
import com.healthapplines.healthsense.bloodsugarhub.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepSingleFeedbackAssemblyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object{
        const val DEFAULT_INDEX = 0
    }

    val rvAdatper: RvLabelAdapter
    /**
     * Assigned only by loadLabelData, so it is uninitialised until the first setData coroutine
     * runs.
     */
    lateinit var labels: List<SnoreLabelEntity>
    var sleepId: Long = 0
    /**
     * A tap before setData assigns this throws UninitializedPropertyAccessException.
     */
    lateinit var fileEntity: SleepSoundFileEntity

    init {
        // Passing true attaches the inflated layout as a child of this FrameLayout.
        val binding = LayoutSleepSingleFeedbackBinding.inflate(LayoutInflater.from(context), this, true)
        rvAdatper = RvLabelAdapter()
        rvAdatper.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItemOrNull(position)
            // Single selection: every label is cleared, the tapped one is set and its type stored
            // on the file entity that the send reports, and then the whole list is rebound.
            if (data is SnoreLabelEntity){
                rvAdatper.data.forEach { it.isSelect = false }
                data.isSelect = true
                fileEntity.snoreType = data.type
                rvAdatper.setList(rvAdatper.data)
            }
        }
        binding.rvFeedback.adapter = rvAdatper
        // With nested scrolling off, the list moves with an enclosing scroll container.
        binding.rvFeedback.isNestedScrollingEnabled = false
    }

    // Loads the stored snore labels, falling back to the built-in list when none exist
    private suspend fun loadLabelData() {
        val labels = SleepConfigRepository.loadAiLabel()
        // Both null and an empty stored list fall back to SnoreLabelEntity.getAllLabels().
        this.labels = if (labels.isNullOrEmpty()) SnoreLabelEntity.getAllLabels() else labels
    }

    fun setData(lifecycleScope: LifecycleCoroutineScope,
                sleepId: Long,
                fileEntity: SleepSoundFileEntity){
        this.sleepId = sleepId
        this.fileEntity = fileEntity
        // The coroutine is tied to the caller's lifecycle scope, so it is cancelled with it. The
        // selection flags are set on the IO thread before the list reaches the adapter.
        lifecycleScope.launch(Dispatchers.IO) {
            loadLabelData()
            labels.forEach {
                // For example, with labels of types 1, 2 and 3 and a file snoreType of 2, only the
                // second label is selected. If no type matches, none is selected.
                it.isSelect = fileEntity.snoreType == it.type
            }
            withContext(Dispatchers.Main){
                // setList replaces the adapter data and redraws every row.
                rvAdatper.setList(labels)
            }
        }
    }


    class RvLabelAdapter : BaseQuickAdapter<SnoreLabelEntity, BaseViewHolder>(R.layout.item_sleep_single_feedback) {
        init {
            // clLabel is registered for child clicks, while selection itself goes through the item
            // click listener set in the view.
            addChildClickViewIds(R.id.clLabel)
        }
        override fun convert(holder: BaseViewHolder, item: SnoreLabelEntity) {
            item.apply {
                holder.getView<TextView>(R.id.tvLabel).text = getSoundTypeText()
                val ivLabelIcon = holder.getView<ImageView>(R.id.ivLabelIcon)
                // A null iconUrl is passed as an empty string. The oval drawable shows while the
                // image loads and whenever it fails.
                Glide.with(ivLabelIcon)
                    .load(iconUrl ?: "")
                    .placeholder(R.drawable.bg_oval_c4)
                    .error(R.drawable.bg_oval_c4)
                    .into(ivLabelIcon)
                // Selected label shows the adopt mark and a highlighted border
                if (isSelect){
                    holder.setGone(R.id.ivAdopt,false)
                    holder.getView<View>(R.id.clLabel).setBackgroundResource(R.drawable.bg_radius16_stroke2_c5_3)
                }else{
                    holder.setGone(R.id.ivAdopt,true)
                    holder.getView<View>(R.id.clLabel).setBackgroundResource(R.drawable.bg_radius16_c3)
                }
            }

        }
    }
}
