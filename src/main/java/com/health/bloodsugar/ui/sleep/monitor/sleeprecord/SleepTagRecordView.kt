/*
 * Shows the sleep tags stored for one sleep report as a wrapping list and lets the user pick new
 * ones through SleepTagBottomDialog. attach is the single entry point: it stores the report id and
 * night flag, subscribes to DeleteSleepTag and NotifyRefreshSleepTagRecord events when the
 * lifecycle owner changes, then loads tags on the IO dispatcher and fills ListTagAdapter on the
 * main thread. For a non-night report the tags come from the first stored record's comma-separated
 * local ids, while a night report shows up to three tags from SleepTagRepository. A choice made in
 * the dialog is saved as the report's record and attach runs again to redraw.
 */
package com.health.bloodsugar.ui.sleep.monitor.sleeprecord

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.flexbox.FlexboxLayoutManager
import com.health.bloodsugar.databinding.LayoutSleepTagRecordViewBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepNewTagEntity
import com.health.bloodsugar.dp.table.SleepNewTagRecordEntity
import com.health.bloodsugar.event.DeleteSleepTag
import com.health.bloodsugar.event.NotifyRefreshSleepTagRecord
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.ViewBindingDelegate
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.scope
import com.ui.basers.setOnSafeClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Until attach runs, the list has no adapter and neither click target has a listener.
 */
class SleepTagRecordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by ViewBindingDelegate(LayoutSleepTagRecordViewBinding::class.java, this)

    /**
     * Created on the first attach and reused afterwards, so later calls only replace its items.
     */
    private var adapter: ListTagAdapter? = null

    /**
     * Compared by identity, so a repeated attach with the same owner does not add more event
     * observers.
     */
    private var observedOwner: LifecycleOwner? = null
    /**
     * The event callbacks read these fields rather than their captured arguments, so a refresh
     * event reloads whatever report was attached last. A value of -1 makes the empty-view click do
     * nothing.
     */
    private var currentReportId = -1L
    private var currentIsNight = false

    /**
     * Each call overwrites both click listeners and starts a new load in lifecycleOwner's
     * lifecycleScope, so a load still running when that owner is destroyed is cancelled.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun attach(lifecycleOwner: LifecycleOwner, reportId: Long, isNight: Boolean) {
        currentReportId = reportId
        currentIsNight = isNight
        if (observedOwner !== lifecycleOwner) {
            observedOwner = lifecycleOwner
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
                lifecycleOwner, DeleteSleepTag::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate
            ) { _: DeleteSleepTag ->
                attach(lifecycleOwner, currentReportId, currentIsNight)
            }
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
                lifecycleOwner, NotifyRefreshSleepTagRecord::class.java.name, Lifecycle.State.CREATED,
                Dispatchers.Main.immediate
            ) { _: NotifyRefreshSleepTagRecord ->
                attach(lifecycleOwner, currentReportId, currentIsNight)
            }
        }
        binding.apply {
            // The adapter and the flexbox layout manager are set up only on the first call.
            if (adapter == null) {
                adapter = ListTagAdapter()
                rvTags.adapter = adapter
                val flexboxLayoutManager = FlexboxLayoutManager(context)
                flexboxLayoutManager.setFlexWrap(1)
                flexboxLayoutManager.setFlexDirection(0)
                flexboxLayoutManager.setAlignItems(4)
                flexboxLayoutManager.setJustifyContent(0)
                rvTags.layoutManager = flexboxLayoutManager
            }

            lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // records is a var because the night branch replaces it with an empty list; the
                // click handlers below capture it, so saving from a night view always takes the
                // insert path.
                var records = SQLDatabase.getDatabase().sleepNewTagRecordDao.queryRecordByReportId(reportId)
                val selectedTags = ArrayList<SleepNewTagEntity>()
                if (!isNight) {
                    if (!records.isNullOrEmpty()) {
                        try {
                            // Only the first record is read. For tags "12,7" the tags with local
                            // ids 12 and 7 are looked up and the first match of each is kept, in
                            // that order. An id with no match is skipped, and a non-numeric piece
                            // throws, which ends the loop but keeps the tags already found.
                            val entity = records[0]
                            val tags = entity.tags
                            if (!tags.isNullOrEmpty()) {
                                val split = entity.tags.split(",")
                                for (s in split) {
                                    val queryTagByLocalId =
                                        SQLDatabase.getDatabase().sleepNewTagDao.queryTagByLocalId(s.toLong())
                                    if (!queryTagByLocalId.isNullOrEmpty()) {
                                        selectedTags.add(queryTagByLocalId[0])
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    records = ArrayList()
                    // Only the first three repository tags, in the repository's order, are kept,
                    // though the loop still walks the whole list.
                    val loadSleepTag = SleepTagRepository.loadSleepTag(false)
                    for (loadSleepTagItem in loadSleepTag) {
                        if (selectedTags.size < 3) {
                            selectedTags.add(loadSleepTagItem)
                        }
                    }
                    // Because this adds an entry whenever the list is empty, a night view always
                    // reaches the non-empty branch below.
                    if (selectedTags.size == 0) {
                        // placeholder entry shown when no tag is available
                        selectedTags.add(SleepNewTagEntity(id = -1L, cid = -1L, content = "2130772591", iconUrl = "", date = ""))
                    }
                }
                withContext(Dispatchers.Main) {
                    // With no tags the empty view replaces both the list and the more button.
                    if (selectedTags.isEmpty()) {
                        rlEmptyView.visibility = View.VISIBLE
                        tvMore.visibility = View.GONE
                        rvTags.visibility = View.GONE
                    } else {
                        rlEmptyView.visibility = View.GONE
                        tvMore.visibility = View.VISIBLE
                        rvTags.visibility = View.VISIBLE
                        // The adapter's list is refilled in place and then fully redrawn.
                        adapter?.apply {
                            items.clear()
                            items.addAll(selectedTags)
                        }
                        adapter?.notifyDataSetChanged()
                    }

                    // Both listeners are set on every load and replace the previous ones, so each
                    // closes over this load's records and selectedTags.
                    rlEmptyView.setOnSafeClickListener {
                        if (reportId != -1L) {
                            // The dialog needs a FragmentManager, so the click does nothing unless
                            // the top activity is an AppCompatActivity.
                            if (CtxActivityManger.getTopActivity() != null && CtxActivityManger.getTopActivity() is AppCompatActivity) {
                                val dialogFragment =
                                    SleepTagBottomDialog(true, null, null) {
                                        // An empty selection from this dialog saves nothing.
                                        if (it.isNotEmpty()) {
                                            scope.launch {
                                                // The chosen ids are joined with commas and the
                                                // trailing comma is removed, so ids 3 and 5 give
                                                // "3,5". The string is built from id, while the
                                                // preselection and change check elsewhere use cid.
                                                val stringBuilder = StringBuilder()
                                                if (it.isNotEmpty()) {
                                                    it.forEach { entity ->
                                                        stringBuilder.append(entity.id)
                                                        stringBuilder.append(",")
                                                    }
                                                    stringBuilder.deleteCharAt(stringBuilder.length - 1)
                                                }
                                                // With no stored record a new one is inserted;
                                                // otherwise the first record gets the new tags and a
                                                // fresh updateTime.
                                                if (records.isNullOrEmpty()) {
                                                    insertTagRecord(stringBuilder.toString(), reportId)
                                                } else {
                                                    records[0].tags = stringBuilder.toString()
                                                    records[0].updateTime = System.currentTimeMillis()
                                                    SQLDatabase.getDatabase().sleepNewTagRecordDao
                                                        .updateEntity(records[0])
                                                }
                                                // Reloads on the main thread so the saved tags are
                                                // read back and shown.
                                                withContext(Dispatchers.Main) {
                                                    attach(lifecycleOwner, reportId, isNight)
                                                }
                                            }
                                        }
                                    }
                                dialogFragment.show(
                                    (CtxActivityManger.getTopActivity() as AppCompatActivity).supportFragmentManager,
                                    "SleepTagBottomDialog"
                                )
                            }
                        }
                    }

                    tvMore.setOnSafeClickListener {
                        if (CtxActivityManger.getTopActivity() != null && CtxActivityManger.getTopActivity() is AppCompatActivity) {
                            // The dialog opens with the shown tags preselected by their cid
                            // values.
                            val checkedIds = ArrayList<Long>()
                            selectedTags.forEach {
                                checkedIds.add(it.cid)
                            }
                            // The chosen list counts as unchanged when it has the same size as the
                            // shown list and each of its cid values is among the shown ones. With
                            // shown cids {4, 9}, a pick of {9, 4} saves nothing, while a pick of
                            // {4} is saved.
                            val dialogFragment =
                                SleepTagBottomDialog(true, checkedIds, null) {
                                    // only save when the chosen tags differ from the shown ones
                                    if (!((it.size == selectedTags.size) && (it.all { item ->
                                            selectedTags.any { check ->
                                                check.cid == item.cid
                                            }
                                        }))
                                    ) {
                                        scope.launch {
                                            val stringBuilder = StringBuilder()
                                            // An empty pick reaches this point when tags were
                                            // shown, because the sizes differ. The join is then
                                            // skipped and an empty string is stored.
                                            if (it.isNotEmpty()) {
                                                it.forEach { entity ->
                                                    stringBuilder.append(entity.id)
                                                    stringBuilder.append(",")
                                                }
                                                stringBuilder.deleteCharAt(stringBuilder.length - 1)
                                            }
                                            // With no record a new one is inserted; otherwise only
                                            // the tags string of the first record is rewritten
                                            // here and updateTime keeps its old value.
                                            if (records.isNullOrEmpty()) {
                                                insertTagRecord(stringBuilder.toString(), reportId)
                                            } else {
                                                records[0].tags = stringBuilder.toString()
                                                SQLDatabase.getDatabase().sleepNewTagRecordDao.updateEntity(records[0])
                                            }
                                            // As on the empty-view path, the view reloads so that
                                            // the stored tags are shown.
                                            withContext(Dispatchers.Main) {
                                                attach(lifecycleOwner, reportId, isNight)
                                            }
                                        }
                                    }
                                }
                            dialogFragment.show(
                                (CtxActivityManger.getTopActivity() as AppCompatActivity).supportFragmentManager,
                                "SleepTagBottomDialog"
                            )
                        }
                    }
                }
            }


        }
    }

    /**
     * SleepTagRecordView changes items directly and then calls notifyDataSetChanged, so the
     * adapter does no diffing of its own.
     */
    private class ListTagAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items: ArrayList<SleepNewTagEntity> = ArrayList()

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only ever creates TagViewHolder, so this cast always succeeds.
            holder as TagViewHolder
            holder.itemView.apply {
                // Each row shows the tag's validContent.
                holder.contentView.setText(items[position].validContent)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return TagViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_dialog_sleep_tag2, parent, false
                )
            )
        }

        /**
         * The tv_content label is looked up once per holder, so binding only has to set its text.
         */
        class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val contentView = itemView.findViewById<TextView>(R.id.tv_content)
        }
    }

    /** Stores [tags] as a new record of [reportId], stamped with the current time and its date. */
    private suspend fun insertTagRecord(tags: String, reportId: Long) {
        // One timestamp feeds both the stored millis and the formatted date, so the two always
        // agree.
        val currentTimeMillis = System.currentTimeMillis()
        SQLDatabase.getDatabase().sleepNewTagRecordDao.insertOrUpdateTags(
            arrayOf(SleepNewTagRecordEntity(
                tags, reportId, currentTimeMillis, DateUtils.formatMillis(currentTimeMillis, DateUtils.DATE_PATTERN)
            ))
        )
    }
}
