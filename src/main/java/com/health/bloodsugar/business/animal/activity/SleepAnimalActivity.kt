/*
 * Shows the sleep-animal page for the night at selectTime: setup loads a SleepAnimalEntity from
 * SleepAnimalRepository, keeps it in the entity field and fills the animal card, the seven-day
 * grid, the bedtime/wake-time chart, the duration chart and the no-data overlay from it. The
 * chart, overlay, ad, lock-button and back handlers all read that shared field, so they reflect
 * the most recent setup run. setup runs from initView and again whenever a SleepEvent with isStart
 * false arrives. The native ad is tried only when dataType is not 1 or 2, ads are allowed and its
 * slot is on screen, and back finishes the page from an interstitial-ad callback.
 */
package com.health.bloodsugar.business.animal.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.bumptech.glide.Glide
import com.common.android.flowbus.EventBusCore
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.health.bloodsugar.CTX
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.business.animal.SleepAnimalRepository
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivitySleepAnimalAnalyzeBinding
import com.health.bloodsugar.dp.table.SleepAnimalEntity
import com.health.bloodsugar.event.SleepEvent
import com.health.bloodsugar.ext.dpToPx
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.network.entity.resp.SleepArticles
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.main.report.model.ReportSleepEntity
import com.health.bloodsugar.ui.sleep.alarm.SleepAnimalCutOffListener
import com.health.bloodsugar.ui.sleep.article.SleepFaqDetailActivity
import com.health.bloodsugar.ui.sleep.monitor.DevelopingActivity
import com.health.bloodsugar.ui.sleep.monitor.SleepMonitorActivity
import com.health.bloodsugar.ui.widget.chart.model.AxisInfo
import com.health.bloodsugar.ui.widget.chart.model.ReportCharPoint
import com.health.bloodsugar.ui.widget.chart.model.ReportUiInfo
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.click
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType

class SleepAnimalActivity : BaseActivity<BaseViewModel>() {
    companion object {
        /**
         * The extra keys written here must match the ones read by the selectTime and source
         * lazies, or those fall back to their defaults.
         */
        @JvmStatic
        fun start(context: Context, source: Int, selectTime: Long) {
            context.startActivity(
                Intent(context, SleepAnimalActivity::class.java).apply {
                    putExtra("key_select_time", selectTime)
                    putExtra("key_source", source)
                }
            )
        }
    }

    /**
     * Assigned in createContentView; every other method dereferences it, so none of them may run
     * before that call.
     */
    private lateinit var binding: ActivitySleepAnimalAnalyzeBinding
    /**
     * Falls back to the current time when the extra is absent, so the page then shows the animal
     * for today.
     */
    private val selectTime: Long by lazy {
        intent.getLongExtra(
            "key_select_time",
            System.currentTimeMillis()
        )
    }
    /**
     * Defaults to 1, which keeps the history button visible; only a source of 0 hides it.
     */
    private val source: Int by lazy {
        intent.getIntExtra("key_source", 1)
    }
    /**
     * Null until setup's repository lookup finishes and also when no animal is found; each null
     * check below treats that as the locked or no-data state.
     */
    private var entity: SleepAnimalEntity? = null

    override fun createObserver() {
        super.createObserver()
        // The shared EventBusCore comes from an application-scope provider, so events posted
        // elsewhere in the app reach this page while it is at least CREATED.
        val eventBusCore = ApplicationScopeViewModelProvider.getViewModel() as EventBusCore
        eventBusCore.observeEvent(
            this,
            SleepEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate
        ) { event: SleepEvent ->
            if (!event.isStart) {
                lifecycleScope.launch {
                    setup(this@SleepAnimalActivity)
                }
            }
        }
    }

