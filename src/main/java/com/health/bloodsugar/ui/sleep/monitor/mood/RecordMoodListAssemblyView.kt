/*
 * Shows the current user's mood records for one day as a list inside a ConstraintLayout. The
 * constructor subscribes to two mood events, adds the list divider and loads today's records
 * through setup. setup stores the requested day in timeSample, so either event reloads that same
 * day. The day's records are read from the database on the IO dispatcher and given to a new
 * RvRecordMoodAdapter on the main thread. Each row shows its tags through a nested RvTagAdapter,
 * and a tap on a row opens RecordTagAndContentActivity for that record.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.anythink.basead.helper.g_2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.databinding.LayoutRecordMoodListBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.MoodTagEntity
import com.health.bloodsugar.dp.table.RecordMoodEntity
import com.health.bloodsugar.event.RecordMoodChangeEvent
import com.health.bloodsugar.event.RecordMoodSyncSuccessEvent
import com.health.bloodsugar.ext.dpToPx
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.ui.adapter.decoration.VerticalDividerItemDecoration
import com.health.bloodsugar.utils.DateFormatUtil
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.NetTime
import com.health.bloodsugar.utils.ViewBindingDelegate
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecordMoodListAssemblyView : ConstraintLayout {

    val binding : LayoutRecordMoodListBinding by ViewBindingDelegate(
        LayoutRecordMoodListBinding::class.java, this
    )

    /**
     * The last day passed to setup, which both event handlers reload. The constructor's final call
     * overwrites the initial 0 with the current time.
     */
    var timeSample = 0L

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // The context must be an AppCompatActivity, because the event observers and lifecycleScope
        // are tied to it. Any other context makes this cast throw ClassCastException.
        val activity = context as AppCompatActivity
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).let {
            // Both observers follow the activity's lifecycle from CREATED and run on
            // Main.immediate. A change or a completed sync re-queries the day in timeSample, not
            // the current day.
            it.observeEvent(activity, RecordMoodChangeEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate) { _: RecordMoodChangeEvent ->
                setup(timeSample)
            }

            it.observeEvent(activity, RecordMoodSyncSuccessEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate) { _: RecordMoodSyncSuccessEvent ->
                setup(timeSample)
            }
        }
        binding.list.isNestedScrollingEnabled = false
        // Adds the 12dp divider only if the list has none yet, so decorations never stack.
        if (binding.list.itemDecorationCount <= 0) {
            binding.list.addItemDecoration(
                VerticalDividerItemDecoration(context, 12.dpToPx().toInt(), null)
            )
        }

        setup(System.currentTimeMillis())
    }

    fun setup(timeSample : Long){
        this.timeSample = timeSample
        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            // The query range runs from the start to the end of the calendar day containing
            // timeSample, so any instant in that day loads the same records.
            val startT = DateUtils.getStartOfDay(timeSample)
            val endT = DateUtils.getEndOfDay(timeSample)
            val data = SQLDatabase.getDatabase().recordMoodDao.queryRangeRecordMoodData(
                UserControl.userId,
                startT,
                endT,
                Int.MAX_VALUE
            )

            // The adapter and its listener must be set on the main thread. The query above stays
            // on IO.
            withContext(Dispatchers.Main){
                (binding.list).apply{
                    // Each call builds a new adapter and replaces the old one, so every reload
                    // rebuilds the whole list instead of diffing it.
                    adapter = RvRecordMoodAdapter().also {
                        it.setList(data)
                        it.setOnItemChildClickListener { _, _, position ->
                            val item = it.data[position]
                            RecordTagAndContentActivity.start(
                                context = it.context as AppCompatActivity,
                                type = 2,
                                agentFromType = RecordTagAndContentActivity.AgentFromType.Calendar,
                                primaryId = item.localId
                            )
                        }
                    }
                }
            }
        }
    }

    inner class RvRecordMoodAdapter : BaseQuickAdapter<RecordMoodEntity, BaseViewHolder>(R.layout.item_record_mood2){

        init {
            // Only a tap on clContent opens the record, through the child-click listener set in
            // setup.
            addChildClickViewIds(R.id.clContent)
        }

        override fun convert(holder: BaseViewHolder, item: RecordMoodEntity) {
            val tvTime = holder.getView<TextView>(R.id.tvTime)
            val tvContent = holder.getView<TextView>(R.id.tvContent)
            val ivEmoji = holder.getView<AppCompatImageView>(R.id.ivEmoji)
            val rvTag = holder.getView<RecyclerView>(R.id.rvTag)

            // A null or empty tag list hides the nested list. Otherwise each bind gives it a new
            // tag adapter.
            if(item.moodTagAssemblyBeans.isNullOrEmpty()){
                rvTag.visibility = View.GONE
            }else{
                rvTag.visibility = View.VISIBLE
                RvTagAdapter().let {
                    it.setList(item.moodTagAssemblyBeans)
                    rvTag.adapter = it
                }
            }

            // When this check is true, only the time is shown. Otherwise an "MM-dd" date is put
            // directly before the time, with no separator between them.
            val isSameDay = g_2.isSameDay(NetTime, DateUtils, item.recordTime)
            if(isSameDay){
                tvTime.text = DateFormatUtil.formatTime(item.recordTime)
            }else{
                tvTime.text = DateUtils.formatDateMillis(item.recordTime, "MM-dd") + DateFormatUtil.formatTime(item.recordTime)
            }

            // An empty or null record text falls back to a fixed string resource.
            tvContent.text = if(item.recordContent.isNullOrEmpty()) getString2(R.string.App_Sleep_Mood_Text4) else item.recordContent
            // The placeholder shows while the icon loads, and the error drawable replaces it if
            // loading fails or the URL is null.
            Glide.with(ivEmoji)
                .load(item.recordMoodIconUrl)
                .apply(RequestOptions()
                    .placeholder(R.drawable.svg_emoji_null)
                    .error(R.drawable.bg_radius30_tran))
                .into(ivEmoji)
        }

    }

    inner class RvTagAdapter : BaseQuickAdapter<Pair<MoodTagEntity, MoodTagEntity>, BaseViewHolder>(R.layout.item_mood_tag2) {
        override fun convert(holder: BaseViewHolder, item: Pair<MoodTagEntity, MoodTagEntity>) {
            val tvTag = holder.getView<TextView>(R.id.tvTag)
            // The tag text comes from the first tag, with the second tag passed to
            // convOutContentToStr.
            tvTag.text = item.first.convOutContentToStr(item.second)
        }
    }

}
