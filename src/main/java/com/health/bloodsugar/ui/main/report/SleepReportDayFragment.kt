/*
 * Shows one day of sleep reports as a non-swipeable ViewPager2, with one
 * SleepReportDayPartFragment per sleep session, plus a week strip and an empty-state panel.
 * queryReport loads and filters the day's sessions on the IO dispatcher, then switches to the main
 * thread and calls setupPager, which rebuilds the entities and partFragments lists side by side so
 * that currentItem indexes both. selectedTime is the shared day cursor; the date dialog, the week
 * view, the arrows and the global-bus observers registered in onReady all change it and then
 * re-query. onPageSelected and the arrow buttons read entities through the pager's current index.
 */
package com.health.bloodsugar.ui.main.report

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.FragmentSleepReportDayBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepEntity
import com.health.bloodsugar.event.AccountChange
import com.health.bloodsugar.event.DataSyncSuccess
import com.health.bloodsugar.event.DateFormatChangeEvent
import com.health.bloodsugar.event.MainSwitched
import com.health.bloodsugar.event.ReDetectedRecordSuccess
import com.health.bloodsugar.event.ReportLocationDate
import com.health.bloodsugar.event.SleepShortComplete
import com.health.bloodsugar.event.SoundRecordCompleteEvent
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.ext.dpToPx
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.ext.increaseTouchSlop
import com.health.bloodsugar.ext.init
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.record.play.AudioPlayManager
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.dialog.DateTimeDialog
import com.health.bloodsugar.ui.main.report.delegate.FirstEmptyImpl
import com.health.bloodsugar.ui.main.report.delegate.ICheckScrollCurrent
import com.health.bloodsugar.ui.main.report.delegate.IEmptyReport
import com.health.bloodsugar.ui.main.report.delegate.IFirstEmpty
import com.health.bloodsugar.ui.main.report.delegate.IReportDayUIProxy
import com.health.bloodsugar.ui.main.report.delegate.IReportUiProxy
import com.health.bloodsugar.ui.sleep.monitor.SleepMonitorActivity
import com.health.bloodsugar.utils.DateFormatUtil
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.NetTime
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Besides the BaseFragment hooks, overrides setCheckEnabled and refreshCurrent from the
 * implemented interfaces.
 */
class SleepReportDayFragment : BaseFragment<BaseViewModel>(), IFirstEmpty,ICheckScrollCurrent {

    /**
     * Day being shown, in NetTime milliseconds. queryReport also writes it from its IO coroutine.
     * A value of 0 is treated as "no day" by refreshCurrent, the date dialog and the
     * DateFormatChangeEvent handler.
     */
    var selectedTime = NetTime.now()
    private lateinit var _binding: FragmentSleepReportDayBinding

    private val firstEmpty = FirstEmptyImpl()
    /**
     * Kept index-aligned with entities: setupPager fills both from the same list in the same
     * order.
     */
    private val partFragments = mutableListOf<SleepReportDayPartFragment>()
    val entities = mutableListOf<SleepEntity>()
    val refreshDelay = 300L
    val handler = Handler(Looper.getMainLooper())

    /**
     * Runnable built with mode 2; modes 0, 1 and 3 are created fresh in onReady, navigateDay and
     * initData.
     */
    val refreshRunnable = SleepReportDayDelayedRunnable(this, 2)
    /**
     * Given to every part fragment in setupPager. Its refresh opens a date picker bounded by the
     * week view's first day and the current time, and a picked day replaces selectedTime and runs
     * reloadReport.
     */
    private val reportDayUIProxy = object : IReportDayUIProxy {

        override fun refresh() {
            DateTimeDialog(
                time = selectedTime.takeIf { it != 0L } ?: NetTime.now(),
                type = DateTimeDialog.Type.Date,
                maxDate = NetTime.now(),
                minDate = _binding.weekView.first,
                onSelect = {
                    selectedTime = it
                    reloadReport()
                }
            ).showIfNotAdded(parentFragmentManager)
        }

        override val binding: FragmentSleepReportDayBinding
            get() = _binding
    }

