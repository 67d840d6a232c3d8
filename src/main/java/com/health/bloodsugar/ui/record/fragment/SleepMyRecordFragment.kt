/*
 * Shows the user's sleep recordings, either all of them or only favorites, chosen by the pageType
 * argument. View-model LiveData switches the screen between a no-permission panel, an empty page
 * and the record list, and also builds a row of labels whose selection reloads the list for one
 * type. App-wide flow-bus events for permission, deletion, favoriting, feedback reset and VIP
 * changes either reload data or patch a row in place. RvAdapter renders recording rows and summary
 * rows, handing playback UI to RecordAdapterSetImpl and download-icon animation to
 * AnimatorSetImpl. Every view access goes through mViewBind, which only createView assigns.
 */
package com.health.bloodsugar.ui.record.fragment

import android.animation.ObjectAnimator
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.databinding.FragmentSleepMyRecordBinding
import com.health.bloodsugar.event.RecordCollectChangeEvent
import com.health.bloodsugar.event.RecordDeleteEvent
import com.health.bloodsugar.event.ReportPermissionOpen
import com.health.bloodsugar.event.ResetFeedbackEvent
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.ext.getColor
import com.health.bloodsugar.model.MyRecordSizeBean
import com.health.bloodsugar.model.SleepRecordData
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.record.play.AudioPlayManager
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.main.report.view.SnoreLabelAdapter
import com.health.bloodsugar.ui.record.delegate.IRecordAdapterSet
import com.health.bloodsugar.ui.record.delegate.IRecordData
import com.health.bloodsugar.ui.record.delegate.RecordAdapterSetImpl
import com.health.bloodsugar.ui.record.viewmodel.SleepMyRecordViewModel
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.monitor.PermissionRecordSettingActivity
import com.health.bloodsugar.ui.sleep.mymusic.delegate.AnimatorSetImpl
import com.health.bloodsugar.ui.sleep.mymusic.delegate.IDownloadAnimatorSet
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ui.basers.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SleepMyRecordFragment : BaseFragment<SleepMyRecordViewModel>() {

    /**
     * Last seen RECORD_AUDIO grant state. onResume compares it with the current state, so
     * ReportPermissionOpen is posted only when the grant actually changed, for example after
     * returning from system settings.
     */
    private var recordPermissionGranted = false
    //1:收藏
    private val pageType by lazy { arguments?.getInt(KEY_PAGE_SIZE) ?: 0 }
    private val rvAdatper by lazy { RvAdapter() }
    /**
     * Only createView assigns this, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBind: FragmentSleepMyRecordBinding
    override fun createObserver() {
        // While the no-permission panel is visible, the empty page, the list and the VIP bar are
        // hidden so only one state view shows. When permission is granted, nothing is shown here
        // and the other observers decide what appears.
        viewModel.ui.permissionGranted.observe(this) { isGranted ->
            mViewBind.noPermission.root.isVisible = !isGranted
            if (mViewBind.noPermission.root.isVisible) {
                mViewBind.emptyPage.root.isVisible = false
                mViewBind.rvRecord.isVisible = false
                updateVipVisibility(false)
            }
        }

        // When the empty page shows, the list and the VIP bar are hidden, just as in the
        // permission case.
        viewModel.ui.emptyState.observe(this) { showTopHint ->
            mViewBind.emptyPage.root.isVisible = showTopHint!!
            if (mViewBind.emptyPage.root.isVisible) {
                mViewBind.rvRecord.isVisible = false
                updateVipVisibility(false)
            }
        }
        //数据
        viewModel.ui.recordList.observe(this) { list ->
            mViewBind.rvRecord?.isVisible = true
            // Passing true lets the favorites page show the VIP bar, but only for users who are
            // not VIP.
            updateVipVisibility(true)
            rvAdatper.setList(list)
        }
        // Each signal creates a fresh SnoreLabelAdapter from a copy of the list. The label objects
        // themselves are shared, so changing isSelect on viewModel.labels also changes what this
        // adapter draws.
        viewModel.ui.refreshSignal.observe(this) {
            mViewBind.rvLabel?.apply {
                val adapter = SnoreLabelAdapter()
                adapter.setDiffNewData(viewModel.labels.toMutableList(), null)
                adapter.setOnItemClickListener { _, _, i ->
                    if (!viewModel.labels[i].isSelect) {//不重复点击
                        // Exactly the tapped index ends up selected and is also marked read. For
                        // example, tapping index 2 of 4 labels leaves only labels[2].isSelect
                        // true.
                        viewModel.labels.forEachIndexed { index, labelEntity ->
                            labelEntity.isSelect = (i == index)
                            if (labelEntity.isSelect) {
                                labelEntity.isRead = true
                            }
                        }
                        adapter.notifyDataSetChanged()
                        // Filtering by the tapped label's type runs on the IO dispatcher, off the
                        // main thread.
                        lifecycleScope.launch(Dispatchers.IO) {
                            viewModel.setDataByLabel(viewModel.labels[i].type)
                        }
                    }
                }
                mViewBind.rvLabel.adapter = adapter
            }
        }
        ApplicationScopeViewModelProvider.flowBus().observeEvent<ReportPermissionOpen>(
            this,
            ReportPermissionOpen::class.java.name,
            Lifecycle.State.CREATED, Dispatchers.Main.immediate
        ) {
            // A change in permission state reloads with type -1, which is the same call used for
            // the unfiltered first load.
            viewModel.loadMyRecord(pageType, -1)
        }
        ApplicationScopeViewModelProvider.flowBus().observeEvent<RecordDeleteEvent>(
            this,
            RecordDeleteEvent::class.java.name,
            Lifecycle.State.CREATED, Dispatchers.Main.immediate
        ) {
            // If the deleted record belongs to the selected label's type, the list for that type
            // is reloaded. Otherwise only the label data is refreshed on IO, using -1 when no
            // label is selected.
            val recordType = it.sleepRecordPlayBean.fileEntity.snoreType
            val select = viewModel.labels.find { it.isSelect }
            if (select != null && recordType == select.type) {
                viewModel.loadMyRecord(pageType, recordType)
            } else {
                lifecycleScope.launch(Dispatchers.IO) {
                    val selectType = viewModel.labels.find { it.isSelect }?.type?:-1
                    viewModel.loadLabelData(selectType)
                }
            }
        }
        ApplicationScopeViewModelProvider.flowBus().observeEvent<ResetFeedbackEvent>(
            this,
            ResetFeedbackEvent::class.java.name,
            Lifecycle.State.CREATED, Dispatchers.Main.immediate
        ) {
            // The playing position is cleared before reloading so that no new row keeps a stale
            // playing state.
            rvAdatper.recordAdapterSet.playingPosition = -1
            val type = viewModel.labels.find { it.isSelect }?.type ?: -1
            viewModel.loadMyRecord(pageType, type)

        }
        // Only the favorites page shows a VIP bar, so only that page subscribes to VIP changes.
        if (pageType == 1) {
            ApplicationScopeViewModelProvider.flowBus().observeEvent<VipChangeEvent>(
                this,
                VipChangeEvent::class.java.name,
                Lifecycle.State.CREATED, Dispatchers.Main.immediate
            ) {
                CustomApp.flavorCommon.initSettings()
                mViewBind.clVip?.isVisible = !it.isVip
            }
        }
        ApplicationScopeViewModelProvider.flowBus().observeEvent<RecordCollectChangeEvent>(
            this,
            RecordCollectChangeEvent::class.java.name,
            Lifecycle.State.CREATED, Dispatchers.Main.immediate
        ) {
            // On the all-recordings page, the isCollect flag of the row with the same file id is
            // patched in place, and only when the record's type matches the selected label. The
            // favorites page reloads for that type, since favoriting or unfavoriting changes which
            // rows belong there.
            val recordType = it.sleepRecordPlayBean.fileEntity.snoreType
            //收藏相关会刷新
            if (pageType != 1) {
                val select = viewModel.labels.find { it.isSelect }
                if (select != null && recordType == select.type) {
                    val sleepRecord = it.sleepRecordPlayBean
                    val id = sleepRecord.fileEntity.id
                    val firstOrNull = rvAdatper.data.firstOrNull { it.recordPlayBean?.fileEntity?.id == id }
                    firstOrNull?.recordPlayBean?.fileEntity?.isCollect = sleepRecord.fileEntity.isCollect
                }
            } else {
                viewModel.loadMyRecord(pageType, recordType)
            }
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = FragmentSleepMyRecordBinding.inflate(inflater, container, false)
        return mViewBind.root
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels any download-icon animations the adapter started, once the fragment is
        // destroyed.
        rvAdatper.animatorSet.cancelAll()
    }

    override fun onPause() {
        super.onPause()
        // Stops playback whenever the fragment leaves the foreground.
        AudioPlayManager.getInstance().stopPlay()
    }

    override fun onResume() {
        super.onResume()
        if (pageType == 1) {
            EventReport.logEvent("MyRecordings_Favorites_Show")
        } else {
            EventReport.logEvent("MyRecordings_All_Show")
        }
        (XXPermissions.isGranted(requireContext(), Permission.RECORD_AUDIO)).let {
            if (recordPermissionGranted != it) {
                recordPermissionGranted = it
                ApplicationScopeViewModelProvider.flowBus().postEvent(ReportPermissionOpen(), ReportPermissionOpen::class.java.name)
            }

        }

    }

    /**
     * Turns a summary row's time in milliseconds into a dotted date string for its header.
     */
    private fun MyRecordSizeBean.format(): String {
        return DateUtils.formatMillis(time, DateUtils.DOT_DATE_PATTERN)
    }

    inner class RvAdapter : BaseMultiItemQuickAdapter<SleepRecordData, BaseViewHolder>(null), IRecordAdapterSet,
        IDownloadAnimatorSet {
        /**
         * recordAdapterSet draws recording rows and tracks playingPosition. animatorSet runs the
         * download-icon animations that this adapter delegates to it.
         */
        val recordAdapterSet = RecordAdapterSetImpl()
        val animatorSet = AnimatorSetImpl()

        init {
            // Item type 500 marks recording rows and 540 marks recording-count summary rows. Each
            // SleepRecordData must report one of these values to be bound in convert.
            addItemType(500, R.layout.item_sleep_record)
            addItemType(540, R.layout.item_sleep_my_record_record_size)
            // The IRecordData bridge hands the helper the record RecyclerView, the adapter's live
            // data list and the adapter itself as the animation set. Lookup by Uri always returns
            // null here.
            recordAdapterSet.setup(lifecycleScope, 99, object : IRecordData {
                override fun getRecyclerView(): RecyclerView = mViewBind.rvRecord
                override fun getRecordByUri(uri: Uri): SleepRecordData? {
                    return null
                }
                override fun getDownloadAnimatorSet(): IDownloadAnimatorSet = this@RvAdapter
                override val data: MutableList<SleepRecordData>
                    get() = this@RvAdapter.data
            })
        }

        override fun convert(holder: BaseViewHolder, item: SleepRecordData) {
            when (holder.itemViewType) {
                500 -> {
                    //录音数据
                    item.recordPlayBean?.let {
                        recordAdapterSet.setRecordUi(holder, it)
                        // The last recording in a group gets a bottom-rounded background while the
                        // others get a flat t7 color, so each group reads as one card.
                        if (it.isLast) {
                            holder.setBackgroundResource(R.id.clContent, R.drawable.bg_bottom_radius12_t7)
                        } else {
                            holder.setBackgroundColor(R.id.clContent, getColor(R.color.t7))
                        }
                    }
                }

                540 -> {
                    //录音总数统计布局
                    item.myRecordSizeBean?.let {
                        holder.setText(R.id.tvTime, it.format())
                        // The record count is passed as text into the App_Recordings format
                        // string.
                        holder.setText(R.id.tvSize, getString(R.string.App_Recordings, it.recordSize.toString()))
                    }
                }
            }
        }

        /**
         * Animation calls from the record helper are forwarded straight to animatorSet.
         */
        override fun startAnimation(ivAnimation: AppCompatImageView, animType: Int): ObjectAnimator {
            return animatorSet.startAnimation(ivAnimation, animType)
        }

        override fun stopAnimation(drawable: Int?) {
            animatorSet.stopAnimation(drawable)
        }

    }

    /**
     * initSettings runs on every call, even on the all-recordings page, before the early return.
     * The bar shows only when isShow is true, pageType is 1 and the user is not VIP.
     */
    private fun updateVipVisibility(isShow: Boolean) {
        CustomApp.flavorCommon.initSettings()
        if (pageType != 1) return
        if (isShow) {
            mViewBind.clVip?.isVisible = !UserControl.isVip()
        } else {
            mViewBind.clVip?.isVisible = false
        }
    }

    override fun initView(bundle: Bundle?) {
        // Setting the baseline here means the first onResume posts nothing unless the grant
        // changed after this point.
        recordPermissionGranted = (XXPermissions.isGranted(requireContext(), Permission.RECORD_AUDIO))
        mViewBind.rvRecord.adapter = rvAdatper
        if (pageType == 1) {
            CustomApp.flavorCommon.initSettings()
            mViewBind.clVip.isVisible = !UserControl.isVip()
            mViewBind.llyVip.onClick {
                EventReport.logEvent("MyRecordings_NonSubscription_Subscribe_Click")
                CustomApp.flavorCommon.openSleepPage(requireActivity(), OpenFrom.RecordingFavorites)
            }
        }
        // The button asks for RECORD_AUDIO. A grant reloads all records with type -1, and a denial
        // opens PermissionRecordSettingActivity.
        mViewBind.noPermission.tvAudioOpen.onClick {
            XXPermissions.with(requireContext())
                .permission(Permission.RECORD_AUDIO)
                .request(object : OnPermissionCallback {

                    override fun onGranted(
                        permissions: MutableList<String>?,
                        allGranted: Boolean
                    ) {
                        (viewModel).loadMyRecord(pageType, -1)
                    }

                    override fun onDenied(
                        permissions: MutableList<String>?,
                        doNotAskAgain: Boolean
                    ) {
                        super.onDenied(permissions, doNotAskAgain)
                        PermissionRecordSettingActivity.start(requireContext())
                    }

                })
        }

        (viewModel).loadMyRecord(pageType, -1)
    }

    companion object {
        private const val KEY_PAGE_SIZE = "key_page_size"

        /**
         * Storing pageType in the arguments Bundle means the value is restored with the fragment
         * when it is recreated.
         */
        fun newInstance(pageType: Int) = SleepMyRecordFragment().apply {
            arguments = Bundle().apply { putInt(KEY_PAGE_SIZE, pageType) }
        }
    }
}
