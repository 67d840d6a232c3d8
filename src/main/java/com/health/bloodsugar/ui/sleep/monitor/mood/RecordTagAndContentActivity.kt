/*
 * Shows one mood record from the ViewModel and edits it in place. The screen reacts to the
 * ViewModel's LiveData: loading fills the text, mood, time and tags; tag or icon changes redraw
 * those parts; saving or deleting closes the screen. The tag grid works in two modes. Normally a
 * tap picks a tag; in edit mode taps collect ids in deleteIds until the top delete button removes
 * them. The typed text is copied into the record on every change and once more before saving.
 * Saving then branches on VIP status and on whether an ad has already played.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivityRecordTagAndContent2Binding
import com.health.bloodsugar.dp.table.MoodTagEntity
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.dialog.DateTimeDialog
import com.health.bloodsugar.ui.sleep.monitor.sleeprecord.AddSleepTagBottomDialog
import com.health.bloodsugar.utils.DateFormatUtil
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.click

/**
 * Second step of recording a mood: the picked mood, its time, tags (pick, add, delete) and a text.
 * type 1 starts a new record from the picked mood; type 2 edits the stored record primaryId.
 * Saving is free for VIP; others pass the save tip and an interstitial first.
 */
class RecordTagAndContentActivity : BaseActivity<RecordTagAndContentViewModel>() {

    /**
     * The ordinal is what the intent carries; getOpenFrom maps it back and falls back to Home when
     * the extra is missing.
     */
    enum class AgentFromType(val source: String) {
        Home("Home"), Calendar("Calendar"), WakeUpMood("WakeUpMood"), Push("Push")
    }

    inner class RvTagAdapter : BaseQuickAdapter<MoodTagEntity, BaseViewHolder>(R.layout.item_mood_tag) {
        init {
            addChildClickViewIds(R.id.tvTag)
        }

        override fun convert(holder: BaseViewHolder, item: MoodTagEntity) {
            holder.setText(R.id.tvTag, item.convContentToStr())
            holder.getView<TextView>(R.id.tvTag).isSelected =
                if (editMode) item.localId in deleteIds else item.isSelect
        }
    }

    companion object {
        fun start(
            context: Context,
            type: Int = 1,
            agentFromType: AgentFromType,
            primaryId: Int? = null,
            selectedTag: String? = null,
            recordTime: Long? = null,
            sleepId: Long? = null
        ) {
            context.startActivity(Intent(context, RecordTagAndContentActivity::class.java).apply {
                putExtra("key_from_type", type)
                putExtra("key_from_mood_agent_from_type", agentFromType.ordinal)
                // Null arguments travel as -1, and initView turns -1 back into null for the
                // primary id and the record time.
                putExtra("key_from_primary_id", primaryId ?: -1)
                putExtra("key_from_select_tag", selectedTag)
                putExtra("key_from_record_time", recordTime ?: -1L)
                putExtra("key_from_sleep_id", sleepId ?: -1L)
            })
        }

        /** Opens the mood of a sleep's wake-up. */
        fun startWakeUp(context: Context, type: Int, agentFromType: AgentFromType, primaryId: Int?) =
            start(context, type, agentFromType, primaryId)
    }

    lateinit var mViewBind: ActivityRecordTagAndContent2Binding
    private val tagAdapter = RvTagAdapter()
    private var editMode = false
    /**
     * Nullable because a tag's localId may be null; nulls are filtered out before deletion.
     */
    private val deleteIds = mutableSetOf<Long?>()

