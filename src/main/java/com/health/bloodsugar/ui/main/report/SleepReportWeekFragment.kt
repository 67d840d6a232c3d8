/*
 * Shows a weekly sleep report: a date header, a week calendar strip, and charts for sleep quality,
 * bed or wake time, sleep duration and sound level, each with max, min and weekly average labels.
 * Arrow taps, calendar taps and app-wide bus events all lead into loadWeekData, which hands a week
 * range to ReportViewModel. The view model's weekSleep and weekAverage LiveData then push results
 * back into the observers that bind charts and labels. refreshPermissionState and showEmptyState
 * use the view model's empty flags and the audio-record permission to choose between charts and
 * placeholder cards. When the view model reports isWeekEmpty, a random placeholder week is drawn
 * under a first-use overlay.
 */
package com.health.bloodsugar.ui.main.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CTX
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.FragmentSleepReportWeekBinding
import com.health.bloodsugar.event.AccountChange
import com.health.bloodsugar.event.DataSyncSuccess
import com.health.bloodsugar.event.DateFormatChangeEvent
import com.health.bloodsugar.event.ReDetectedRecordSuccess
import com.health.bloodsugar.event.RefreshHomeSleepGuide
import com.health.bloodsugar.event.ReportAddStatisticsEvent
import com.health.bloodsugar.event.ReportPermissionOpen
import com.health.bloodsugar.event.SoundRecordCompleteEvent
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.record.SleepRecordManager
import com.health.bloodsugar.record.play.AudioPlayManager
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.main.report.delegate.FirstEmptyImpl
import com.health.bloodsugar.ui.main.report.delegate.ICheckScrollCurrent
import com.health.bloodsugar.ui.main.report.delegate.IEmptyReport
import com.health.bloodsugar.ui.main.report.delegate.IFirstEmpty
import com.health.bloodsugar.ui.main.report.delegate.IReportUiProxy
import com.health.bloodsugar.ui.main.report.viewmodel.ReportViewModel
import com.health.bloodsugar.ui.permission.PermissionReportHelper
import com.health.bloodsugar.ui.sleep.monitor.PermissionRecordSettingActivity
import com.health.bloodsugar.ui.sleep.monitor.SleepMonitorActivity
import com.health.bloodsugar.ui.widget.chart.model.AxisInfo
import com.health.bloodsugar.ui.widget.chart.model.ReportCharPoint
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ui.basers.onClick
import java.util.Calendar
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers

/**
 * Fragment for one week of the report, driven by a ReportViewModel. It implements IFirstEmpty and
 * ICheckScrollCurrent so outer report code can call setCheckEnabled and refreshCurrent.
 */
class SleepReportWeekFragment : BaseFragment<ReportViewModel>(), IFirstEmpty, ICheckScrollCurrent {

    /**
     * Assigned in createView; every other method reads it, so none of them may run before the view
     * is created.
     */
    lateinit var _binding: FragmentSleepReportWeekBinding

    /**
     * Delegate that owns the first-use overlay (includeFirstEmpty) and its music placeholder.
     * initUi wires it up, and the weekSleep observer toggles it.
     */
    val firstEmpty = FirstEmptyImpl()



    /**
     * Set to true after the user denies the audio permission from a placeholder card. onResume
     * then checks whether the permission was granted later in system settings.
     */
    var permissionRequested = false

    /**
     * This class only reads this proxy and never assigns it. refreshCurrent and the weekSleep
     * observer throw UninitializedPropertyAccessException if it is read before being set.
     */
    lateinit var iReportUIProxy: IReportUiProxy

    override fun createView(
        inflater: LayoutInflater, withAttach: ViewGroup?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = FragmentSleepReportWeekBinding.inflate(inflater, withAttach, false)
        return _binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stops any audio playback when the fragment leaves the foreground, so sound does not keep
        // playing behind another screen.
        AudioPlayManager.getInstance().stopPlay()
    }

    override fun onResume() {
        super.onResume()
        with(_binding) {
            // Only after a denial sent the user to settings: if the permission is now granted,
            // post ReportPermissionOpen. This fragment's own observer turns that event into
            // setCheckEnabled(true), which reloads the week. The flag is not cleared, so each
            // later resume with the permission granted posts the event again.
            if (permissionRequested && XXPermissions.isGranted(context, Permission.RECORD_AUDIO)) {
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                    .postEvent(ReportPermissionOpen(), ReportPermissionOpen::class.java.name)
            }
            // Runs on every resume because the permission may have changed while the fragment was
            // paused.
            refreshPermissionState()
        }
    }