    /**
     * Must be assigned before initData's week callback, reloadReport, refreshCurrent or the
     * non-empty branch of queryReport runs; otherwise the lateinit access throws.
     */
    lateinit var iReportUIProxy: IReportUiProxy

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        // Report numbering counts down from the end, matching partIndex: with 3 entities, page 0
        // shows "Report 3" and page 2 shows "Report 1". Page 0 has hasNext false, so the left
        // arrow is disabled there, and the last page has hasPre false, so the right arrow is
        // disabled.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val list = entities
            // setupPager clears entities before rebuilding, so this guard stops an index lookup
            // into an empty list.
            if (list.isEmpty()) return

            val entity: SleepEntity = list[_binding.vpReportPart.currentItem]

            _binding.tvSleepRange.text =
                (if (list[_binding.vpReportPart.currentItem].isEmptyEvent) getString2(R.string.App_NoData1)
                else "${DateFormatUtil.formatTime(list[_binding.vpReportPart.currentItem].startTime)} - ${
                    DateFormatUtil.formatTime(
                        list[_binding.vpReportPart.currentItem].endTime
                    )
                }") ?: ""

            _binding.tvReport.text = getString2(R.string.App_Report) + " " +  (list.size - _binding.vpReportPart.currentItem )

            _binding.ivArrowLeft.isEnabled = entity.hasNext