    /** 1 at the top of the page, 0 once scrolled past the toolbar. */
    var scrollAlpha = 1f
    private val moodLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RecordResultCallback(this, 1))

    fun getOpenFrom(): AgentFromType =
        AgentFromType.values()[intent.getIntExtra("key_from_mood_agent_from_type", 0)]

    /** Whether tags were picked, for the save events. */
    fun getStyle1(): String = if (viewModel.record?.dbMoodTagBeans.isNullOrEmpty()) "NoTag" else "Tag"

    /** Whether a text was written, for the save events. */
    fun getStyle2(): String = if (mViewBind.contentEditText.text.isNullOrBlank()) "NoText" else "Text"

    override fun createContentView(): View {
        mViewBind = ActivityRecordTagAndContent2Binding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun createObserver() {
        viewModel.ui.dataLoaded.observe(this) {
            // If nothing was loaded, the screen closes instead of showing an empty form.
            val record = viewModel.record ?: return@observe finish()
            mViewBind.contentEditText.setText(record.recordContent)
            refreshMood()
            refreshRecordTime()
            tagAdapter.setList(viewModel.displayTags)
            refreshSelectedTags()
        }
        viewModel.ui.iconChanged.observe(this) { refreshMood() }
        viewModel.ui.tagsChanged.observe(this) {
            tagAdapter.setList(viewModel.displayTags)
            refreshSelectedTags()
        }
        viewModel.ui.dataSaved.observe(this) { finish() }
        viewModel.ui.recordDeleted.observe(this) { finish() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMarginDefault(mViewBind.toolbar)
        val type = intent.getIntExtra("key_from_type", 1)
        // Mode 2 edits a stored record, so only then are both delete buttons shown.
        viewModel.mode = type
        mViewBind.deleteText.isVisible = type == 2
        mViewBind.topDeleteText.isVisible = type == 2
        mViewBind.keyboardLayout.setupKeyboardHelper(this, true)
        mViewBind.tagRecyclerView.layoutManager = GridLayoutManager(this, 3)
        mViewBind.tagRecyclerView.adapter = tagAdapter
        tagAdapter.setOnItemChildClickListener(MoodSelectClickListener(tagAdapter, this, 2))
        val back = onBackPressedDispatcher.addCallback(this) {
            // Back always goes through an interstitial, and BackAdCallback handles what follows.
            AdControl.showInter(this@RecordTagAndContentActivity, "Mood_Back", BackAdCallback(this@RecordTagAndContentActivity))
        }
        mViewBind.closeImage.click(BackClickAction(back))
        mViewBind.emojiImage.click {
            moodLauncher.launch(Intent(this, RecordMoodActivity::class.java).apply {
                // Opens the mood picker with the current mood tag and record time; the result
                // comes back through moodLauncher.
                putExtra("key_from_type", 3)
                putExtra("key_from_select_tag", viewModel.record?.dbMoodIconBean?.tag)
                putExtra("key_from_record_time", viewModel.record?.recordTime ?: System.currentTimeMillis())
            })
        }
        mViewBind.openText.click(OpenTextClickAction(mViewBind))
        mViewBind.timeText.click {
            // The time dialog cannot go past the current moment, and its lower bound comes from
            // DateUtils.
            DateTimeDialog(
                viewModel.record?.recordTime ?: System.currentTimeMillis(),
                type = DateTimeDialog.Type.Time,
                maxDate = System.currentTimeMillis(),
                minDate = DateUtils.getYear2024Start(),
                onSelect = RecordTimeSelectAction(this)
            ).show(supportFragmentManager, "DateTimeDialog")
        }
        mViewBind.addText.click { AddSleepTagBottomDialog(confirmCallback = AddTagAction(this)).show(supportFragmentManager, "AddTag") }
        mViewBind.editText.click { setEditMode(!editMode) }
        mViewBind.deleteText.click { viewModel.deleteRecord() }
        mViewBind.topDeleteText.click {
            if (editMode) {
                viewModel.deleteTags(deleteIds.filterNotNull())
                setEditMode(false)
            } else viewModel.deleteRecord()
        }
        mViewBind.contentEditText.doAfterTextChanged {
            mViewBind.textCountText.text = "${it?.length ?: 0}"
            // The record text is kept in step with every edit, and the character counter follows
            // its length.
            viewModel.record?.recordContent = it?.toString()
        }
        mViewBind.contentEditText.setOnFocusChangeListener { _, focus ->
            if (focus) mViewBind.scrollView.post(ScrollToBottomTask(mViewBind))
        }
        // The fade distance is 100 dp in pixels; at density 3 that is 300 px.
        mViewBind.scrollView.setOnScrollChangeListener(ScrollAlphaListener(this, resources.displayMetrics.density * 100))
        mViewBind.saveText.click { save() }
        viewModel.loadData(
            intent.getIntExtra("key_from_primary_id", -1).takeIf { type == 2 && it != -1 },
            intent.getStringExtra("key_from_select_tag"),
            intent.getLongExtra("key_from_sleep_id", -1L),
            intent.getLongExtra("key_from_record_time", -1L).takeIf { it != -1L }
        )
    }

    private fun save() {
        // The text is copied again right before saving so the latest edit is included.
        viewModel.record?.recordContent = mViewBind.contentEditText.text?.toString()
        when {
            UserControl.isVip() -> viewModel.saveData()
            // Once an ad has already played, the tip dialog is skipped and the ad step runs
            // directly.
            CacheControl.adPlayedFlag -> ShowSaveAdAction(this)()
            else -> VipTipDialog(ShowSaveAdAction(this), RecordMoodAgentReport(this)).show(supportFragmentManager, "VipTip")
        }
    }

    /** In edit mode a tap marks a tag for deletion instead of picking it. */
    private fun setEditMode(edit: Boolean) {
        editMode = edit
        // Marks are cleared both when entering and when leaving edit mode, so an old selection
        // never carries over.
        deleteIds.clear()
        if (edit) tagAdapter.setOnItemChildClickListener { _, _, position ->
            val id = tagAdapter.data[position].localId
            // A second tap on a marked tag unmarks it: remove returns false only for unmarked ids,
            // which are then added.
            if (!deleteIds.remove(id)) deleteIds.add(id)
            tagAdapter.notifyItemChanged(position)
        } else tagAdapter.setOnItemChildClickListener(MoodSelectClickListener(tagAdapter, this, 2))
        // In edit mode the top delete button shows even for a new record, where it deletes the
        // marked tags.
        mViewBind.topDeleteText.isVisible = edit || viewModel.mode == 2
        // Every row is redrawn because the meaning of the selected look changes with the mode.
        tagAdapter.notifyDataSetChanged()
    }

    private fun refreshMood() {
        val record = viewModel.record ?: return
        Glide.with(this).load(record.recordMoodIconUrl).into(mViewBind.emojiImage)
        mViewBind.openText.text = record.convTextContent
    }

    fun refreshRecordTime() {
        val time = viewModel.record?.recordTime ?: return
        // Shows the date in the dotted pattern followed by the formatted time of day.
        mViewBind.timeText.text = DateUtils.formatMillis(time, DateUtils.DOT_DATE_PATTERN) + " " + DateFormatUtil.formatTime(time)
    }

    /** The hint shows while no tag is picked. */
    fun refreshSelectedTags() {
        mViewBind.tipText.isVisible = viewModel.record?.dbMoodTagBeans.isNullOrEmpty()
    }

    fun updateScrollAlpha() {
        // At the top, scrollAlpha 1 makes the toolbar background transparent; once scrolled past
        // the toolbar, scrollAlpha 0 makes it fully opaque.
        mViewBind.toolbarBgImage.alpha = 1 - scrollAlpha
    }
}