    override fun setCheckEnabled(enabled: Boolean) {
        // Get current week timestamps and format the date range
        val current = System.currentTimeMillis()
        // getWeekTimestamps returns the day timestamps of the week containing the given time; the
        // first and last entries bound the range shown in the header.
        val dates = DateUtils.getWeekTimestamps(current)
        val start = dates.first()
        val end = dates.last()
        showDateRange(start, end)
        // Loads the current week without scrolling the calendar strip, then asks weekView to query
        // its own week report using this fragment as the scope owner.
        loadWeekData(System.currentTimeMillis(), enabled, false)
        _binding.weekView.queryWeekReport(this)

    }

    /**
     * Tells the report proxy whether to show its refreshing state. The value is true only when a
     * week has been loaded (both bounds non-zero) and the current time falls before weekStart or
     * after weekEnd. Viewing last week gives true; viewing this week, or before any load, gives
     * false.
     */
    override fun refreshCurrent() {
        var currentValid = false
        if (viewModel.weekStart != 0L && viewModel.weekEnd != 0L) {
            val current = System.currentTimeMillis()
            if (current < viewModel.weekStart || current > viewModel.weekEnd) {
                currentValid = true
            }
        }
        iReportUIProxy.setRefreshing(currentValid)
    }

    override fun initView(bundle: Bundle?) {
        // load initial data
        loadWeekData(System.currentTimeMillis())
        firstEmpty.initUi(this, _binding.includeFirstEmpty, _binding.nsvContent, object : IEmptyReport {
            // Tells the first-use overlay that monitoring started from it counts as opened from
            // the report.
            override val openFrom: SleepMonitorActivity.OpenFrom get() {
                return SleepMonitorActivity.OpenFrom.Report
            }
        } )
        
        // All four placeholder cards (quality, sleep time, duration, sound) share the same
        // background image.
        with(_binding) {
            with(includeQualityVip) {
                vipBackground.setBackgroundResource(R.mipmap.ic_sleep_report_4)
            }
            with(includeSleepTimeVip) {
                vipBackground.setBackgroundResource(R.mipmap.ic_sleep_report_4)
            }
            with(includeSleepDurationVip) {
                vipBackground.setBackgroundResource(R.mipmap.ic_sleep_report_4)
            }
            with(includeSoundVip) {
                vipBackground.setBackgroundResource(R.mipmap.ic_sleep_report_4)
            }
        }
        // Show the empty or permission placeholders
        refreshPermissionState()

        // Tapping any of the four placeholder cards goes to vipClick, which asks for the audio
        // permission if it is missing.
        with(_binding) {
            with(includeQualityVip) {
                root.onClick {
                    vipClick()
                }
            }
            with(includeSleepTimeVip) {
                root.onClick {
                    vipClick()
                }
            }
            with(includeSleepDurationVip) {
                root.onClick {
                    vipClick()
                }
            }
            with(includeSoundVip) {
                root.onClick {
                    vipClick()
                }
            }
        }

        // Default select time To Sleep tab
        _binding.tvSleepCheck.setSelected(true)

        // Setup CalendarView listener
        _binding.weekView.calendarSelectCallback = {
            loadWeekData(it, true, false)
        }
        // Moves from the loaded week's start by one WEEK_OF_YEAR step, using the week view's
        // `first` value and the true flag. It is skipped while weekStart is still 0, meaning
        // nothing has loaded yet.
        _binding.ivArrowLeft.onClick {
            val current = viewModel.weekStart
            if (current != 0L) {
                val calendar = _binding.weekView.first
                val shiftedDate = DateUtils.shiftDate(current, Calendar.WEEK_OF_YEAR, calendar, true)
                loadWeekData(shiftedDate)
            }
        }
        // Mirror of the left arrow: moves from weekEnd with 0L and the false flag. It is also
        // skipped until a week has loaded.
        _binding.ivArrowRight.onClick {
            val d = viewModel.weekEnd
            if (d != 0L) {
                loadWeekData(
                    DateUtils.shiftDate(
                        d, Calendar.WEEK_OF_YEAR, 0L, false
                    )
                )
            }
        }

        // Tab taps only act when the tab is not already selected, which avoids rebinding the time
        // chart for no change.
        _binding.tvSleepCheck.onClick {
            if (!_binding.tvSleepCheck.isSelected) {
                updateTimeTab(true)
            }
        }

        _binding.tvGetupCheck.onClick {
            if (!_binding.tvGetupCheck.isSelected) {
                updateTimeTab(false)
            }
        }

        // Every scroll of the content re-evaluates the refreshing state through refreshCurrent.
        _binding.nsvContent.setOnScrollChangeListener { _, _, _, _, _ -> refreshCurrent() }
    }