    override fun createContentView(): View {
        binding = ActivitySleepAnimalAnalyzeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Pushes the toolbar below the status bar, which the full-screen window set in onCreate
        // would otherwise overlap.
        NewBarUtils.fitSystemBarWithMarginDefault(binding.toolbar)
        // The bedtime tab starts selected, so setup's showTimeChart call draws the bedtime chart
        // first.
        binding.tvSleepCheck.isSelected = true
        binding.includeSleepTimeVip.vipBackground.setBackgroundResource(R.mipmap.ic_sleep_report_4)
        binding.includeSleepDurationVip.vipBackground.setBackgroundResource(R.mipmap.ic_sleep_report_4)
        binding.tvLockAll2.text = "${getString2(R.string.App_Sleep_Animal2)}>"
        binding.includeFirstEmpty.emptyViewAll.text = "${getString2(R.string.App_Sleep_Animal2)}>"
        val animalSource = source
        // Both history views are hidden together when the page was opened with source 0.
        binding.ivHistory.isVisible = animalSource != 0
        binding.ivHistoryIcon.isVisible = animalSource != 0
        binding.ivBack.click {
            onBackPressed()
        }
        binding.ivHistory.click {
            startActivity(Intent(this, SleepAnimalHistoryActivity::class.java))
        }
        binding.tvSleepCheck.click {
            // Ignores taps on the tab already selected, so the chart is not rebuilt and reposted
            // for no change.
            if (!binding.tvSleepCheck.isSelected) {
                showTimeChart(binding, true)
            }
        }
        binding.tvGetupCheck.click {
            if (!binding.tvGetupCheck.isSelected) {
                showTimeChart(binding, false)
            }
        }
        // The no-data overlay gets its own touch listener so touches on it are handled by
        // ChartTouchListener instead of passing straight through.
        binding.includeFirstEmpty.root.setOnTouchListener(
            ChartTouchListener(binding)
        )
        binding.includeFirstEmpty.openText.click {
            EventReport.reportEvent("SleepAnimals_NoData_Sleep_Click")
            // Needs Android 10 or later and a SUCCESS result from Play services; either condition
            // failing sends the user to DevelopingActivity instead of the sleep monitor.
            val isGMS =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                        GoogleApiAvailability.getInstance()
                            .isGooglePlayServicesAvailable(CTX.getApp()) == ConnectionResult.SUCCESS
            if (isGMS) {
                SleepMonitorActivity.start(
                    this@SleepAnimalActivity,
                    SleepMonitorActivity.OpenFrom.SleepAnimals_NoData
                )
            } else {
                DevelopingActivity.start(this@SleepAnimalActivity, getString(R.string.App_Sleep))
            }
        }
        binding.tvLockAll.click {
            // Exactly seven recorded nights opens the animal's article; any other count opens the
            // full animal list.
            if (entity?.realSize == 7) {
                EventReport.reportEvent("SleepAnimals_Unlocked_View_Click")
                entity?.apply {
                    // Null article fields fall back to empty text and id 0; the id is a Long
                    // narrowed to Int for SleepArticles.
                    SleepFaqDetailActivity.startFromSleep(
                        this@SleepAnimalActivity, SleepArticles(
                            articleDesc ?: "",
                            (articleId ?: 0L).toInt(),
                            coverUrl ?: "",
                            -1,
                            "",
                            3,
                            0
                        )
                    )
                }
            } else {
                EventReport.reportEvent("SleepAnimals_Unlocking_ViewAll_Click")
                startActivity(Intent(this@SleepAnimalActivity, SleepAnimalAllActivity::class.java))
            }
        }
        binding.includeFirstEmpty.emptyViewAll.click {
            EventReport.reportEvent("SleepAnimals_NoData_ViewAll_Click")
            startActivity(Intent(this@SleepAnimalActivity, SleepAnimalAllActivity::class.java))
        }
        binding.tvLockAll2.click {
            EventReport.reportEvent("SleepAnimals_Unlocked_ViewAll_Click")
            startActivity(Intent(this@SleepAnimalActivity, SleepAnimalAllActivity::class.java))
        }
        // A FloatRef is handed over so the scroll listener and this method share one mutable
        // height value, set here to 135 dp in pixels.
        val toolbarHeight = Ref.FloatRef()
        toolbarHeight.element = 135.dpToPx()
        binding.nsvContent.setOnScrollChangeListener(
            ToolbarScrollListener(
                this,
                toolbarHeight,
                binding
            )
        )
        // Seven columns match the seven day slots that setup fills from the entity or from the
        // empty list.
        binding.rvData.layoutManager = GridLayoutManager(this, 7)
        // The guard stops a second decoration from being stacked if initView runs again on the
        // same RecyclerView.
        if (binding.rvData.itemDecorationCount <= 0) {
            binding.rvData.addItemDecoration(AnimalItemDecoration(3.5f.dpToPx().toInt()))
        }
        lifecycleScope.launch {
            setup(this@SleepAnimalActivity)
        }
    }