            _binding.ivArrowRight.isEnabled = entity.hasPre
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
        }
    }
    /**
     * Every observer runs on Main.immediate and only while the fragment is at least in the given
     * lifecycle state.
     */
    override fun onReady() {
        ApplicationScopeViewModelProvider.globalEvent.observeEvent<MainSwitched>(this, Lifecycle.State.STARTED, Dispatchers.Main.immediate) {
            // Returning to the report tab scrolls to the top and posts the mode-0 runnable after a
            // one-second delay. Leaving the tab clears the ad view tag of the visible part.
            if (it.tab == R.id.navigation_report) {
                _binding.nsvContent.scrollTo(0, 0)
                lifecycleScope.launch {
                    delay(1000)
                    _binding.root.post(
                        SleepReportDayDelayedRunnable(this@SleepReportDayFragment, 0)
                    )
                }
            } else {
                val s= partFragments.getOrNull(_binding.vpReportPart.currentItem)
                s?.binding?.viewAd?.rlAd?.tag = null
            }
        }
        ApplicationScopeViewModelProvider.globalEvent.observeEvent<VipChangeEvent>(this, Lifecycle.State.RESUMED, Dispatchers.Main.immediate) {
            // A large VIP change re-queries the week and day, then tells the visible part to hide
            // or deactivate its native ad.
            if (it.isBigChange) {
                // vip 变化时，需要重新查询报告
                setCheckEnabled(true)
                setCurrentPartActive(false)
            }
        }
        ApplicationScopeViewModelProvider.globalEvent.observeEvent<SoundRecordCompleteEvent>(this, Lifecycle.State.CREATED, Dispatchers.Main.immediate) {
            //刷新周报告
            setCheckEnabled(true)
        }
        ApplicationScopeViewModelProvider.globalEvent.observeEvent<SleepShortComplete>(this, Lifecycle.State.STARTED, Dispatchers.Main.immediate) {
            setCheckEnabled(true)
        }
        // Re-queries only when the re-detected ids include the session on the current page.
        ApplicationScopeViewModelProvider.globalEvent.observeEvent<ReDetectedRecordSuccess>(this, Lifecycle.State.CREATED, Dispatchers.Main.immediate) { ev ->
            val current = entities.getOrNull(_binding.vpReportPart.currentItem)
            if (current != null && ev.sleepIds.contains(current.id)) {
                queryReport(selectedTime)
            }
        }
        // Passes null when selectedTime is 0, which sends queryReport through its empty-database
        // check.
        ApplicationScopeViewModelProvider.globalEvent.observeEvent<DateFormatChangeEvent>(this, Lifecycle.State.CREATED, Dispatchers.Main.immediate) { ev ->
            queryReport(selectedTime.takeIf { it != 0L })
        }
        ApplicationScopeViewModelProvider.globalEvent.observeEvent<ReportLocationDate>(this, Lifecycle.State.CREATED, Dispatchers.Main.immediate) {
            selectedTime = NetTime.now()
            reloadReport()
        }
        ApplicationScopeViewModelProvider.globalEvent.observeEvent<DataSyncSuccess>(this, Lifecycle.State.CREATED, Dispatchers.Main.immediate) {
            selectedTime = NetTime.now()
            reloadReport()
        }
        ApplicationScopeViewModelProvider.globalEvent.observeEvent<AccountChange>(this, Lifecycle.State.CREATED, Dispatchers.Main.immediate) {
            if(it.isChangeUid){
                // On a uid change, the report reloads only after the user info refresh calls back.
                UserControl.refreshUserInfo(lifecycleScope) {
                    selectedTime = NetTime.now()
                    reloadReport()
                }
            }
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentSleepReportDayBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stops audio playback so it does not continue while the fragment is paused.
        AudioPlayManager.getInstance().stopPlay()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The first load passes null, so an empty database shows the sample record instead of an
        // empty day.
        queryReport(null)

        firstEmpty.initUi(
            this,
            _binding.includeFirstEmpty,
            _binding.nsvContent,
            object : IEmptyReport {
                // Returns ReportNoData only when the current page holds a real placeholder, that
                // is an entity with isEmptyEvent true and isFaker not true. The sample record,
                // normal sessions and an empty pager all return Report.
                override val openFrom: SleepMonitorActivity.OpenFrom get() {
                    val selectItem = if (partFragments.isEmpty()) {
                        null
                    } else {
                        partFragments[_binding.vpReportPart.currentItem]
                    }
                    if (selectItem?.getSleepEntity()?.isFaker != true && selectItem?.getSleepEntity()?.isEmptyEvent == true) {
                        return SleepMonitorActivity.OpenFrom.ReportNoData
                    }
                    return  SleepMonitorActivity.OpenFrom.Report
                }
            }
        )

        _binding.weekView.apply {
            attach(this@SleepReportDayFragment)
            // The refreshing indicator turns on for any day other than today. The visible part
            // receives the new date before the query replaces the pages.
            calendarSelectCallback = {
                selectedTime = it
                iReportUIProxy.setRefreshing(!DateUtils.isSameDay(NetTime.now(), it))
                updateCurrentPart()
                queryReport(it)
            }
        }

        _binding.nsvContent.setOnScrollChangeListener(
            SleepReportScrollListener(this, 0)
        )

        // Posts the mode-3 runnable once, one second after setup.
        _binding.nsvContent.postDelayed(
            SleepReportDayDelayedRunnable(this, 3), 1000

        )
        // The left arrow moves toward index 0 and the right arrow toward the last index; see
        // navigateDay.
        _binding.ivArrowLeft.click {
            navigateDay(true)
        }
        _binding.ivArrowRight.click {
            navigateDay(false)
        }
    }

    /**
     * The sample-record branch runs only when time is null and the sleep table has no rows. A
     * non-null time always takes the per-day path, even on an empty database.
     */
    fun queryReport(time: Long?) {
        lifecycleScope.launch(Dispatchers.IO) {
            if (time == null && SQLDatabase.getDatabase().sleepDao.loadCountAll() <= 0) {
                withContext(Dispatchers.Main) {
                    updateCurrentPart()

                    // Sample record shown while there is no sleep data at all
                    val faker = SleepEntity(1699885592000, 1699918572000, false, Long.MAX_VALUE).apply {
                        // isFaker true marks this entry as the sample record, so openFrom reports
                        // Report and the empty panel sits with a 0dp top margin.
                        this.partIndex = 1
                        this.isLongest      = true
                        this.hasPre         = false
                        this.hasNext        = false
                        this.isFaker        = true
                    }
                    val fakerList = listOf(faker)

                    setupPager(fakerList, NetTime.now())
                    _binding.includeFirstEmpty?.tvStart?.text = getString(
                        if (CacheControl.sleepMonitorRunning) {
                            R.string.App_Sleep_Content16
                        } else {
                            R.string.App_HomeSleep_GoToSleep
                        }
                    )
                    _binding.includeFirstEmpty?.tvEmptyTip?.text = getString(R.string.App_Report_No_Data)
                    _binding.includeFirstEmpty?.root?.isVisible = true

                    _binding.includeFirstEmpty?.let {
                        (it.root.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                            0.dpToPx().toInt()
                    }
                    firstEmpty.updateMusicPlaceholder()
                }
                return@launch
            }
            // Null means today. The resolved day is written back to selectedTime from this IO
            // coroutine.
            val queryTime = time ?: NetTime.now()
            selectedTime = queryTime
            var longestSleepDurationWithoutEvent: Long = 0L
            var longestSleepIdWithoutEvent: Long = 0L
            val startOfDay = DateUtils.getStartOfDay(queryTime)
            val endOfDay = DateUtils.getEndOfDay(queryTime)

            // Passing Int.MAX_VALUE as the limit leaves the day's result uncapped.
            val list = SQLDatabase.getDatabase().sleepDao
                .queryLatestSleepDataByEndTimeWithoutShort(startOfDay, endOfDay, Int.MAX_VALUE)

            val filteredSleepEntities = mutableListOf<SleepEntity>()

            // Rows with isShort are kept without a check. Other rows are kept only if they have
            // classify events, and the longest of those becomes the longest session. For example,
            // short A, B (2 h, events) and C (5 h, no events) leave [A, B] with B longest. flag is
            // reset after each row so the next row starts from kept.
            var flag = true
            list.forEach { entity ->
                if (!entity.isShort) {
                    flag = SQLDatabase.getDatabase().sleepDao.querySleepClassifyEvent(entity.id).isNotEmpty()
                    if (flag) {
                        val sleepDuration = entity.endTime - entity.startTime
                        if (sleepDuration > longestSleepDurationWithoutEvent) {
                            longestSleepDurationWithoutEvent = sleepDuration
                            longestSleepIdWithoutEvent = entity.id
                        }
                    }
                }

                if (flag) {
                    filteredSleepEntities.add(entity)
                }
                flag = true
            }


            // partIndex counts down: for 3 entries, indexes 0, 1 and 2 get 3, 2 and 1. Only the
            // first entry loses hasNext and only the last loses hasPre; a single entry loses both.
            // Middle entries keep the values they were loaded with.
            filteredSleepEntities.forEachIndexed { index, sleepEntity ->
                sleepEntity.partIndex = filteredSleepEntities.size - index

                if (sleepEntity.id == longestSleepIdWithoutEvent) {
                    sleepEntity.isLongest = true
                }
                if (index == 0) {
                    sleepEntity.hasNext = false
                }
                if (index == filteredSleepEntities.size - 1) {
                    sleepEntity.hasPre = false
                }
            }

            withContext(Dispatchers.Main) {
                // Non-empty day: hides the empty panel before the pages are rebuilt.
                if (filteredSleepEntities.isNotEmpty()) {
                    updateCurrentPart()
                    _binding.includeFirstEmpty.root.isVisible = false
                    iReportUIProxy.refresh()
                    firstEmpty.updateMusicPlaceholder()
                    setupPager(filteredSleepEntities, queryTime)
                } else {
                    // Empty day: one placeholder page with isFaker false, dated from the week
                    // view's selection rather than queryTime. The empty panel is shown with a
                    // 130dp top margin and a different tip string than the sample-record case.
                    withContext(Dispatchers.Main.immediate) {
                        _binding.includeFirstEmpty.root.isVisible = false
                        firstEmpty.updateMusicPlaceholder()
                        updateCurrentPart()
                        val faker = SleepEntity(0, 0, true, -1).apply {
                            this.partIndex = 1
                            this.isLongest = false
                            this.hasPre = false
                            this.hasNext = false
                            this.isFaker = false
                        }
                        setupPager(listOf(faker), _binding.weekView.getCurrentSelectTime())
                        _binding.includeFirstEmpty?.tvStart?.text = getString(
                            if (CacheControl.sleepMonitorRunning) {
                                R.string.App_Sleep_Content16
                            } else {
                                R.string.App_HomeSleep_GoToSleep
                            }
                        )
                        _binding.includeFirstEmpty?.tvEmptyTip?.text = getString(R.string.App_No_Data)
                        _binding.includeFirstEmpty?.root?.isVisible = true

                        _binding.includeFirstEmpty?.let {
                            (it.root.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                                130.dpToPx().toInt()
                        }
                        firstEmpty.updateMusicPlaceholder()
                    }
                }
            }
        }
    }
    /**
     * queryReport(null) resolves to NetTime.now(), so the day view moves back to today even when
     * needSync is false. needSync only adds the indicator and visible-part updates first.
     */
    override fun setCheckEnabled(needSync: Boolean) {
        if (needSync) {
            selectedTime = NetTime.now()
            refreshCurrent()
            updateCurrentPart()
        }
        _binding.weekView.queryWeekReport(this)
        queryReport(null)
    }

    override fun refreshCurrent() {
        val now: Long = NetTime.now()
        val date: Long = selectedTime
        // The refreshing indicator is shown only for a non-zero day that is not today.
        if (date == 0L ||
            DateUtils.isSameDay(now, date)
        ) {
            iReportUIProxy.setRefreshing(false)
        } else {
            iReportUIProxy.setRefreshing(true)
        }
    }

    /**
     * Pushes the new date to the current part and scrolls the week strip before the asynchronous
     * query rebuilds the pages.
     */
    private fun reloadReport() {
        updateCurrentPart()
        iReportUIProxy.setRefreshing(!DateUtils.isSameDay(NetTime.now(),selectedTime))
        _binding.weekView.scrollToTime(selectedTime)
        queryReport(selectedTime)
    }

    /**
     * Detaches the page callback before clearing the lists so it cannot fire against half-built
     * data, and re-attaches it after init. The parameter shadows the entities field, so the field
     * is reached through this.
     */
    private fun setupPager(entities: List<SleepEntity>, time: Long) {
        partFragments.clear()
        this.entities.clear()

        _binding.vpReportPart.unregisterOnPageChangeCallback(onPageChangeCallback)

        entities.forEachIndexed { index, sleepEntity ->
            this.entities.add(sleepEntity)

            val reportPart = SleepReportDayPartFragment().apply {
                iReportDayUIProxy = this@SleepReportDayFragment.reportDayUIProxy
                arguments = Bundle().apply {
                    putParcelable("key_sleep_entity", sleepEntity)
                    // The part fragment reads the session and the day from these argument keys.
                    putLong("key_select_time",time)
                }
            }
            this.partFragments.add(reportPart)
        }



        _binding.vpReportPart.apply {
            increaseTouchSlop()
            offscreenPageLimit = 1
            // init receives a copy, so later clears of partFragments do not change the list the
            // adapter holds.
            init(hostActivity, ArrayList(this@SleepReportDayFragment.partFragments))
            // Swiping is off; pages change only through navigateDay.
            isUserInputEnabled = false
            registerOnPageChangeCallback(onPageChangeCallback)
        }
    }

    /**
     * No-op until setupPager has run at least once.
     */
    private fun updateCurrentPart() {
        if (partFragments.isEmpty()) return

        val id = _binding.vpReportPart.currentItem
        val selected = partFragments[id]
        selected.updateSelectDate(selectedTime)
    }

    /**
     * Forwards the flag to the visible part's showNativeAd; no-op when there are no pages.
     */
    fun setCurrentPartActive(isActive: Boolean) {
        if (partFragments.isEmpty()) return

        val id = _binding.vpReportPart.currentItem
        val selected = partFragments[id]
        selected.showNativeAd(isActive)
    }

    private fun navigateDay(
        isUp: Boolean
    ) {
        _binding.vpReportPart.run {
            // Clamped to the page range: with 3 pages, going down from index 0 stays at 0 and
            // going up from index 2 stays at 2.
            setCurrentItem(if (isUp) {
                Math.max(currentItem - 1, 0)
            } else {
                Math.min(currentItem + 1, partFragments.size - 1)
            })
        }

        // After each arrow press, the mode-1 runnable runs one second later.
        _binding.root.postDelayed(SleepReportDayDelayedRunnable(this, 1), 1000)
    }

    companion object
}
