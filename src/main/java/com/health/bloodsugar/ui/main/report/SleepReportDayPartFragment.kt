/*
 * Shows one night's sleep report page. It reads a SleepEntity and a selected time from the
 * fragment arguments. On the first resume after a view is created, it fills the duration, score,
 * stages, sound, record, tag and mood views from one of four sources: a built-in sample night, an
 * empty layout, a short-sleep layout, or the night's classify events loaded from the database. The
 * dataLoaded flag limits that load to once per view; later resumes only restart bar animations
 * and, once audio permission is granted, post ReportPermissionOpen, which the observer set up in
 * createObserver handles by reloading the record and sound views. A native ad in viewAd is placed
 * through AdControl, gated by the host proxy's layout and by whether the slot is on screen.
 * Companion helpers format durations and build sample playback records.
 */
package com.health.bloodsugar.ui.main.report

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.eventBusFreeOf
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.databinding.FragmentSleepReportDayPartBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepClassifyEventEntity
import com.health.bloodsugar.dp.table.SleepEntity
import com.health.bloodsugar.dp.table.SleepSoundFileEntity
import com.health.bloodsugar.dp.table.SleepSoundVolumeEntity
import com.health.bloodsugar.event.ReportAddStatisticsEvent
import com.health.bloodsugar.event.ReportPermissionOpen
import com.health.bloodsugar.event.SleepReportTipShowEvent
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.model.SleepRecordPlayBean
import com.health.bloodsugar.record.play.AudioPlayManager
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.dialog.CommonBottomTipsDialog2
import com.health.bloodsugar.ui.main.report.delegate.IReportDayUIProxy
import com.health.bloodsugar.ui.main.report.view.SleepSoundAssemblyView
import com.health.bloodsugar.ui.sleep.monitor.mood.RecordMoodSummaryActivity
import com.health.bloodsugar.utils.DateFormatUtil
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R
import com.hjq.permissions.XXPermissions
import com.ui.basers.click
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform
import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepReportDayPartFragment : BaseFragment<BaseViewModel>() {

    /**
     * Resolved once on first access from the arguments under KEY_SLEEP_ENTITY. It yields null when
     * there are no arguments or the key is absent. From API 33 the typed getParcelable overload is
     * used, and below that the older untyped one.
     */
    private val sleepEntityLazy = lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT < 33) {
                getParcelable<SleepEntity>(KEY_SLEEP_ENTITY)
            } else {
                getParcelable(
                    KEY_SLEEP_ENTITY,
                    SleepEntity::class.java
                )
            }
        }
    }

    /**
     * Every load path in this fragment reads the entity through here. The click handlers mutate
     * the returned object directly, so later reads see those changes.
     */
    fun getSleepEntity(): SleepEntity? {
        return sleepEntityLazy.value
    }

    /**
     * If the key is missing, Bundle.getLong returns 0L, not the current time. The current time is
     * used only when arguments is null.
     */
    private val selectTimeLazy = lazy {
        arguments?.getLong(KEY_SHOW_SLEEP_TIME) ?: System.currentTimeMillis()
    }
    /**
     * Copied from selectTimeLazy in initView. It stays 0 if initView returned early because there
     * was no SleepEntity.
     */
    private var selectTime = 0L
    /**
     * Set once onResume has started a load for the current view. While it is true, onResume only
     * refreshes animations and permission state.
     */
    private var dataLoaded = false

    lateinit var _binding: FragmentSleepReportDayPartBinding

    /** Null until the view exists. */
    val binding: FragmentSleepReportDayPartBinding?
        get() = if (::_binding.isInitialized) _binding else null

    /**
     * Must be assigned by the host before initView's date click or any showNative call. showNative
     * reads the proxy's includeFirstEmpty and nsvContent views.
     */
    lateinit var iReportDayUIProxy: IReportDayUIProxy

    /**
     * Stores the binding in the lateinit field so the binding getter and isInitialized checks can
     * tell whether a view exists yet.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentSleepReportDayPartBinding.inflate(inflater, container, false)
        return _binding.root
    }

    /**
     * The ReportPermissionOpen handler runs on Main.immediate while the fragment is at least
     * CREATED. It reloads the record view for the current sleep id and clears the sound view's
     * pending permission request, so that view updates its visibility to the granted state. The
     * mood and record views register their own event handling against this fragment.
     */
    override fun createObserver() {
        eventBusFreeOf<ReportPermissionOpen>(this, Lifecycle.State.CREATED, Dispatchers.Main.immediate) {
            val sleepId = getSleepEntity()?.id
            _binding.sleepRecordView.reload(sleepId, false)
            _binding.sleepSoundView.requestAudioPermission = false
            _binding.sleepSoundView.updateVisibility()
        }
        _binding.viewRecordMood.createObserveEvent(this)
        _binding.sleepRecordView.observeEvents(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new view is created for this instance later, so its data must be loaded again.
        dataLoaded = false
    }

    /**
     * Resetting here as well as in onDestroyView means a later view on this instance always
     * reloads.
     */
    override fun onDestroy() {
        super.onDestroy()
        dataLoaded = false
    }

    override fun onPause() {
        super.onPause()
        // This stops the shared player so playback does not continue after the report leaves the
        // foreground.
        AudioPlayManager.getInstance().stopPlay()
    }

    /**
     * Returns before wiring any click listener when the arguments carry no SleepEntity. In that
     * case selectTime stays 0 and the date label is never set.
     */
    override fun initView(savedInstanceState: Bundle?) {
        getSleepEntity() ?: return
        selectTime = selectTimeLazy.value
        updateSelectDate(selectTime)
        // Tapping the date hands control to the host through the proxy's refresh.
        _binding.tvSelectDate.click { iReportDayUIProxy.refresh() }
        // Chooses a dialog by the entity's state. A short sleep gets an info-only dialog.
        // addStatistics 0 offers to add the night to statistics, and 1 offers to remove it. Any
        // other addStatistics value shows nothing.
        _binding.tvShortDurationTip.click {
            val sleepEntity = getSleepEntity() ?: return@click
            if (sleepEntity.isShort) {
                val dialog =
                    CommonBottomTipsDialog2(getString2(R.string.App_Sleep_Sleep_Short_Dialog_Tip))
                dialog.setConfirm(getString2(R.string.App_Iknow)) {

                }
                dialog.showIfNotAdded(parentFragmentManager)
            } else if (sleepEntity.addStatistics == 0) {
                val dialog =
                    CommonBottomTipsDialog2(getString2(R.string.App_Sleep_Sleep_un_add_statistics_tip))
                dialog.setConfirm(getString2(R.string.App_Ok)) {

                }
                // The cancel button performs the toggle. On IO it sets addStatistics to 1, marks
                // syncStatus 1, writes the same entity object back through sleepDao, and
                // broadcasts ReportAddStatisticsEvent. The coroutine is tied to the dialog's
                // lifecycle, not the fragment's.
                dialog.setCancel(getString2(R.string.App_Add_statistics)) {
                    dialog.lifecycleScope.launch(Dispatchers.IO) {
                        val sleepEntity = getSleepEntity() ?: return@launch
                        sleepEntity.addStatistics = 1
                        sleepEntity.syncStatus = 1
                        SQLDatabase.getDatabase().sleepDao.update(sleepEntity)
                        ApplicationScopeViewModelProvider.eventBus.sendEvent(ReportAddStatisticsEvent())
                    }
                }
                dialog.showIfNotAdded(parentFragmentManager)
            } else if (sleepEntity.addStatistics == 1) {
                val dialog =
                    CommonBottomTipsDialog2(getString2(R.string.App_Sleep_Sleep_already_add_statistics_tip))
                dialog.setConfirm(getString2(R.string.App_Ok)) {

                }
                // This mirrors the add path: it sets addStatistics back to 0, marks syncStatus 1,
                // saves the entity and broadcasts the same event.
                dialog.setCancel(getString2(R.string.App_Add_statistics_cancel)) {
                    dialog.lifecycleScope.launch(Dispatchers.IO) {
                        val sleepEntity = getSleepEntity() ?: return@launch
                        sleepEntity.addStatistics = 0
                        sleepEntity.syncStatus = 1
                        SQLDatabase.getDatabase().sleepDao.update(sleepEntity)
                        ApplicationScopeViewModelProvider.eventBus.sendEvent(ReportAddStatisticsEvent())
                    }
                }
                dialog.showIfNotAdded(parentFragmentManager)
            }
        }
        _binding.ivGoRecord.click {
            requireActivity().run {
                val intent = Intent(this, RecordMoodSummaryActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Compares year, month and day of month in the device's default calendar and time zone. A
     * timestamp from earlier the same local day counts as today. A null timestamp is treated as
     * today. The title uses Content22 for today and Content31 for any other day.
     */
    private fun updateTodayTip(timestamp: Long?) {
        val isToday = if (timestamp != null) {
            val currentTimeMillis = System.currentTimeMillis()
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp
            val selectTimeDay = calendar.get(Calendar.DAY_OF_MONTH)
            val selectTimeMonth = calendar.get(Calendar.MONTH)
            val selectTimeYear = calendar.get(Calendar.YEAR)
            calendar.timeInMillis = currentTimeMillis
            val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
            val currentMonth = calendar.get(Calendar.MONTH)
            val currentYear = calendar.get(Calendar.YEAR)
            selectTimeYear == currentYear &&
                    selectTimeMonth == currentMonth &&
                    selectTimeDay == currentDay
        } else {
            true
        }
        _binding.tvDuaTitle.text =
            getString2(if (isToday) R.string.App_Sleep_Content22 else R.string.App_Sleep_Content31)
    }

    /**
     * Public and guarded by the isInitialized check, so the host may call it before or after the
     * view exists. The date is formatted with DOT_DATE_PATTERN and followed by " >>".
     */
    fun updateSelectDate(time: Long) {
        if (!::_binding.isInitialized) return
        _binding.tvSelectDate.text = buildString {
            append(
                DateUtils.formatMillis(
                    time, DateUtils.DOT_DATE_PATTERN
                )
            )
            append(" >>")
        }
    }

    /**
     * Requires a SleepEntity in the arguments, because the !! below throws otherwise. Only the
     * sample and empty branches fill views synchronously; the other branch fills them later in a
     * coroutine. Because of that, dataLoaded becomes true before the database query finishes.
     */
    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {

            val sleepEntity = getSleepEntity()
            if (sleepEntity!!.isFaker) {
                // lifecycleScope launches on the main thread, so the sample list is built there
                // before showData runs.
                lifecycleScope.launch {
                    // The sample night spans 32,980,000 ms, which formatDuration renders as
                    // "9H9M". Long.MAX_VALUE as id, and as sleepId on every event below, keeps
                    // the sample apart from stored records. All event timestamps lie inside this
                    // start/end window, in ascending order.
                    val faker = SleepEntity(
                        startTime = 1699885592000,
                        endTime = 1699918572000,
                        isEmptyEvent = false,
                        id = Long.MAX_VALUE,
                    )
                    faker.isFaker = true
                    val fakeClassifyEvents = arrayListOf<SleepClassifyEventEntity>()
                    fakeClassifyEvents.add(
                        SleepClassifyEventEntity(
                            sleepId = Long.MAX_VALUE,
                            confidence = 12,
                            light = 1,
                            timestamp = 1699885600000,
                            motion = 1
                        )
                    )
                    fakeClassifyEvents.add(
                        SleepClassifyEventEntity(
                            sleepId = Long.MAX_VALUE,
                            confidence = 32,
                            light = 1,
                            timestamp = 1699890132000,
                            motion = 1
                        )
                    )
                    fakeClassifyEvents.add(
                        SleepClassifyEventEntity(
                            sleepId = Long.MAX_VALUE,
                            confidence = 40,
                            light = 1,
                            timestamp = 1699891954000,
                            motion = 1
                        )
                    )
                    fakeClassifyEvents.add(
                        SleepClassifyEventEntity(
                            sleepId = Long.MAX_VALUE,
                            confidence = 30,
                            light = 1,
                            timestamp = 1699893406000,
                            motion = 1
                        )
                    )
                    fakeClassifyEvents.add(
                        SleepClassifyEventEntity(
                            sleepId = Long.MAX_VALUE,
                            confidence = 46,
                            light = 1,
                            timestamp = 1699894846000,
                            motion = 1
                        )
                    )
                    fakeClassifyEvents.add(
                        SleepClassifyEventEntity(
                            sleepId = Long.MAX_VALUE,
                            confidence = 79,
                            light = 1,
                            timestamp = 1699897756000,
                            motion = 1
                        )
                    )
                    fakeClassifyEvents.add(
                        SleepClassifyEventEntity(
                            sleepId = Long.MAX_VALUE,
                            confidence = 80,
                            light = 1,
                            timestamp = 1699901356000,
                            motion = 1
                        )
                    )
                    fakeClassifyEvents.add(
                        SleepClassifyEventEntity(
                            sleepId = Long.MAX_VALUE,
                            confidence = 53,
                            light = 1,
                            timestamp = 1699904956000,
                            motion = 1
                        )
                    )
                    fakeClassifyEvents.add(
                        SleepClassifyEventEntity(
                            sleepId = Long.MAX_VALUE,
                            confidence = 93,
                            light = 1,
                            timestamp = 1699908556000,
                            motion = 1
                        )
                    )
                    fakeClassifyEvents.add(
                        SleepClassifyEventEntity(
                            sleepId = Long.MAX_VALUE,
                            confidence = 72,
                            light = 1,
                            timestamp = 1699915756000,
                            motion = 1
                        )
                    )
                    fakeClassifyEvents.add(
                        SleepClassifyEventEntity(
                            sleepId = Long.MAX_VALUE,
                            confidence = 12,
                            light = 1,
                            timestamp = 1699918512000,
                            motion = 1
                        )
                    )
                    // The calls after showData override what showData set. They force the today
                    // title, re-attach the tag record view with id -1, and reset the mood view to
                    // a null id in sample mode.
                    withContext(Dispatchers.Main.immediate) {
                        showData(faker, fakeClassifyEvents)
                        _binding.llContent.isVisible = true
                        _binding.viewTop.isVisible = true
                        _binding.tvDuaTitle.text = getString2(R.string.App_Sleep_Content22)
                        _binding.viewSleepTagRecord.attach(this@SleepReportDayPartFragment, -1, true)
                        _binding.viewRecordMood.setup(null, true)
                    }
                }
            } else {
                val sleepEntity = getSleepEntity()!!
                // The empty-event branch fills placeholders synchronously with "--" for duration
                // and score. It then posts showNative(true), which skips the on-screen check for
                // the ad slot.
                if (sleepEntity.isEmptyEvent) {
                    updateTodayTip(selectTime)
                    _binding.tvShortDurationTip.isGone = true
                    _binding.llContent.isVisible = true
                    _binding.viewTop.isVisible = true

                    _binding.sleepRecordView.showAllEmpty(true)
                    if (getSleepEntity() == null) {
                        _binding.sleepSoundView.resetPlaceholders()
                    } else {
                        getSleepEntity()?.apply {
                            SleepSoundAssemblyView.setData(
                                _binding.sleepSoundView, lifecycleScope,
                                this.id,
                                this.startTime,
                                this.endTime,
                                false
                            )
                        }
                    }
                    _binding.sleepStagesView.showEmpty()
                    _binding.viewRecordMood.setup(-1, false)
                    _binding.viewSleepTagRecord.attach(
                        this, -1, false
                    )
                    val emptyDuration = getString(R.string.App_Sleep_Content49, "--", "--")
                    _binding.tvSleepDuration.text = emptyDuration
                    _binding.tvScore.text = "--"
                    _binding.root.post { showNative(true) }

                } else {
                    // Non-empty nights load off the main thread. A short sleep is rendered without
                    // querying classify events and returns early. Otherwise the classify events
                    // are queried by sleep id and passed to showData on the main thread.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val sleepEntity = getSleepEntity() ?: return@launch
                        if (sleepEntity.isShort) {
                            withContext(Dispatchers.Main) {
                                _binding.viewShort.apply {
                                    // Whole minutes of sleep, at least 1. For example, a 30 s
                                    // night gives 30,000 / 60,000 = 0, raised to 1, while 150 s
                                    // gives 2.
                                    val value =
                                        maxOf(
                                            1,
                                            (sleepEntity.endTime - sleepEntity.startTime) / TimeUnit.MINUTES.toMillis(1L)
                                        ).toString()
                                    tvDuration.text =
                                        getString(R.string.App_Sleep_Short_Duration) + "" + getString(
                                            R.string.App_Sleep_Content58, value
                                        )
                                    tvStart.text = DateFormatUtil.formatTime(sleepEntity.startTime)
                                    tvEnd.text = DateFormatUtil.formatTime(sleepEntity.endTime)
                                }
                                updateTodayTip(selectTimeLazy.value)
                                _binding.llContent.isVisible = true
                                _binding.viewTop.isVisible = true
                                _binding.tvScore.text = "--"
                                _binding.tvShortDurationTip.isVisible = true
                                // Clamped at 0 so an end time before the start formats as "0M"
                                // rather than passing a negative span to formatDuration.
                                val sleepDurationValue =
                                    maxOf(0, sleepEntity.endTime - sleepEntity.startTime)
                                _binding.tvSleepDuration.text =
                                    formatDuration(sleepDurationValue)
                                _binding.sleepStagesView.showEmpty()
                                _binding.sleepRecordView.showAllEmpty(true)
                                _binding.sleepSoundView.resetPlaceholders()
                                _binding.viewSleepTagRecord.attach(
                                    this@SleepReportDayPartFragment,
                                    sleepEntity.id,
                                    false
                                )
                                _binding.viewRecordMood.setup(sleepEntity.id, false)
                                // Waits half a second and then the next pre-draw pass before
                                // checking the ad slot's visibility, so the newly shown content
                                // has been laid out first.
                                delay(500)
                                _binding.root.doOnPreDraw {
                                    showNative(false)
                                }
                            }
                            return@launch
                        }
                        val sleepEvents =
                            SQLDatabase.getDatabase().sleepDao.querySleepClassifyEvent(sleepEntity.id)
                        withContext(Dispatchers.Main) {
                            showData(sleepEntity, sleepEvents)
                            delay(500)
                            _binding.root.doOnPreDraw {
                                showNative(false)
                            }
                        }
                    }
                }
            }
            // Runs right away with the selected time and the faker flag, independent of the
            // asynchronous data load above.
            _binding.sleepStagesView.setupAnimal(
                viewLifecycleOwner,
                selectTimeLazy.value,
                sleepEntity.isFaker
            )
            dataLoaded = true
        } else {
            // On later resumes, each bar animation is restarted only if it has not already run.
            // The sound bars are left alone while that view is recording.
            if (!_binding.sleepStagesView.barAnimated) {
                _binding.sleepStagesView.setBarAnimation()
            }
            if (!_binding.sleepSoundView.isRecording) {
                SleepSoundAssemblyView.setBarAnimation(_binding.sleepSoundView)
            }


            // If either view asked for audio permission and RECORD_AUDIO is now granted, the
            // broadcast reaches the observer in createObserver, which refreshes both views.
            if ((_binding.sleepRecordView.rvAdatper.grantedPermission || _binding.sleepSoundView.requestAudioPermission)
                && XXPermissions.isGranted(context, Manifest.permission.RECORD_AUDIO)
            ) {
                ApplicationScopeViewModelProvider.eventBus.sendEvent(ReportPermissionOpen())
            }
        }
    }

    /**
     * Renders a loaded night. The short-duration tip shows whenever the night is not the longest.
     * The score is the mean classify confidence truncated to an int: for the sample night the
     * confidences sum to 549 over 11 events, and 549 / 11 ≈ 49.9 gives "49".
     */
    private suspend fun showData(
        sleepEntity: SleepEntity,
        classifyEvent: List<SleepClassifyEventEntity>
    ) {
        withContext(Dispatchers.Main.immediate) {
            updateTodayTip(selectTime)
            _binding.tvShortDurationTip.visibility = if (!sleepEntity.isLongest) View.VISIBLE else View.GONE
            _binding.llContent.isVisible = true
            _binding.viewTop.isVisible = true
            // Only the stages view gets the events sorted by timestamp. The score uses the list in
            // the order it was given, which does not change a sum.
            val sortedClassEvent = classifyEvent.sortedBy { it.timestamp }
            var value = 0
            classifyEvent.forEach {
                value += it.confidence
            }
            // An empty event list gives 0 / 0 = NaN, and NaN.toInt() is 0, so the score then reads
            // "0".
            val qualityScore = classifyEvent.size.let {
                (value * 1.0f) / it
            }
            _binding.sleepRecordView.refreshWithDefaults(startTime = sleepEntity.startTime,
                sleepId = sleepEntity.id,
                endTime = sleepEntity.endTime,
                isFaker = sleepEntity.isFaker)

            SleepSoundAssemblyView.setData(
                _binding.sleepSoundView, lifecycleScope,
                sleepEntity.id,
                sleepEntity.startTime,
                sleepEntity.endTime,
                sleepEntity.isFaker
            )

            _binding.sleepStagesView.setData(
                lifecycleScope,
                sortedClassEvent,
                sleepEntity.startTime,
                sleepEntity.endTime
            )
            _binding.viewSleepTagRecord.attach(
                this@SleepReportDayPartFragment, sleepEntity.id, sleepEntity.isFaker
            )
            _binding.viewRecordMood.setup(sleepEntity.id, sleepEntity.isFaker)
            _binding.root.post { showNative(false) }
            val spanMs = maxOf(0L, sleepEntity.endTime - sleepEntity.startTime)
            val score = qualityScore.toInt()
            // Broadcasts SleepReportTipShowEvent(false) and stores the same false under
            // "sleep_report_tip_show" whenever a report is rendered.
            ApplicationScopeViewModelProvider.eventBus.sendEvent(SleepReportTipShowEvent(false))
            _binding.tvSleepDuration.text = formatDuration(spanMs)
            MMKVUtils.putBoolean("sleep_report_tip_show", false, false)
            _binding.tvScore.text = "$score"
        }
    }

    /**
     * Public entry so the host can re-check the ad slot, for example while its content scrolls.
     */
    fun showNativeAd(showNoCheck: Boolean) = showNative(showNoCheck)

    /**
     * Skips everything before the view exists. If the host's first-empty layout is visible or
     * AdControl refuses the placement, the slot is hidden. When showNoCheck is false, the slot
     * must be at least partly on screen. rlAd's tag marks an ad already placed, so repeat calls do
     * not request another.
     */
    private fun showNative(showNoCheck: Boolean) {
        if (!::_binding.isInitialized) return
        val placeholder = _binding.viewAd
        val adPlatform = ADType.NATIVE
        val placeVisible = iReportDayUIProxy.binding.includeFirstEmpty.root.isGone
        // An ad is considered only while the proxy's first-empty layout is gone and AdControl allows
        // the "Report" placement.
        val canShow = placeVisible && AdControl.canShowAd(adPlatform, "Report")
        if (!canShow) {
            placeholder.root.isGone = true
            return
        }
        placeholder.root.isVisible = true
        logDebugWithTag("report checkShowNative 1", "report")
        // When the slot is off screen, the tag is reset to false and the method returns, so a
        // later call with the slot visible may request an ad again.
        if (!showNoCheck) {
            val viewRect = Rect()
            iReportDayUIProxy.binding.nsvContent.getHitRect(viewRect)
            val visibleRectResult2 = placeholder.root.getLocalVisibleRect(viewRect)
            if (!visibleRectResult2) {
                placeholder.rlAd.tag = false
                return
            }
        }
        logDebugWithTag("report checkShowNative 2", "report")
        if (placeholder.rlAd.tag == true) {
            return
        }
        val status = iReportDayUIProxy.binding.includeFirstEmpty.root.isGone
        // The ad is requested only if the host layout is still in the allowed state and either the
        // placeholder is showing or AdControl reports an ad ready.
        var _canShow = status && (placeholder.placeholderAd.isVisible || AdControl.isAdReady(
            adPlatform
        ))
        if (_canShow) {
            // The tag is set before showNative runs so that calls made while the ad loads return
            // at the tag check above.
            placeholder.rlAd.tag = true
            logDebugWithTag("report checkShowNative 3", "report")
            AdControl.showNative(
                placeholder.rlAd,
                NativeType.NativeBig1,
                "Report",
                {
                    // Runs when showNative invokes this handler and hides the whole ad slot.
                    val placeholder1 = _binding.viewAd
                    placeholder1.root.isGone = true
                },
                object : SimpleAdShowCallBack() {
                    // When the ad is closed, only the inner placeholder is hidden; rlAd keeps its
                    // tag true.
                    override fun onAdClosed(
                        adPlatform: Platform,
                        adId: String,
                        secondaryRevenue: Double,
                        isReward: Boolean,
                        adFormat: ADType?
                    ) {
                        super.onAdClosed(adPlatform, adId, secondaryRevenue, isReward, adFormat)
                        _binding
                            .viewAd.placeholderAd
                            .isGone = true
                    }
                },
            )
            return
        }
    }

    companion object {

        /**
         * Argument keys read by the two lazies at the top of the class.
         */
        private const val KEY_SHOW_SLEEP_TIME = "key_select_time"
        private const val KEY_SLEEP_ENTITY = "key_sleep_entity"

        /**
         * Builds cycleCount + 1 sample playback records, because the range 0..cycleCount is
         * inclusive. Each record lasts 60 s, and the gap before cycle n is n minutes. With
         * sleepSyncId 0, the records span 0–60000, 120000–180000 and 300000–360000 ms. Each record
         * carries six volume samples one second apart, with random levels from 20 to 89, and a
         * non-existent file path per cycle.
         */
        fun createFakeRecordList(
            cycleCount: Int,
            sleepSyncId: Long,
        ): ArrayList<SleepRecordPlayBean> {
            val result = arrayListOf<SleepRecordPlayBean>()
            // each cycle starts after the previous cycle's end
            var end = sleepSyncId
            for (cycle in 0..cycleCount) {
                val start = end + cycle * 60 * 1000
                end = start + 60_000
                val volumeList = arrayListOf<SleepSoundVolumeEntity>()
                for (i in 0..5) {
                    volumeList.add(
                        SleepSoundVolumeEntity(
                            id = i.toLong(),
                            sleepId = -1,
                            volume = Random.nextInt(
                                20,
                                90
                            ),
                            sleepIndex = cycle,
                            time = start + i * 1000
                        )
                    )
                }

                val filePath = "faker_path$cycle"
                result.add(
                    SleepRecordPlayBean(
                        startTime = start,
                        endTime = end,
                        uri = Uri.fromFile(File(filePath)),
                        fileEntity = SleepSoundFileEntity(
                            id = cycle.toLong(),
                            soundId = sleepSyncId + cycle,
                            createTime = start
                        ),
                        volumes = volumeList,
                        sleepId = -1,
                        currentPlayMsec = 0
                    )
                )
            }
            return result
        }

        /**
         * Under an hour it prints whole minutes, or seconds when under a minute, with at least 1
         * for any positive span. Otherwise it prints whole hours plus leftover whole minutes.
         * Examples: 500 → "1S", 45000 → "45S", 0 or any negative value → "0M", 125000 → "2M",
         * 3600000 → "1H", 5400000 → "1H30M".
         */
        fun formatDuration(durationMs: Long): String {
            val hour = durationMs / (1000 * 60 * 60)
            if (hour == 0L) {
                var seconds = durationMs / 1000L
                var minutes = seconds / 60
                if (minutes == 0L && durationMs > 0) {
                    return "${maxOf(1, seconds)}S"
                } else {
                    return "${minutes}M"
                }
            } else {
                // Leftover minutes after removing the whole hours, truncated, so leftover seconds
                // are dropped. For example, 3659000 gives 59000 ms left over, which is "0"
                // minutes, so the result is "1H".
                val min = (durationMs - hour * 3600000) / 1000 / 60
                return if (min == 0L) {
                    "${hour}H"
                } else {
                    "${hour}H${min}M"
                }
            }
        }

    }

}
