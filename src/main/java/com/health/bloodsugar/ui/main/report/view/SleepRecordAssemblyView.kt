/*
 * Shows a sleep's sound labels in a horizontal list and the recordings of the selected label in a
 * vertical list below them. refreshWithDefaults sets the sleep, its time range and the mode, then
 * starts a load; reload, refreshRecordList and the bus events repeat that work later. Loading runs
 * on the IO dispatcher, and setDataByLabel switches to the main thread to fill the list.
 * Recordings are cached per sleep and label type in recordsBySleepId, so a label shown again is
 * read from the repository only once. Unless faker is set, nothing loads without the record
 * permission and a tip is shown instead.
 */
package com.health.bloodsugar.ui.main.report.view

import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.bloodsugar.databinding.LayoutSleepRecordBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SnoreLabelEntity
import com.health.bloodsugar.event.RecordCollectChangeEvent
import com.health.bloodsugar.event.RecordDeleteEvent
import com.health.bloodsugar.event.ResetFeedbackEvent
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.model.SleepRecordData
import com.health.bloodsugar.ui.adapter.BaseDataAdapter.DataType
import com.health.bloodsugar.ui.main.report.SleepReportDayPartFragment
import com.health.bloodsugar.ui.record.delegate.IRecordData
import com.health.bloodsugar.ui.record.delegate.RecordAdapterSetImpl
import com.health.bloodsugar.ui.sleep.mymusic.delegate.AnimatorSetImpl
import com.health.bloodsugar.ui.sleep.mymusic.delegate.IDownloadAnimatorSet
import com.health.bloodsugar.ui.sleep.snore.SleepConfigRepository
import com.healthapplines.healthsense.bloodsugarhub.R
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ui.basers.click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Recordings of one sleep: the sound labels with their counts, and the recordings of the selected
 * label. source 0 is the report card (three rows, then an expand row, and a link to the recordings
 * page); source 1 is the recordings page (all rows, ordered by [reverse]).
 */
class SleepRecordAssemblyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout is already a child of this view when init
     * runs.
     */
    val binding = LayoutSleepRecordBinding.inflate(LayoutInflater.from(context), this, true)
    val rvAdatper = RvAdapter()
    private val labelAdapter = SnoreLabelAdapter()
    /**
     * The labels from the last load; the one with isSelect decides what reload shows again, and in
     * faker mode each label's count sizes its sample list.
     */
    var labels: List<SnoreLabelEntity> = emptyList()

    /** Loaded recordings by sleep id, then by label type. */
    val recordsBySleepId = mutableMapOf<Long, MutableMap<Int, MutableList<SleepRecordData>>>()
    var sleepId = 0L
    var startTime = 0L
    var endTime = 0L
    var source = 0
    /**
     * When true, the permission check is skipped and generated records replace database reads.
     */
    var faker = false

    /** Newest first when true; null until the recordings page sets it. */
    var reverse: Boolean? = null
    var emptyHeight = 0
    /**
     * Starts true on the recordings page and false on the card; markSoundFilesRead changes it
     * before redrawing.
     */
    private var expanded = false
    private var owner: LifecycleOwner? = null
    /**
     * Guards setupAdapter, which both observeEvents and refreshWithDefaults call, so
     * recordAdapterSet is set up only once.
     */
    private var adapterReady = false

    /**
     * Before observeEvents has stored an owner, the view must sit in an AppCompatActivity, or this
     * cast throws.
     */
    private val scope: LifecycleCoroutineScope
        get() = owner?.lifecycleScope ?: (context as AppCompatActivity).lifecycleScope

    init {
        binding.rvLabel.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvLabel.adapter = labelAdapter
        labelAdapter.setOnItemChildClickListener(ReportItemClickListener(this, 2))
        binding.rvRecord.layoutManager = LinearLayoutManager(context)
        // Keeps the record list out of nested scrolling, so an enclosing scroll view handles the
        // scrolling.
        binding.rvRecord.isNestedScrollingEnabled = false
        binding.rvRecord.adapter = rvAdatper
        binding.tvMore.click(RecordingMoreClickAction(context, this))
        binding.includeEmpty.root.click(EnableRecordClickAction(context, this))
    }

    /** Follows deletions, favourites and sound feedback for as long as owner lives. */
    fun observeEvents(owner: LifecycleOwner) {
        this.owner = owner
        setupAdapter()
        val bus = ApplicationScopeViewModelProvider.globalEvent
        // Events arrive while the owner is at least CREATED. The cache entry is removed first,
        // then the labels and the current label's list are rebuilt on IO, with -1 passed as the
        // type.
        bus.observeEvent<RecordDeleteEvent>(owner, Lifecycle.State.CREATED) {
            val bean = it.sleepRecordPlayBean
            RemoveMapItemAction(this, bean.sleepId, bean.fileEntity.snoreType, it)()
            scope.launch(Dispatchers.IO) {
                LabelObserveTask(this@SleepRecordAssemblyView).run()
                SetDataNextAction(-1, this@SleepRecordAssemblyView, false)()
            }
        }
        bus.observeEvent<RecordCollectChangeEvent>(owner, Lifecycle.State.CREATED) {
            val bean = it.sleepRecordPlayBean
            // The list is redrawn only when RecordCollectAction returns a non-null result.
            if (RecordCollectAction(this, bean.sleepId, bean.fileEntity.snoreType, it)() != null) {
                rvAdatper.notifyDataSetChanged()
            }
        }
        // A feedback reset reloads the current sleep with useCache false, so cached recordings are
        // dropped and the selected label is kept.
        bus.observeEvent<ResetFeedbackEvent>(owner, Lifecycle.State.CREATED) { reload(null, false) }
    }

    private fun setupAdapter() {
        if (adapterReady) return
        adapterReady = true
        // scope and source are read only on this first call. A later refreshWithDefaults with
        // another source does not reach recordAdapterSet.
        rvAdatper.recordAdapterSet.setup(scope, source, object : IRecordData {
            override fun getRecordByUri(uri: Uri): SleepRecordData? =
                recordsBySleepId[sleepId]?.values?.flatten()?.firstOrNull { it.recordPlayBean?.uri == uri }

            override fun getDownloadAnimatorSet(): IDownloadAnimatorSet = rvAdatper

            override val data: List<SleepRecordData>
                get() = rvAdatper.data

            override fun getRecyclerView(): RecyclerView = binding.rvRecord
        })
    }

    fun refreshWithDefaults(source: Int = 0, sleepId: Long, startTime: Long, endTime: Long, isFaker: Boolean = false) {
        this.source = source
        this.sleepId = sleepId
        this.startTime = startTime
        this.endTime = endTime
        faker = isFaker
        // The recordings page always shows every row. The card starts folded on each refresh, even
        // if the user had expanded it before.
        expanded = source != 0
        binding.tvSleepRecord.isVisible = source == 0
        binding.tvMore.isVisible = source == 0 && !isFaker
        setupAdapter()
        // A refresh always drops cached recordings and passes -1 as the label type.
        load(true, -1)
    }

    /** Loads again for sleepId (null keeps the current one); useCache false drops loaded recordings. */
    fun reload(sleepId: Long?, useCache: Boolean) {
        sleepId?.let { this.sleepId = it }
        // Keeps the selected label's type across the reload, or -1 when no label is selected.
        load(!useCache, labels.find { it.isSelect }?.type ?: -1)
    }

    private fun load(clearRecords: Boolean, selectType: Int) {
        // Returns before anything is launched, so the lists keep the permission tip until a later
        // load finds the permission granted.
        if (!faker && !XXPermissions.isGranted(context, Permission.RECORD_AUDIO)) {
            showPermissionTip()
            return
        }
        rvAdatper.showPermissionTip = false
        scope.launch(Dispatchers.IO) {
            SetDataIoLaunch(this@SleepRecordAssemblyView, clearRecords, selectType, false)(this)
        }
    }

    /** Shows the selected label's recordings again, or those of type. */
    fun refreshRecordList(type: Int?) {
        scope.launch(Dispatchers.IO) { SetDataNextAction(type ?: -1, this@SleepRecordAssemblyView, false)() }
    }

    /** Tells callback whether this sleep has recordings not yet uploaded. */
    fun checkAllUpload(callback: (Boolean) -> Unit) {
        scope.launch(Dispatchers.IO) { CheckAllUploadTask(this@SleepRecordAssemblyView, callback).run() }
    }

    /** Loads the labels and hands them to [LoadLabelDataNextAction]; false when none could be loaded. */
    suspend fun loadLabelData(clearRecords: Boolean, selectType: Int, next: (suspend () -> Unit)?): Boolean {
        // Each label is copied, so later changes to these copies, such as selection, leave the
        // loaded objects untouched.
        val list = SleepConfigRepository.loadAiLabel()?.map { it.copy() }
        if (list == null) {
            loadSleepConfigForEmpty()
            return false
        }
        loadLabelList(list, LoadLabelDataNextAction(this, clearRecords, selectType), next)
        return true
    }

    suspend fun loadRecordList(type: Int, markRead: Boolean): MutableList<SleepRecordData> {
        // getOrPut at both levels queries the repository only for a sleep and type not cached yet.
        // Later calls return the same mutable list, which event actions may change in place.
        val list = recordsBySleepId.getOrPut(sleepId) { mutableMapOf() }
            .getOrPut(type) { SleepConfigRepository.getRecordList(sleepId, type) }
        if (markRead) {
            // Only unread files are written back, in one insert. For example, 5 recordings with 2
            // unread give one insert of those 2, and none are written when all are read.
            val unread = list.mapNotNull { it.recordPlayBean?.fileEntity }.filter { !it.isRead }
            if (unread.isNotEmpty()) {
                unread.forEach { it.isRead = true }
                SQLDatabase.getDatabase().sleepSoundDao.insertSleepSoundFile(unread.toTypedArray())
            }
        }
        return list
    }

    suspend fun setDataByLabel(type: Int, markRead: Boolean) {
        val records = if (faker) {
            // Uses the count of the label with this type, or 3 when no label has it. The sample
            // times start at startTime.
            SleepReportDayPartFragment.createFakeRecordList(labels.find { it.type == type }?.count ?: 3, startTime)
                .map { SleepRecordData(DataType.DATA, it) }
        } else {
            // Sorted by start time, oldest first; a missing time counts as 0 and sorts first.
            // reverse true flips the order, while null or false keeps it.
            loadRecordList(type, markRead).sortedBy { it.recordPlayBean?.startTime ?: 0L }
                .let { if (reverse == true) it.reversed() else it }
        }
        // For example, 5 recordings on the card show 3 rows and a footer with isExpand false while
        // folded, or all 5 rows and a footer with isExpand true. With 3 or fewer, or on the page,
        // no footer is added.
        val fold = source == 0 && records.size > FOLD_COUNT
        val shown = when {
            fold && !expanded -> records.take(FOLD_COUNT) + SleepRecordData(DataType.EMPTY, isExpand = false)
            fold -> records + SleepRecordData(DataType.EMPTY, isExpand = true)
            else -> records
        }
        withContext(Dispatchers.Main) {
            binding.includeEmpty.root.isVisible = false
            binding.rvRecord.isVisible = true
            rvAdatper.setList(shown)
            // The empty placeholder appears only on the recordings page. The runnable is queued
            // with post, so it runs after this block rather than inside it.
            binding.llyEmpty.isVisible = source == 1 && records.isEmpty()
            if (binding.llyEmpty.isVisible) binding.llyEmpty.post(ReportLayoutRunnable(this@SleepRecordAssemblyView, 0))
        }
    }

    fun setupLabelList() {
        labelAdapter.setList(labels)
        binding.rvLabel.isVisible = labels.isNotEmpty()
        binding.includeEmpty.root.isVisible = false
    }

    /** No recordings to show; hideMore also drops the link to the recordings page. */
    fun showAllEmpty(hideMore: Boolean) {
        // Clears the recordings and shows the shared empty layout in place of both lists.
        rvAdatper.setList(null)
        binding.rvLabel.isVisible = false
        binding.rvRecord.isVisible = false
        if (hideMore) binding.tvMore.isVisible = false
        binding.includeEmpty.root.isVisible = true
        binding.includeEmpty.tvEmpty.text = getString2(R.string.App_Sleep_Content33)
    }

    private fun showPermissionTip() {
        showAllEmpty(false)
        rvAdatper.showPermissionTip = true
        // Must follow showAllEmpty, which sets its own text on the same view.
        binding.includeEmpty.tvEmpty.text = getString2(R.string.App_Sleep10)
    }

    /**
     * DATA rows are drawn by recordAdapterSet, and the EMPTY row is the expand or fold footer. The
     * download animations are handed to animatorSet.
     */
    inner class RvAdapter : BaseMultiItemQuickAdapter<SleepRecordData, BaseViewHolder>(), IDownloadAnimatorSet {
        val recordAdapterSet = RecordAdapterSetImpl()
        val animatorSet = AnimatorSetImpl()

        /** Set when the record permission was refused and its settings page opened. */
        var permissionDenied = false

        /** A grant may be waiting from the settings page. */
        val grantedPermission: Boolean
            get() = permissionDenied

        /** True while the card asks for the record permission instead of listing recordings. */
        var showPermissionTip = false

        init {
            addItemType(DataType.DATA.itemType, R.layout.item_sleep_record)
            addItemType(DataType.EMPTY.itemType, R.layout.item_sleep_record_bottom)
        }

        override fun convert(holder: BaseViewHolder, item: SleepRecordData) {
            if (holder.itemViewType == DataType.DATA.itemType) {
                item.recordPlayBean?.let { recordAdapterSet.setRecordUi(holder, it) }
            } else {
                // The arrow is turned 180 degrees while expanded. A tap hands the footer item to
                // ExpandRecordAction.
                holder.getView<AppCompatImageView>(R.id.ivExpand).rotation = if (item.isExpand) 180f else 0f
                holder.setText(R.id.tvExpand, getString2(R.string.App_More))
                holder.itemView.click(ExpandRecordAction(this@SleepRecordAssemblyView, item))
            }
        }

        override fun startAnimation(backgroundView: AppCompatImageView, selfId: Int): ObjectAnimator =
            animatorSet.startAnimation(backgroundView, selfId)

        override fun stopAnimation(selfId: Int?) = animatorSet.stopAnimation(selfId)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels every running download animation once the view leaves the window.
        rvAdatper.animatorSet.cancelAll()
    }

    companion object {
        /**
         * Number of rows the folded card shows before the footer.
         */
        private const val FOLD_COUNT = 3

        /** Positional form of the instance call; mask (the defaulted-argument bits) is not needed. */
        fun refreshWithDefaults(
            view: SleepRecordAssemblyView, source: Int, sleepId: Long, startTime: Long, endTime: Long,
            isFaker: Boolean, mask: Int
        ) = view.refreshWithDefaults(source, sleepId, startTime, endTime, isFaker)

        /** Expands or folds the card and marks the label's recordings read. */
        suspend fun markSoundFilesRead(type: Int, view: SleepRecordAssemblyView, expand: Boolean) {
            // expanded is set before the list is built, so the new fold state applies to this
            // redraw.
            view.expanded = expand
            view.setDataByLabel(type, true)
        }
    }
}

/** Shows the recordings of the label at selectIndex. */
internal suspend fun viewIoLaunch(view: SleepRecordAssemblyView, selectIndex: Int) = coroutineScope {
    // coroutineScope returns only after every coroutine started inside it has finished.
    SetLabelsUiIoLaunch(view, selectIndex)(this)
}

internal fun showLabels(view: SleepRecordAssemblyView) = setupLabelListFromNext(view)

internal fun showFakerLabels(view: SleepRecordAssemblyView) = setupLabelListFromNextAgain(view)

internal fun showEmptyLabels(view: SleepRecordAssemblyView) = showEmptyFromNext(view)
