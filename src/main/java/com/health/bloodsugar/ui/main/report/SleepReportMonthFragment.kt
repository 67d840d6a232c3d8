/*
 * Shows one calendar month of sleep. loadMonthData turns any timestamp into the full month's range
 * and hands it to ReportViewModel, whose monthSleep and monthAverage LiveData then fill the
 * calendar, the charts and the max/min/average labels. refreshPermissionState picks, from the view
 * model's data and the RECORD_AUDIO grant, whether the charts or the four overlay cards are shown;
 * it runs on resume, after each month arrives and after each bedtime/wake-up tab change. Global
 * bus events such as sync, account change or new recordings reload the month. A denied permission
 * request is carried across the trip to the settings screen by permissionRequested and is finished
 * in onResume.
 */
package com.health.bloodsugar.ui.main.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.bloodsugar.CTX
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.FragmentSleepReportMonthBinding
import com.health.bloodsugar.databinding.LayoutReportLabelBinding
import com.health.bloodsugar.event.AccountChange
import com.health.bloodsugar.event.DataSyncSuccess
import com.health.bloodsugar.event.DateFormatChangeEvent
import com.health.bloodsugar.event.ReDetectedRecordSuccess
import com.health.bloodsugar.event.ReportAddStatisticsEvent
import com.health.bloodsugar.event.ReportPermissionOpen
import com.health.bloodsugar.event.SoundRecordCompleteEvent
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.record.play.AudioPlayManager
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.main.report.delegate.FirstEmptyImpl
import com.health.bloodsugar.ui.main.report.delegate.ICheckScrollCurrent
import com.health.bloodsugar.ui.main.report.delegate.IEmptyReport
import com.health.bloodsugar.ui.main.report.delegate.IFirstEmpty
import com.health.bloodsugar.ui.main.report.delegate.IReportUiProxy
import com.health.bloodsugar.ui.main.report.viewmodel.ReportViewModel
import com.health.bloodsugar.ui.sleep.monitor.PermissionRecordSettingActivity
import com.health.bloodsugar.ui.sleep.monitor.SleepMonitorActivity
import com.health.bloodsugar.ui.widget.chart.model.AxisInfo
import com.health.bloodsugar.ui.widget.chart.model.ReportCharPoint
import com.health.bloodsugar.ui.widget.chart.model.ReportUiInfo
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ui.basers.onClick
import java.util.Calendar
import kotlinx.coroutines.Dispatchers

/**
 * Month page of the sleep report: the calendar of daily scores and the quality, bedtime, duration
 * and sound charts of one month, with sample data while no sleep is stored.
 */
class SleepReportMonthFragment : BaseFragment<ReportViewModel>(), IFirstEmpty, ICheckScrollCurrent {

    /**
     * Set in createView; every other method uses it, so none of them may run before the view is
     * created.
     */
    lateinit var _binding: FragmentSleepReportMonthBinding
    val firstEmpty = FirstEmptyImpl()
    /**
     * Set only when vipClick's request is denied and the settings screen is opened; onResume reads
     * it once on return.
     */
    var permissionRequested = false