    /**
     * Chooses what showEmptyState displays; the checks run in order and the first match wins.
     * isWeekEmpty gives state 2 (charts), because the placeholder week is drawn in the charts. A
     * missing RECORD_AUDIO permission gives state 1. A finished load (loadedSleepEntitys non-null)
     * with no sleepEntitys gives state 0. Anything else gives state 2.
     */
    fun refreshPermissionState() {
        with(_binding) {
            if (viewModel.isWeekEmpty) {
                showEmptyState(2)
                return
            }
            val recordPermission = XXPermissions.isGranted(context, Permission.RECORD_AUDIO)
            if (!recordPermission) {
                showEmptyState(1)
                return
            }
            if (viewModel.loadedSleepEntitys != null && viewModel.sleepEntitys.isEmpty()) {
                showEmptyState(0)
                return
            }
            showEmptyState(2)
        }
    }

    override fun createObserver() {
        // The emitted value carries the raw sleep data in first and the enabled flags for the left
        // and right arrows in second and third. Both time tabs are re-enabled here, and the
        // empty-data branch below turns them off again.
        viewModel.ui.weekSleep.observe(this) {
                with(_binding) {
                    ivArrowLeft.setEnabled(it.second)
                    ivArrowRight.setEnabled(it.third)
                    tvSleepCheck.setEnabled(true)
                    tvGetupCheck.setEnabled(true)
                    val rawData = it.first
                    // Placeholder path: mark weekView as faker and give every day in the visible
                    // week a random score scheme from 20 to 99 (nextInt's upper bound is
                    // exclusive). The header then shows the faker week's range and the first-use
                    // overlay appears.
                    if (viewModel.isWeekEmpty) {
                        // Fill the week with placeholder scores
                        weekView.faker = true
                        val maps: MutableMap<String, com.haibin.calendarview.Calendar> = LinkedHashMap()
                        val emptyWeek = weekView.binding.calendarView.currentWeekCalendars
                        // Each calendar is keyed by its toString form in the shared map, and the
                        // whole map is set as scheme dates.
                        emptyWeek.map { calendar ->
                            calendar.scheme = Random.nextInt(20, 100).toString()
                            val schemeDate = calendar.toString()
                            maps[schemeDate] = calendar
                            weekView.binding.calendarView.setSchemeDate(maps)
                        }
                        val fakerCalendar = weekView.getFakerCalendarTime()
                        showDateRange(fakerCalendar.first, fakerCalendar.second)
                        refreshPermissionState()
                        includeFirstEmpty.root.isVisible = true
                        firstEmpty.updateMusicPlaceholder()
                    } else {
                        // Coming back from placeholder mode: clear the faker flag and re-query the
                        // real week report. This only happens when weekView exposes a
                        // lifecycleScope.
                        if (weekView.faker) {
                            weekView.faker = false
                            weekView.lifecycleScope?.let { lifecycleScope -> weekView.queryWeekReport(lifecycleScope) }
                        }
                        includeFirstEmpty.root.isVisible = false
                        firstEmpty.updateMusicPlaceholder()
                        val entitys = viewModel.sleepEntitys
                        // Loaded week with no records: charts stay hidden, both tabs are disabled,
                        // every max, min and average label shows "-", and the goal counter reads
                        // 0/7. return@with then skips all chart binding below.
                        if (entitys.isEmpty()) {
                            refreshPermissionState()
                            tvSleepCheck.setEnabled(false)
                            tvGetupCheck.setEnabled(false)
                            labelQuality.tvStart.text = getString2(R.string.App_SleepQulity_Max) + "-"
                            labelQuality.tvEnd.text = getString2(R.string.App_SleepQulity_Min) + "-"
                            labelSleepDuration.tvStart.text = getString2(R.string.App_Sleep_Duration_Max) + "-"
                            labelSleepDuration.tvEnd.text = getString2(R.string.App_Sleep_Duration_Min) + "-"
                            labelSound.tvStart.text = getString2(R.string.App_Sound_Max) + "-"
                            labelSound.tvEnd.text = getString2(R.string.App_Sound_Min) + "-"
                            labelSleepTime.tvStart.text = getString2(R.string.App_SleepTime_Max) + "-"
                            labelSleepTime.tvEnd.text = getString2(R.string.App_SleepTime_Min) + "-"
                            tvQualityAverage.text = getString2(R.string.App_Week_Average) + "-"
                            tvSleepDurationAverage.text = getString2(R.string.App_Week_Average) + "-"
                            tvSoundAverage.text = getString2(R.string.App_Week_Average) + "-"
                            tvSleepTimeAverage.text = getString2(R.string.App_Week_Average) + "-"
                            tvTargetValue.text="${0}/7"
                            iReportUIProxy.refresh()
                            return@with
                        } else {
                            refreshPermissionState()
                        }
                    }
                    // Everything from here binds real data: quality chart, time tab, and duration
                    // chart. Sound is bound separately by the weekAverage observer.
                    iReportUIProxy.refresh()
                    var ySleep = CTX.getContext().resources.getStringArray(R.array.report_sleep_score_y)
                    val yAxisInfo = AxisInfo.convAxisInfo(ySleep)
                    val usePoint = ReportCharPoint.convSleepEntity2ScorePoint(rawData, false)
                    // Counts nights whose score point is not empty and whose Y value is non-zero
                    // when truncated to Int. For example, 4 scored nights and 3 blank days gives
                    // "4/7".
                    tvTargetValue.text ="${usePoint.points.filter { it.isEmpty.not() && it.pointY.toInt() != 0}.size}/7"

                    chartQuality.bindPoints(usePoint.points.toMutableList(), yAxisInfo.toMutableList())
                    // Without the record permission, the charts are still bound but the numeric
                    // labels show "-" instead of max, min and average. In placeholder mode
                    // isRecordPermissionMissing is always false.
                    if (isRecordPermissionMissing()) {
                        labelQuality.tvStart.text = getString2(R.string.App_SleepQulity_Max) + "-"
                        labelQuality.tvEnd.text = getString2(R.string.App_SleepQulity_Min) + "-"
                        tvQualityAverage.text = getString2(R.string.App_Week_Average) + "-"
                    } else {
                        labelQuality.tvStart.text = getString2(R.string.App_SleepQulity_Max) + usePoint.max
                        labelQuality.tvEnd.text = getString2(R.string.App_SleepQulity_Min) + usePoint.min
                        tvQualityAverage.text = getString2(R.string.App_Week_Average) + usePoint.averge
                    }
                    // sleep time
                    updateTimeTab(_binding.tvSleepCheck.isSelected)

                    ySleep = CTX.getContext().resources.getStringArray(R.array.report_sleep_duration_time_y)
                    // The duration axis pairs each label from the string array with a numeric
                    // value from the matching int array, so the two resources must stay the same
                    // length and order.
                    val s = AxisInfo.convAxisInfo(ySleep,CTX.getContext().resources.getIntArray(R.array.report_sleep_duration_time_y_value))
                    val chartDurationInfo = ReportCharPoint.convSleepEntity2DurationPoint(rawData, false)

                    with(_binding) {
                        chartSleepDuration.bindPoints(chartDurationInfo.points.toMutableList(), s.toMutableList())
                        if (isRecordPermissionMissing()) {
                            labelSleepDuration.tvStart.text =
                                getString2(R.string.App_Sleep_Duration_Max) + "-"
                            labelSleepDuration.tvEnd.text =
                                getString2(R.string.App_Sleep_Duration_Min) + "-"
                            tvSleepDurationAverage.text = getString2(R.string.App_Week_Average) + "-"
                        } else {
                            labelSleepDuration.tvStart.text =
                                getString2(R.string.App_Sleep_Duration_Max) + chartDurationInfo.max
                            labelSleepDuration.tvEnd.text =
                                getString2(R.string.App_Sleep_Duration_Min) + chartDurationInfo.min
                            tvSleepDurationAverage.text =
                                getString2(R.string.App_Week_Average) + chartDurationInfo.averge
                        }
                    }

                }
            }


        // Sound-level chart. It is skipped when there are no sleep entities, so the "-" labels set
        // by the weekSleep observer stay in place. Otherwise the emitted value is asserted
        // non-null and converted to decibel points on the report_sleep_db_y axis.
        viewModel.ui.weekAverage.observe(this) {
                if (viewModel.sleepEntitys.isEmpty()) {
                    return@observe
                }
                val s = CTX.getContext().resources.getStringArray(R.array.report_sleep_db_y)
                val axisInfo = AxisInfo.convAxisInfo(s)
                val usePoint = ReportCharPoint.convDbEntity2DbPoint(it!!, false)
                with(_binding) {
                    chartSound.bindPoints(usePoint.points.toMutableList(), axisInfo.toMutableList())
                    if (isRecordPermissionMissing()) {
                        labelSound.tvStart.text = getString2(R.string.App_Sound_Max) + "-"
                        labelSound.tvEnd.text = getString2(R.string.App_Sound_Min) + "-"
                        tvSoundAverage.text = getString2(R.string.App_Week_Average) + "-"
                    } else {
                        labelSound.tvStart.text = getString2(R.string.App_Sound_Max) + usePoint.max
                        labelSound.tvEnd.text = getString2(R.string.App_Sound_Min) + usePoint.min
                        tvSoundAverage.text = getString2(R.string.App_Week_Average) + usePoint.averge
                    }
                }
            }


        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent<VipChangeEvent>(
            this, VipChangeEvent::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate ) {
            // Bound only while RESUMED, unlike the other events here, and only a change flagged
            // isBigChange triggers a reload of the current week.
            if (it.isBigChange)
                setCheckEnabled(true)
        }

        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent<SoundRecordCompleteEvent>(
            this, SoundRecordCompleteEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate ) {
            // A finished recording, a permission grant and an added statistic all reload the
            // current week through setCheckEnabled(true), without scrolling the calendar strip.
            setCheckEnabled(true)
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent<ReportPermissionOpen>(
            this, ReportPermissionOpen::class.java.name,  Lifecycle.State.CREATED, Dispatchers.Main.immediate) {
            setCheckEnabled(true)
        }

        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent<ReDetectedRecordSuccess>(
            this, ReDetectedRecordSuccess::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate) {
            // Re-detection, date-format changes and data sync reload the current week through
            // loadWeekData's defaults, which also scroll the strip to today. Reloading redraws
            // labels in the new time format.
            loadWeekData(System.currentTimeMillis())
        }

        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent<DateFormatChangeEvent>(
            this, DateFormatChangeEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate ) {
            loadWeekData(System.currentTimeMillis())
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent<RefreshHomeSleepGuide>(
            this, RefreshHomeSleepGuide::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate ) {
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent<ReportAddStatisticsEvent>(
            this, ReportAddStatisticsEvent::class.java.name,  Lifecycle.State.CREATED, Dispatchers.Main.immediate) {
            setCheckEnabled(true)
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent<DataSyncSuccess>(
            this, DataSyncSuccess::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate ) {
            loadWeekData(System.currentTimeMillis())
        }
        
        // Observe account changes to refresh report data
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent<AccountChange>(
            this, AccountChange::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate ) {
            // Only a change of user id matters. The user info is refreshed first, and the week
            // reloads only when the callback reports success, so the report never mixes the new
            // account's user state with stale data.
            if (it.isChangeUid) {
                UserControl.refreshUserInfo(
                    lifecycleScope
                ) {
                    if (it) {
                        loadWeekData(System.currentTimeMillis())
                    }
                }
            }
        }
    }

    /**
     * Central loader. It computes the week containing timestamp, updates the header, and hands the
     * range to the view model, whose LiveData drives the observers. refreshing runs
     * refreshCurrent, and scrollTime scrolls the calendar strip to timestamp. Both default to
     * true; callers where the strip already shows the right day pass false for scrollTime.
     */
    fun loadWeekData(timestamp: Long, refreshing: Boolean = true, scrollTime: Boolean = true) {

        val first_last = DateUtils.getWeekTimestamps(timestamp)
        val start = first_last.first()
        val end = first_last.last()
        showDateRange(start, end)

        viewModel.loadWeekData(start, end)
        if(refreshing) refreshCurrent()

        if(scrollTime)_binding.weekView.scrollToTime(timestamp)
    }

    /**
     * Shows 0 for no records and 1 for missing permission, and treats anything else as showing the
     * charts. States 0 and 1 show all four cards; they differ only in whether the empty text or
     * the permission prompt is visible. Both hide the charts, with the two time charts GONE and
     * the others INVISIBLE so they keep their layout space.
     */
    fun showEmptyState(state: Int) {
        with(_binding) {
            when (state) {
                0 -> { // No sleep records
                    with(includeQualityVip) {
                        root.visibility = View.VISIBLE
                        tvEmptyReport.visibility = View.VISIBLE
                        llyAudioPermission.visibility = View.GONE
                    }
                    with(includeSleepTimeVip) {
                        root.visibility = View.VISIBLE
                        tvEmptyReport.visibility = View.VISIBLE
                        llyAudioPermission.visibility = View.GONE
                    }
                    with(includeSleepDurationVip) {
                        root.visibility = View.VISIBLE
                        tvEmptyReport.visibility = View.VISIBLE
                        llyAudioPermission.visibility = View.GONE
                    }
                    with(includeSoundVip) {
                        root.visibility = View.VISIBLE
                        tvEmptyReport.visibility = View.VISIBLE
                        llyAudioPermission.visibility = View.GONE
                    }
                    chartQuality.visibility = View.INVISIBLE
                    charSleepTime.visibility = View.GONE
                    charGetupTime.visibility = View.GONE
                    chartSleepDuration.visibility = View.INVISIBLE
                    chartSound.visibility = View.INVISIBLE
                }

                1 -> { // No audio permission
                    with(includeQualityVip) {
                        root.visibility = View.VISIBLE
                        tvEmptyReport.visibility = View.GONE
                        llyAudioPermission.visibility = View.VISIBLE
                    }
                    with(includeSleepTimeVip) {
                        root.visibility = View.VISIBLE
                        tvEmptyReport.visibility = View.GONE
                        llyAudioPermission.visibility = View.VISIBLE
                    }
                    with(includeSleepDurationVip) {
                        root.visibility = View.VISIBLE
                        tvEmptyReport.visibility = View.GONE
                        llyAudioPermission.visibility = View.VISIBLE
                    }
                    with(includeSoundVip) {
                        root.visibility = View.VISIBLE
                        tvEmptyReport.visibility = View.GONE
                        llyAudioPermission.visibility = View.VISIBLE
                    }
                    chartQuality.visibility = View.INVISIBLE
                    charSleepTime.visibility = View.GONE
                    charGetupTime.visibility = View.GONE
                    chartSleepDuration.visibility = View.INVISIBLE
                    chartSound.visibility = View.INVISIBLE
                }

                else -> { // Show the charts
                    with(includeQualityVip) {
                        root.visibility = View.GONE
                    }
                    with(includeSleepTimeVip) {
                        root.visibility = View.GONE
                    }
                    with(includeSleepDurationVip) {
                        root.visibility = View.GONE
                    }
                    with(includeSoundVip) {
                        root.visibility = View.GONE
                    }
                    chartQuality.isVisible = true
                    // Only the time chart matching the selected tab becomes visible, keeping
                    // showEmptyState consistent with updateTimeTab.
                    charSleepTime.isVisible = tvSleepCheck.isSelected
                    charGetupTime.isVisible = !tvSleepCheck.isSelected
                    chartSleepDuration.isVisible = true
                    chartSound.isVisible = true
                }
            }
        }
    }

    /**
     * True only when real week data exists and RECORD_AUDIO is not granted. In placeholder mode it
     * is always false, so placeholder numbers are shown rather than dashes.
     */
    fun isRecordPermissionMissing() = !viewModel.isWeekEmpty && !XXPermissions.isGranted(context, Permission.RECORD_AUDIO)


    /**
     * Does nothing when the permission is already granted. Otherwise it logs the click and
     * requests RECORD_AUDIO.
     */
    fun vipClick() {
        // Ask for the record permission from the placeholder click
        if (!XXPermissions.isGranted(context, Permission.RECORD_AUDIO)) {
            EventReport.logEvent("Report_EnableRecord_Click")
            XXPermissions.with(context).permission(Permission.RECORD_AUDIO)
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>?, all: Boolean
                    ) {
                        // On grant, report the permission and start sleep monitoring for the
                        // cached current entity id.
                        AppHelper.reportPermission(CTX, PermissionReportHelper, false)
                        SleepRecordManager.startWithSleepMonitor(CacheControl.sleepCurrentEntityId)
                    }

                    override fun onDenied(
                        permissions: MutableList<String>?, never: Boolean
                    ) {
                        super.onDenied(permissions, never)
                        // On denial, remember it so onResume can detect a later grant, then open
                        // the record-permission settings screen.
                        permissionRequested = true
                        PermissionRecordSettingActivity.start(requireActivity())
                    }
                })
        }
    }
    /**
     * Switches between the bedtime and wake-time charts, flipping both tabs' selection and
     * visibility together. It then rebuilds the points for the chosen chart and sets the time
     * labels.
     */
    fun updateTimeTab(sleepTime: Boolean) {
        with(_binding) {
            tvSleepCheck.isSelected = sleepTime
            charSleepTime.isVisible = sleepTime
            tvGetupCheck.isSelected = !sleepTime
            charGetupTime.isVisible = !sleepTime
            // A timeFormat24h value of 0 selects the 12-hour axis labels. Both label arrays share
            // the same report_sleep_time_y_value values, so only the text differs.
            val sleepTimeString = if (CacheControl.timeFormat24h == 0) {
                CTX.getContext().resources.getStringArray(R.array.report_sleep_time_y_12format)
            } else {
                CTX.getContext().resources.getStringArray(R.array.report_sleep_time_y)
            }
            val point = if (sleepTime){
                val info = ReportCharPoint.convSleepEntity2TimePoint(
                    sleepEntities = viewModel.sleepEntitys, isSleepTime = true, isMonth = false
                )
                // Binding is queued with post instead of run at once. The chart may just have
                // become visible here, and the queued call runs only after the current main-thread
                // work finishes.
                charSleepTime.post { charSleepTime.bindPoints(info.points.toMutableList(), AxisInfo.convAxisInfo(sleepTimeString, CTX.getContext().resources.getIntArray(R.array.report_sleep_time_y_value)).toMutableList()) }
                info
            }else{
                val info = ReportCharPoint.convSleepEntity2TimePoint(
                    sleepEntities = viewModel.sleepEntitys, isSleepTime = false, isMonth = false
                )
                _binding.charGetupTime.post { charGetupTime.bindPoints(info.points.toMutableList(), AxisInfo.convAxisInfo(sleepTimeString, CTX.getContext().resources.getIntArray(R.array.report_sleep_time_y_value)).toMutableList()) }
                info
            }
            // Labels come from the returned point info right away, not from the posted bind.
            // Without the permission they show "-", matching the other charts.
            if (isRecordPermissionMissing()) {
                labelSleepTime.tvStart.text = getString2(R.string.App_SleepTime_Max) + "-"
                labelSleepTime.tvEnd.text = getString2(R.string.App_SleepTime_Min) + "-"
                tvSleepTimeAverage.text = getString2(R.string.App_Week_Average) + "-"
            } else {
                labelSleepTime.tvStart.text = getString2(R.string.App_SleepTime_Max) + point.max
                labelSleepTime.tvEnd.text = getString2(R.string.App_SleepTime_Min) + point.min
                tvSleepTimeAverage.text = getString2(R.string.App_Week_Average) + point.averge
            }
        }

    }
    /**
     * Writes "start - end" in month-day form. The year is taken only from start, in the default
     * time zone, so a week starting in December and ending in January shows the December year.
     */
    fun showDateRange(start: Long, end: Long) {
        val startStr = DateUtils.formatMillis(start, DateUtils.MONTH_DAY_PATTERN)
        val year = Calendar.getInstance().apply {
            timeInMillis = start
        }.get(Calendar.YEAR).toString()
        val endStr = DateUtils.formatMillis(end, DateUtils.MONTH_DAY_PATTERN)

        with(_binding) {
            tvDate.text = "$startStr - $endStr"
            tvYear.text = year
        }
    }

    companion object

}
