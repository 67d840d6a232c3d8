/*
 * Shows the sleep tags from SleepTagRepository as wrapping chips in a bottom sheet and lets the
 * user toggle, add or go on to delete them. Selection lives in TagAdapter as a list of cid values.
 * loadData swaps in fresh items from a background coroutine, and on the first load in edit mode it
 * seeds the selection from selectedIds. Confirming passes the selected entities to
 * onConfirmCallback and then dismisses, so onDismiss also runs and hands onDismissCallback either
 * the selection or an empty list, depending on the "key_sleep_tag_show_switch" preference.
 */
package com.health.bloodsugar.ui.sleep.monitor.sleeprecord

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.DialogSleepTagBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepNewTagEntity
import com.health.bloodsugar.event.DeleteSleepTag
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.UniqueIdGenerator
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import com.ui.basers.util.DisplayUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * fromEdit picks the analytics event names and the button label, and controls whether the switch
 * row and the don't-remind link are shown. selectedIds is applied only on the first load and only
 * when fromEdit is true.
 */
class SleepTagBottomDialog(
    private val fromEdit: Boolean,
    private val selectedIds: List<Long>?,
    private val onDismissCallback: ((List<SleepNewTagEntity>) -> Unit)?,
    private val onConfirmCallback: ((List<SleepNewTagEntity>) -> Unit)?

) : BaseBottomDialogFragment() {

    companion object {
        /**
         * Insertion index into TagAdapter.selectedIds for a tag created from the add dialog.
         */
        const val DEFAULT_INDEX = 0
    }

    private lateinit var mViewBind: DialogSleepTagBinding
    private lateinit var mAdapter: TagAdapter
    /**
     * Keeps the binding so initContent can reach the views. The inflater and container arguments
     * are not used.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogSleepTagBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        expandOnStart = true
        if (fromEdit) {
            EventReport.trackEvent("ReEdit_BedtimeRecord_Show")
        } else {
            EventReport.trackEvent("Sleep_BedtimeRecord_Show")
        }
        mViewBind.tvDelete.onClick {
            if (fromEdit) {
                EventReport.trackEvent("ReEdit_BedtimeRecord_Delete_Click")
            } else {
                EventReport.trackEvent("Sleep_BedtimeRecord_Delete_Click")
            }
            // The dialog stays open while deleting. Deletions come back through the DeleteSleepTag
            // observer registered below.
            SleepTagDeleteActivity.start(requireContext(), 1, null)
        }
        mViewBind.tvContinue.text =
            getString2(if (fromEdit) R.string.App_Save else R.string.App_Continue)
        mViewBind.tvAdd.onClick {
            if (fromEdit) {
                EventReport.trackEvent("ReEdit_BedtimeRecord_Add_Click")
            } else {
                EventReport.trackEvent("Sleep_BedtimeRecord_Add_Click")
            }
            // The first callback does nothing. The second receives the entered text as it.
            AddSleepTagBottomDialog({

            }, {
                lifecycleScope.launch(Dispatchers.IO) {
                    val current = System.currentTimeMillis()
                    // One generated value serves as both cid and id. updateTime keeps the raw
                    // millis, while date holds the same instant formatted with DATE_PATTERN.
                    val id = UniqueIdGenerator.nextId()
                    val cids = SQLDatabase.getDatabase().sleepNewTagDao.insertOrUpdateTags(
                        arrayOf(SleepNewTagEntity(
                            cid = id,
                            id = id,
                            content = it,
                            fromServer = 0,
                            updateTime = current,
                            date = DateUtils.formatMillis(
                                current,
                                DateUtils.DATE_PATTERN
                            )
                        ))
                    )
                    // Only one entity was passed in, so the first returned cid belongs to the new
                    // tag.
                    val cid = cids[0]
                    // A newly added tag is selected and listed first
                    mAdapter.selectedIds.add(DEFAULT_INDEX, cid)
                    // isFirst is false so the edit-mode seed is not reapplied over the new
                    // selection.
                    loadData(false)
                }
            }).show(parentFragmentManager, "AddSleepTagBottomDialog")
        }

        mViewBind.tvContinue.onClick {
            val style =
                if (mAdapter.getSelectedEntities().isNotEmpty()) "Recorded" else "NotRecorded"
            if (fromEdit) {
                EventReport.trackEventWithParams("ReEdit_BedtimeRecord_Save_Click", "Style" to style)
            } else {
                EventReport.trackEventWithParams("Sleep_BedtimeRecord_Continue_Click", "Style" to style)
            }
            // Counts a use only when editing a record that started with no selection (null) and
            // now has tags. The non-edit flow is counted in onDismiss instead.
            if (fromEdit && selectedIds == null && mAdapter.getSelectedEntities().isNotEmpty()) {
                EventReport.trackSumEvent("Sum_BedtimeRecord_Use")
            }
            onConfirmCallback?.invoke(mAdapter.getSelectedEntities())
            // dismiss triggers onDismiss, so onDismissCallback also fires after onConfirmCallback.
            dismiss()
        }
        mViewBind.tvNoRemindRecord.onClick {
            EventReport.trackEvent("Sleep_BedtimeRecord_DontRemind_Click")
            // The preference is written only while homeTipsReady is true; otherwise the click just
            // dismisses. Once the preference is false, onDismiss passes an empty list.
            if (CacheControl.homeTipsReady) {
                CacheControl.homeTipsReady = false
                MMKVUtils.putBoolean("key_sleep_tag_show_switch", false, true)
            }
            this.dismiss()
        }
        mAdapter = TagAdapter()
        // A row direction with wrapping lays the tags out left to right as chips and moves them to
        // a new line when a row fills.
        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.alignItems = AlignItems.STRETCH
        layoutManager.justifyContent = JustifyContent.FLEX_START

        mViewBind.rvList.adapter = mAdapter
        mViewBind.rvList.layoutManager = layoutManager
        // The row appears only when editing with the preference already turned off (it defaults to
        // true), which lets the user turn it back on.
        mViewBind.rlSwitch.visibility = if (fromEdit && !MMKVUtils.getBoolean("key_sleep_tag_show_switch", true, true)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val isOpen = MMKVUtils.getBoolean("key_sleep_tag_show_switch", true, true)
        mViewBind.switchView.isChecked = isOpen
        // Adds 20dp more bottom padding when the switch row is visible.
        mViewBind.viewScroll.setPaddingRelative(
            0,
            0,
            0,
            if (mViewBind.rlSwitch.visibility == View.VISIBLE) {
                DisplayUtil.dpToPx(150f)
            } else {
                DisplayUtil.dpToPx(130f)
            }
        )
        // The preference is written at once. Because onDismiss reads it later, turning it off here
        // makes the dismiss callback receive an empty list.
        mViewBind.switchView.setOnCheckedChangeListener { _, isChecked ->
            MMKVUtils.putBoolean("key_sleep_tag_show_switch", isChecked, true)
        }
        mViewBind.tvNoRemindRecord.visibility = if (fromEdit) View.GONE else View.VISIBLE
        loadData(true)
        // Drop deleted tags from the selection and reload the list
        val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore
        // The handler runs on Main.immediate and drops every deleted id from the selection. If
        // that left stale ids behind, getSelectedEntities would skip them anyway, because the
        // reloaded items no longer hold those cids.
        eventBusCore.observeEvent(
            this,
            DeleteSleepTag::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate
        ) { event: DeleteSleepTag ->
            event.id.forEach { id ->
                if (mAdapter.selectedIds.contains(id)) {
                    mAdapter.selectedIds.remove(id)
                }
            }
            // Reloads without reseeding, so the trimmed selection is kept.
            loadData(false)
        }
    }

    /**
     * Replaces the whole item list on each call. The repository read runs on IO, and the adapter
     * is changed only on Main.
     */
    private fun loadData(isFirst: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            val items = SleepTagRepository.loadSleepTag(false)
            withContext(Dispatchers.Main) {
                mAdapter.items.clear()
                mAdapter.items.addAll(items)
                // The list is cleared before the seed is added, so the initial ids replace
                // anything already selected rather than being merged with it.
                if (isFirst && selectedIds != null && fromEdit) {
                    mAdapter.selectedIds.clear()
                    mAdapter.selectedIds.addAll(selectedIds)
                }
                mAdapter.notifyDataSetChanged()
            }
        }

    }

    /**
     * items and selectedIds are public mutable lists edited directly by the dialog. selectedIds
     * may hold cids that have no matching item, such as a new tag's cid before the reload
     * finishes.
     */
    class TagAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = arrayListOf<SleepNewTagEntity>()
        val selectedIds = arrayListOf<Long>()

        class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tagText = itemView.findViewById<TextView>(R.id.tv_content)
        }

        /**
         * Output follows the order of selectedIds, not items, and ids with no matching item are
         * skipped. Example: items cids [5,7,9] with selectedIds [9,4,5] returns the entities for 9
         * and then 5.
         */
        fun getSelectedEntities(): ArrayList<SleepNewTagEntity> {
            val selected = arrayListOf<SleepNewTagEntity>()
            selectedIds.forEach { cid ->
                items.find { it.cid == cid }?.let { item ->
                    selected.add(item)
                }
            }
            return selected
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_sleep_tag, parent, false)
            return TagViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as TagViewHolder).tagText.text = items[position].validContent
            // A selected chip gets the c5 background and the rest get c3.
            val drawableId = if (selectedIds.contains(items[position].cid)) {
                R.drawable.bg_radius60_c5
            } else {
                R.drawable.bg_radius60_c3
            }
            holder.tagText.background = Utils.getApp().getDrawable(drawableId)
            // A tap removes the cid if it is already selected, or otherwise appends it to the end
            // of the selection. The full rebind then refreshes every chip's background.
            holder.itemView.onClick {
                if (selectedIds.contains(items[position].cid)) {
                    selectedIds.remove(items[position].cid)
                } else {
                    selectedIds.add(items[position].cid)
                }
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    /**
     * While the preference is on, the non-edit flow counts a use when something is selected, and
     * the selection is passed on. When it is off, the callback gets an empty list whatever was
     * selected.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val isOpen = MMKVUtils.getBoolean("key_sleep_tag_show_switch", true, true)
        if (isOpen) {
            if (!fromEdit) {
                if (mAdapter.getSelectedEntities().isNotEmpty()) {
                    EventReport.trackSumEvent("Sum_BedtimeRecord_Use")
                }
            }
            onDismissCallback?.invoke(mAdapter.getSelectedEntities())
        } else {
            onDismissCallback?.invoke(arrayListOf())
        }
    }

}