    /** Must be assigned before the month data arrives. */
    lateinit var uiProxy: IReportUiProxy

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentSleepReportMonthBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stops any sound clip still playing once the page leaves the foreground.
        AudioPlayManager.getInstance().stopPlay()
    }

    override fun onResume() {
        super.onResume()
        // Only a return from the settings screen with the permission now granted posts
        // ReportPermissionOpen; this fragment observes that event itself and reloads through
        // setCheckEnabled. The flag is cleared first so the event is posted once.
        if (permissionRequested && XXPermissions.isGranted(context, Permission.RECORD_AUDIO)) {
            permissionRequested = false
            ApplicationScopeViewModelProvider.postEvent(ReportPermissionOpen())
        }
        refreshPermissionState()
    }

    override fun setCheckEnabled(isEnabled: Boolean) {
        // Always jumps back to the current month; isEnabled only decides whether refreshCurrent
        // runs afterwards.
        loadMonthData(System.currentTimeMillis(), isEnabled)
        _binding.monthView.loadMonthReport()
    }

    /** Refreshing is offered while another month than the current one is shown. */
    override fun refreshCurrent() {
        val now = System.currentTimeMillis()
        // A monthStart of 0 means no month has been loaded yet. Example: while an earlier month is
        // shown, now is after monthEnd, so refreshing is offered; for the current month both
        // comparisons are false.
        uiProxy.setRefreshing(viewModel.monthStart != 0L && (now < viewModel.monthStart || now > viewModel.monthEnd))
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadMonthData(System.currentTimeMillis())
        firstEmpty.initUi(this, _binding.includeFirstEmpty, _binding.nsvContent, object : IEmptyReport {
            override val openFrom: SleepMonitorActivity.OpenFrom
                get() = SleepMonitorActivity.OpenFrom.Report
        })
        with(_binding) {
            // All four overlay cards share one background, and a tap on any of them goes to
            // vipClick, which asks for the record permission.
            arrayOf(includeQualityVip, includeSleepTimeVip, includeSleepDurationVip, includeSoundVip).forEach {
                it.vipBackground.setBackgroundResource(R.mipmap.ic_sleep_report_4)
                it.root.onClick { vipClick() }
            }
            tvSleepCheck.isSelected = true
            // Picking a day in the calendar loads the month that contains that day.
            monthView.calendarSelectCallback = { loadMonthData(it, true) }
            ivArrowLeft.onClick {
                // Both arrows work only once a month is loaded; the shifted timestamp goes through
                // loadMonthData, which snaps it to that month's full range.
                if (viewModel.monthStart != 0L) {
                    loadMonthData(DateUtils.shiftDate(viewModel.monthStart, Calendar.MONTH, monthView.first, true))
                }
            }
            ivArrowRight.onClick {
                if (viewModel.monthStart != 0L) {
                    loadMonthData(DateUtils.shiftDate(viewModel.monthStart, Calendar.MONTH, 0L, false))
                }
            }
            // A tap on the tab that is already selected is ignored, so the time chart is not
            // redrawn.
            tvSleepCheck.onClick { if (!tvSleepCheck.isSelected) updateTimeTab(true) }
            tvGetupCheck.onClick { if (!tvGetupCheck.isSelected) updateTimeTab(false) }
            nsvContent.setOnScrollChangeListener(SleepReportScrollListener(this@SleepReportMonthFragment, 1))
        }
        refreshPermissionState()
    }

    override fun createObserver() {
        // The pair's second and third values enable the left and right arrows; the first value is
        // the list of days in the month and is what the calendar, the charts and the target count
        // read.
        viewModel.ui.monthSleep.observe(this) {
            with(_binding) {
                ivArrowLeft.isEnabled = it.second
                ivArrowRight.isEnabled = it.third
                tvSleepCheck.isEnabled = true
                tvGetupCheck.isEnabled = true
                includeFirstEmpty.root.isVisible = viewModel.isWeekEmpty
                // While isWeekEmpty holds, the calendar shows sample data; the first real data
                // after that clears the faker flag and makes the calendar reload its real report.
                if (viewModel.isWeekEmpty) monthView.setFakerData(it.first) else if (monthView.faker) {
                    monthView.faker = false
                    monthView.loadMonthReport()
                }
                firstEmpty.updateMusicPlaceholder()
                refreshPermissionState()
                uiProxy.refresh()
                // With no sleep entries the time tabs are disabled, every label shows dashes, and
                // the target shows zero out of the number of days; the return leaves the charts as
                // they were.
                if (viewModel.sleepEntitys.isEmpty()) {
                    tvSleepCheck.isEnabled = false
                    tvGetupCheck.isEnabled = false
                    setLabels(labelQuality, tvQualityAverage, R.string.App_SleepQulity_Max, R.string.App_SleepQulity_Min, null)
                    setLabels(labelSleepDuration, tvSleepDurationAverage, R.string.App_Sleep_Duration_Max, R.string.App_Sleep_Duration_Min, null)
                    setLabels(labelSound, tvSoundAverage, R.string.App_Sound_Max, R.string.App_Sound_Min, null)
                    setLabels(labelSleepTime, tvSleepTimeAverage, R.string.App_SleepTime_Max, R.string.App_SleepTime_Min, null)
                    tvTargetValue.text = "0/${it.first.size}"
                    return@observe
                }
                val quality = ReportCharPoint.convSleepEntity2ScorePoint(it.first, true)
                // Counts days whose score point is present and not zero, over the days of the
                // month; for example, 12 scored days in a 30-day month give "12/30".
                tvTargetValue.text = "${quality.points.count { p -> !p.isEmpty && p.pointY.toInt() != 0 }}/${it.first.size}"
                chartQuality.showChartData(quality.points, AxisInfo.convAxisInfo(array(R.array.report_sleep_score_y)))
                setLabels(labelQuality, tvQualityAverage, R.string.App_SleepQulity_Max, R.string.App_SleepQulity_Min, quality)
                // Redraws the bedtime or wake-up chart, whichever tab is selected, from the newly
                // loaded entries.
                updateTimeTab(tvSleepCheck.isSelected)
                val duration = ReportCharPoint.convSleepEntity2DurationPoint(it.first, true)
                chartSleepDuration.showChartData(
                    duration.points,
                    AxisInfo.convAxisInfo(array(R.array.report_sleep_duration_time_y), CTX.getContext().resources.getIntArray(R.array.report_sleep_duration_time_y_value))
                )
                setLabels(labelSleepDuration, tvSleepDurationAverage, R.string.App_Sleep_Duration_Max, R.string.App_Sleep_Duration_Min, duration)
            }
        }
        viewModel.ui.monthAverage.observe(this) {
            // Without sleep entries the sound labels keep the dashes set by the monthSleep
            // observer.
            if (viewModel.sleepEntitys.isEmpty()) return@observe
            val sound = ReportCharPoint.convDbEntity2DbPoint(it, true)
            _binding.chartSound.showChartData(sound.points, AxisInfo.convAxisInfo(array(R.array.report_sleep_db_y)))
            setLabels(_binding.labelSound, _binding.tvSoundAverage, R.string.App_Sound_Max, R.string.App_Sound_Min, sound)
        }
        val bus = ApplicationScopeViewModelProvider.globalEvent
        // Only a big VIP change reloads the page, and only while it is resumed.
        bus.observeEvent<VipChangeEvent>(this, Lifecycle.State.RESUMED) { if (it.isBigChange) setCheckEnabled(true) }
        bus.observeEvent<SoundRecordCompleteEvent>(this, Lifecycle.State.CREATED) { setCheckEnabled(true) }
        bus.observeEvent<ReportPermissionOpen>(this, Lifecycle.State.CREATED) { setCheckEnabled(true) }
        bus.observeEvent<ReportAddStatisticsEvent>(this, Lifecycle.State.CREATED) { setCheckEnabled(true) }
        // These events jump back to the current month and, through the default refreshing flag,
        // also update the refresh offer.
        bus.observeEvent<ReDetectedRecordSuccess>(this, Lifecycle.State.CREATED) { loadMonthData(System.currentTimeMillis()) }
        bus.observeEvent<DateFormatChangeEvent>(this, Lifecycle.State.CREATED) { loadMonthData(System.currentTimeMillis()) }
        // Besides loading the current month, a sync makes the calendar reload its own report.
        bus.observeEvent<DataSyncSuccess>(this, Lifecycle.State.CREATED, Dispatchers.Main.immediate) {
            loadMonthData(System.currentTimeMillis())
            _binding.monthView.loadMonthReport()
        }
        bus.observeEvent<AccountChange>(this, Lifecycle.State.CREATED) {
            if (it.isChangeUid) {
                // Only a change of user id triggers a reload, and only after the user info refresh
                // succeeds.
                UserControl.refreshUserInfo(lifecycleScope) { ok -> if (ok) loadMonthData(System.currentTimeMillis()) }
            }
        }
    }

    /** Loads the whole month containing timestamp. */
    fun loadMonthData(timestamp: Long, refreshing: Boolean = true) {
        // Example: a timestamp on day 15 of a 30-day month gives the start of day 1 and the end of
        // day 30; getActualMaximum follows the real length of each month, including leap years, in
        // the device's time zone.
        val c = Calendar.getInstance().apply { timeInMillis = timestamp }
        c.set(Calendar.DAY_OF_MONTH, 1)
        val start = DateUtils.getStartOfDay(c.timeInMillis)
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH))
        val end = DateUtils.getEndOfDay(c.timeInMillis)
        _binding.tvDate.text = DateUtils.formatMillis(start, DateUtils.DOT_MONTH_PATTERN)
        // The title is set at once from the computed start, while the data itself arrives later
        // through the LiveData observers.
        viewModel.loadMonthData(start, end)
        if (refreshing) refreshCurrent()
    }

    /** Sample data shows the charts; then a missing record permission, then no records, hide them. */
    fun refreshPermissionState() {
        // State 2 shows the charts, 1 shows the permission prompt, and 0 shows the no-records
        // text; before the first load, loadedSleepEntitys is null, so the charts stay visible.
        val state = when {
            viewModel.isWeekEmpty -> 2
            !XXPermissions.isGranted(context, Permission.RECORD_AUDIO) -> 1
            viewModel.loadedSleepEntitys != null && viewModel.sleepEntitys.isEmpty() -> 0
            else -> 2
        }
        with(_binding) {
            arrayOf(includeQualityVip, includeSleepTimeVip, includeSleepDurationVip, includeSoundVip).forEach {
                it.root.isVisible = state != 2
                it.tvEmptyReport.isVisible = state == 0
                it.llyAudioPermission.isVisible = state == 1
            }
            // INVISIBLE rather than GONE keeps the charts' space in the layout while the overlay
            // cards are shown.
            chartQuality.visibility = if (state == 2) View.VISIBLE else View.INVISIBLE
            chartSleepDuration.visibility = chartQuality.visibility
            chartSound.visibility = chartQuality.visibility
            // Only the time chart of the selected tab is shown, and it is removed from the layout
            // otherwise.
            charSleepTime.isVisible = state == 2 && tvSleepCheck.isSelected
            charGetupTime.isVisible = state == 2 && !tvSleepCheck.isSelected
        }
    }

    /**
     * Sample data counts as having the permission, so the labels show the sample values.
     */
    private fun isRecordPermissionMissing() =
        !viewModel.isWeekEmpty && !XXPermissions.isGranted(context, Permission.RECORD_AUDIO)

    private fun array(id: Int): Array<String> = CTX.getContext().resources.getStringArray(id)

    private fun setLabels(label: LayoutReportLabelBinding, average: TextView, maxId: Int, minId: Int, info: ReportUiInfo?) {
        // When there is no info or the permission is missing, each label reads its title followed
        // by "-".
        val show = info != null && !isRecordPermissionMissing()
        label.tvStart.text = getString2(maxId) + (if (show) info!!.max else "-")
        label.tvEnd.text = getString2(minId) + (if (show) info!!.min else "-")
        average.text = getString2(R.string.App_Week_Average) + (if (show) info!!.averge else "-")
    }

    fun vipClick() {
        // Does nothing when the permission is already granted; a grant reloads at once, and a
        // denial opens the settings screen, with onResume finishing the flow.
        if (XXPermissions.isGranted(context, Permission.RECORD_AUDIO)) return
        XXPermissions.with(context).permission(Permission.RECORD_AUDIO).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                setCheckEnabled(true)
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                permissionRequested = true
                PermissionRecordSettingActivity.start(requireActivity())
            }
        })
    }

    /** true shows the bedtime chart, false the wake-up chart. */
    fun updateTimeTab(sleepTime: Boolean) {
        with(_binding) {
            tvSleepCheck.isSelected = sleepTime
            tvGetupCheck.isSelected = !sleepTime
            // A timeFormat24h of 0 selects the 12-hour axis labels.
            val labels = array(
                if (CacheControl.timeFormat24h == 0) R.array.report_sleep_time_y_12format
                else R.array.report_sleep_time_y
            )
            val info = ReportCharPoint.convSleepEntity2TimePoint(viewModel.sleepEntitys, sleepTime, true)
            if (viewModel.sleepEntitys.isNotEmpty()) {
                // post queues the drawing on the chart's message queue, so it runs after
                // refreshPermissionState below has set which time chart is visible.
                if (sleepTime) charSleepTime.post {
                    charSleepTime.showChartData(info.points, AxisInfo.convAxisInfo(labels, CTX.getContext().resources.getIntArray(R.array.report_sleep_time_y_value)))
                } else charGetupTime.post(SleepReportChartUpdater(_binding, info, labels, 1))
            }
            // The selected tab decides which time chart refreshPermissionState shows, so it runs
            // again after the tab change.
            refreshPermissionState()
            // The computed info is passed to the labels only when there are entries; otherwise
            // they show dashes.
            setLabels(labelSleepTime, tvSleepTimeAverage, R.string.App_SleepTime_Max, R.string.App_SleepTime_Min, info.takeIf { viewModel.sleepEntitys.isNotEmpty() })
        }
    }
}