    override fun onBackPressed() {
        // With entity null or dataType 3 the Unlocking event is sent; with fewer than seven nights
        // also Unlocking; seven or more with dataType 1 or 2 sends NoData; otherwise Unlocked is
        // sent only when realSize is exactly 7.
        if (entity != null && entity!!.dataType != 3) {
            if (entity!!.realSize >= 7) {
                if (entity!!.dataType != 1 && entity!!.dataType != 2) {
                    if (entity!!.realSize == 7) {
                        EventReport.reportEvent("SleepAnimals_Unlocked_Back_Click")
                    }
                } else {
                    EventReport.reportEvent("SleepAnimals_NoData_Back_Click")
                }
            } else {
                EventReport.reportEvent("SleepAnimals_Unlocking_Back_Click")
            }
        } else {
            EventReport.reportEvent("SleepAnimals_Unlocking_Back_Click")
        }
        // The page closes from the ad callback rather than directly, both when the ad is shown and
        // when its load state changes.
        AdControl.showInterAd(this, "Sleeping_Animals_Back", object : SimpleAdShowCallBack() {
            override fun onAdShow() {
                finish()
            }

            override fun onAdLoadStateChanged(loadState: Boolean) {
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window is made full screen before super.onCreate runs.
        NewBarUtils.setFullScreenWindow(window)
        super.onCreate(savedInstanceState)
    }

    /** Finds the animal of the nights around selectTime and fills the page. */
    private suspend fun setup(activity: SleepAnimalActivity) {
        // The result is written to entity before any view is touched, because showTimeChart,
        // showDurationChart and refreshEmptyView read the field rather than this local.
        val animal = SleepAnimalRepository.findDataByTargetDay(selectTime, false, true)
        entity = animal
        // Unlocked needs all three: an animal, at least seven nights and the normal data type; for
        // example six nights of normal data stays locked.
        val unlocked = animal != null && animal.realSize >= 7 && animal.dataType == SleepAnimalEntity.DATA_TYPE_NORMAL
        binding.clUnLock.isVisible = unlocked
        binding.clLock.isVisible = !unlocked
        // The existing adapter is reused on reloads, so only its list changes and a new adapter is
        // created just on the first run.
        val days = binding.rvData.adapter as? RvAdapter ?: RvAdapter().also { binding.rvData.adapter = it }
        days.setList(animal?.sleepEntities ?: SleepAnimalEntity.getEmptyList())
        if (animal != null) {
            binding.tvAnimalName.text = animal.name
            // The cover image is blurred while the animal is still locked and shown sharp once
            // unlocked.
            Glide.with(activity).load(animal.coverUrl)
                .apply { if (!unlocked) transform(BlurTransformation(25, 2)) }.into(binding.ivLockAnimal)
            // Negative day counts are clamped, so a diffDay of -2 is shown as 0.
            val diffDay = animal.diffDay.coerceAtLeast(0).toString()
            binding.tvSurplus.text = SleepAnimalEntity.spannableStringBuilder(getString(R.string.App_Sleep_Animal11, diffDay), diffDay)
            binding.tvAnimalTimeInBed.text = animal.getAnimalDurationText()
            binding.tvAnimalSleepDuration2.text = animal.getAnimalSleepInText()
            // The callback stores the new expanded state on the entity, so a later setContent from
            // the same entity restores it; returning true accepts the change.
            binding.expandContent.setContent(animal.articleDesc, animal.cutOffText, animal.contentExpand, SleepAnimalCutOffListener(animal)) {
                animal.contentExpand = it
                true
            }
        }
        // Redraws whichever time tab is currently selected instead of resetting to bedtime.
        showTimeChart(binding, binding.tvSleepCheck.isSelected)
        showDurationChart(binding)
        refreshEmptyView()
        // Posting queues the refresh task on the main thread behind the view changes made above
        // rather than running it at once.
        binding.nsvContent.post(SleepAnimalRefreshTask(activity))
    }

    /** The native ad is checked again whenever the page is laid out or scrolled. */
    fun refresh() = refreshNativeAd()

    /**
     * Scrolling can bring the ad slot into view, so each scroll re-runs the visibility check in
     * refreshNativeAd.
     */
    fun onPageScrolled() = refreshNativeAd()

    private fun refreshEmptyView() {
        // dataType 1 and 2 are both treated as no data; when entity is null neither matches and
        // the overlay stays hidden.
        val adsEmpty = entity?.dataType == 1
        val emptyNoData = entity?.dataType == 2
        binding.includeFirstEmpty.root.isVisible = adsEmpty || emptyNoData
        if (adsEmpty || emptyNoData)
            // The NoData_Show event is sent on every call that shows the overlay, so each reload
            // reports it again.
            EventReport.reportEvent("SleepAnimals_NoData_Show")
    }

    fun refreshNativeAd() {
        val adsEmpty = entity?.dataType == 1
        val emptyNoData = entity?.dataType == 2
        val viewAd = binding.viewAd
        // No ad is shown over the no-data overlay, and the slot is hidden outright.
        if (adsEmpty || emptyNoData) {
            viewAd.root.isVisible = false
            return
        }
        val polyAd = AdControl.canShowAd(ADType.NATIVE, "Sleeping_Animals")
        if (!polyAd) {
            viewAd.root.isVisible = false
            return
        }
        val rect = Rect()
        // getLocalVisibleRect overwrites the rect, so its return value alone decides whether any
        // part of the ad slot is currently visible.
        binding.nsvContent.getHitRect(rect)
        if (!viewAd.root.getLocalVisibleRect(rect)) {
            viewAd.rlAd.tag = false
            return
        }
        val isPlaceholder = viewAd.placeholderAd.isVisible
        if (isPlaceholder || AdControl.isAdReady(ADType.NATIVE)) {
            // The root tag marks an ad already requested, so repeated scroll callbacks do not call
            // showNative again for the same slot.
            if (viewAd.root.tag == true) return
            viewAd.root.tag = true
            AdControl.showNative(
                viewAd.rlAd,
                NativeType.NativeBig1,
                "Sleeping_Animals",
                binding.nativeAdLoaded(),
                binding.nativeAdCallback()
            )
        }
    }

    /**
     * Keeps only groups whose first entry is not empty and labels each by its first entry's wake
     * time as month and day; for example four such nights give four dates plus three empty
     * strings, padding to seven. Each inner list must be non-empty, since first() is called on it.
     */
    private fun buildDateLabels(entities: List<List<ReportSleepEntity>>): ArrayList<String> {
        val result = ArrayList<String>()
        val da = ArrayList<List<ReportSleepEntity>>()
        entities.forEach {
            if (!it.first().isEmpty) {
                da.add(it)
            }
        }
        da.forEach {
            result.add(
                DateUtils.formatMillis(
                    it.first().sleepEndTime ?: 0L,
                    DateUtils.MONTH_DAY_PATTERN
                ).toString()
            )
        }
        // Padding stops at seven; lists already at or above seven labels are returned unchanged.
        while (result.size < 7) {
            result.add("")
        }
        return result
    }

    private fun showTimeChart(binding: ActivitySleepAnimalAnalyzeBinding, bedTime: Boolean) {
        // The two tabs are kept mutually exclusive by setting both from the same flag.
        binding.tvSleepCheck.isSelected = bedTime
        binding.tvGetupCheck.isSelected = !bedTime

        // A timeFormat24h value of 0 selects the 12-hour axis labels; any other value uses the
        // 24-hour set.
        val yAxis = if (CacheControl.timeFormat24h == 0) {
            CTX.getApp().resources.getStringArray(R.array.report_sleep_time_y_12format)
        } else {
            CTX.getApp().resources.getStringArray(R.array.report_sleep_time_y)
        }
        // Data exists only when entity is present, its dataType is not 3 and it has report
        // entries; otherwise the paywall overlay covers both charts and the labels show dashes.
        if (entity != null && entity!!.dataType != 3
            && entity!!.reportSleepEntities!!.isNotEmpty()
        ) {
            binding.includeSleepTimeVip.root.isVisible = false
            binding.charSleepTime.isVisible = bedTime
            binding.charGetupTime.isVisible = !bedTime

            if (entity?.reportSleepEntities != null) {
                val dateLabels = buildDateLabels(entity!!.reportSleepEntities!!)
                val data: ReportUiInfo
                if (bedTime) {
                    data = ReportCharPoint.convSleepEntity2TimePoint(
                        entity?.reportSleepEntities!!, true, false, dateLabels.toTypedArray()
                    )
                    // The axis is applied in a posted runnable, so the chart is drawn after it has
                    // been laid out with its size; index 0 marks bedtime and 1 wake time.
                    binding.charSleepTime.post(
                        ChartAxisRunnable(
                            binding, data, yAxis, 0
                        )
                    )
                    // The average text is updated only on the bedtime tab, so switching to wake
                    // time leaves the last bedtime average shown.
                    binding.tvSleepDuration.text = data.averge
                } else {
                    data = ReportCharPoint.convSleepEntity2TimePoint(
                        entity?.reportSleepEntities!!, false, false, dateLabels.toTypedArray()
                    )
                    binding.charGetupTime.post(ChartAxisRunnable(binding, data, yAxis, 1))
                }
                binding.labelSleepTime.tvStart.text =
                    "${getString2(R.string.App_SleepTime_Max)}${data.max}"
                binding.labelSleepTime.tvEnd.text =
                    "${getString2(R.string.App_SleepTime_Min)}${data.min}"
            }
            return
        } else {
            binding.includeSleepTimeVip.root.isVisible = true
            binding.charSleepTime.isVisible = false
            binding.charGetupTime.isVisible = false
        }
        binding.labelSleepTime.tvStart.text = "${getString2(R.string.App_SleepTime_Max)}--"
        binding.labelSleepTime.tvEnd.text = "${getString2(R.string.App_SleepTime_Min)}--"
        binding.tvSleepDuration.text = "--"
    }

    private fun showDurationChart(binding: ActivitySleepAnimalAnalyzeBinding) {
        val chart = binding.chartSleepDuration

        // Same data rule as the time chart, so both charts are shown or both covered together.
        if (entity != null && entity!!.dataType != 3
            && entity!!.reportSleepEntities!!.isNotEmpty()
        ) {
            binding.includeSleepDurationVip.root.isVisible = false
            chart.isVisible = true
            if (entity!!.reportSleepEntities != null) {
                val axis = CTX.getApp().resources
                    .getStringArray(R.array.report_sleep_duration_time_y)
                val typedArray = CTX.getApp().resources.getIntArray(
                    R.array.report_sleep_duration_time_y_value
                )
                // Pairs each axis label with the integer value at the same index; the two resource
                // arrays must be the same length.
                val yAxis = AxisInfo.convAxisInfo(axis, typedArray)

                val dateLabels = buildDateLabels(entity!!.reportSleepEntities!!)
                val data =
                    ReportCharPoint.convSleepEntity2DurationPoint(
                        entity?.reportSleepEntities!!,
                        false,
                        0,
                        dateLabels.toTypedArray()
                    )
                binding.tvTimeInBed.text = data.averge
                chart.bindPoints(data.points.toMutableList(), yAxis.toMutableList())
                binding.labelSleepDuration.tvStart.text =
                    "${getString2(R.string.App_Sleep_Duration_Max)}${data.max}"
                binding.labelSleepDuration.tvEnd.text =
                    "${getString2(R.string.App_Sleep_Duration_Min)}${data.min}"
            }
            return
        } else {
            binding.includeSleepDurationVip.root.isVisible = true
            // INVISIBLE rather than GONE keeps the chart's space, so the overlay placed over it
            // keeps the same layout.
            chart.visibility = View.INVISIBLE
        }
        binding.tvTimeInBed.text = "--"
        binding.labelSleepDuration.tvStart.text =
            "${getString2(R.string.App_Sleep_Duration_Max)}--"
        binding.labelSleepDuration.tvEnd.text =
            "${getString2(R.string.App_Sleep_Duration_Min)}--"
    }
}
