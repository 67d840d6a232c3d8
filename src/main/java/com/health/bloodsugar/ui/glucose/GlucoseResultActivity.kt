/*
 * Shows the result of one blood glucose reading passed in as JSON, together with recent records, a
 * chart, an analysis, recommended articles and ads. GlucoseAddActivity calls start, which
 * serializes the entity into the "key_data" extra. handleIntent parses that extra in initView and
 * again in onNewIntent, and closes the screen when parsing yields null. onResume asks the view
 * model to load page and record data, and createObserver collects pageFlow and chartFlow and draws
 * them only while the lifecycle is at least STARTED. Back presses, the history link and scrolling
 * pass through interstitial or native ad checks before navigating or showing ads.
 */
package com.health.bloodsugar.ui.glucose

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.data.BloodGlucoseData
import com.health.bloodsugar.databinding.ActivityGlucoseResultBinding
import com.health.bloodsugar.dp.table.BloodGlucoseEntity
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.glucose.record.RecordGlucoseAdapter
import com.health.bloodsugar.ui.glucose.viewmodel.RecordGlucoseViewModel
import com.health.bloodsugar.ui.main.articles.ArticleDetailsActivity
import com.health.bloodsugar.ui.main.articles.widget.ArticlesView
import com.health.bloodsugar.utils.NewBarUtils
import com.health.bloodsugar.utils.logDebugWithTag
import com.ui.basers.setOnClick
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class GlucoseResultActivity : BaseActivity<RecordGlucoseViewModel>() {
    private lateinit var binding: ActivityGlucoseResultBinding
    /**
     * Stays null until handleIntent parses the extra; a null parse finishes the screen, so the
     * later non-null assertions rely on that check.
     */
    private var glucoseEntity: BloodGlucoseEntity? = null

    /**
     * Lazy, so every pageFlow emission reuses one adapter; tapping a record opens
     * GlucoseAddActivity in edit mode for that entity, with RESULT as its origin.
     */
    private val recordPressureAdapter by lazy {
        RecordGlucoseAdapter().apply {
            clickListener = object : RecordGlucoseAdapter.OnGlucoseClick {
                override fun onItemClick(pressureEntity: BloodGlucoseEntity) {
                    EventReport.report("BS_Result_HistroryPage_Click")
                    GlucoseAddActivity.start(
                        this@GlucoseResultActivity,
                        GlucoseAddActivity.Companion.DealType.Edit,
                        GlucoseAddActivity.Companion.FromType.RESULT,
                        pressureEntity
                    )
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Two child coroutines let pageFlow and chartFlow be collected at the same time, since
        // collect suspends while its flow stays active and would hold back a second collect placed
        // after it.
        lifecycleScope.launch {
            launch {
                viewModel.pageFlow.collect { data ->
                    lifecycle.withStarted {
                        showPageData(this@GlucoseResultActivity, data)
                    }
                }
            }
            launch {
                viewModel.chartFlow.collect {
                    lifecycle.withStarted {
                        // The triple's second and third parts go in first and its first part goes
                        // last.
                        binding.viewIndex.setData(
                            ArticlesType.Sugar,
                            it.second,
                            it.third,
                            it.first
                        )
                    }
                }
            }
        }
    }

    override fun createContentView(): View {
        binding = ActivityGlucoseResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerActivity(): Boolean {
        return true
    }

    /**
     * The articles view is initialised here and again in every onResume with the same arguments.
     */
    override fun afterInit() {
        binding.viewArticles.initData(
            lifecycleScope,
            ArticlesType.Sugar,
            showRead = true,
            adPlaceId = "Recommend_Result_",
            source = ArticleDetailsActivity.Companion.Source.Result
        )
        binding.viewArticles.onArticlesViewListener = (object :
            ArticlesView.OnArticlesViewListener {
            override fun onMoreClick(articlesType: ArticlesType) {
                // Moves to the articles section for the tapped type and closes this screen.
                CustomApp.flavorCommon.switchToArticles(articlesType)
                finish()
            }

            override fun onArticleClick() {
            }
        })
    }

    override fun initView(bundle: Bundle?) {
        NewBarUtils.fitSystemBarDefault(binding.llTop)
        EventReport.report("BS_Result_Show")
        handleIntent(intent)

        // Both the system back gesture and ivBack go through this callback, so every back path
        // shows the interstitial before finish.
        val callback = onBackPressedDispatcher.addCallback {
            showInters("BS_Result_Back") {
                finish()
            }
        }
        binding.ivBack.setOnClick {
            // Calls the callback directly rather than dispatching, so only this
            // interstitial-then-finish path runs.
            callback.handleOnBackPressed()
        }
        binding.includeRecord.moreText.setOnClick {
            showInters("BS_Result_MoreHistory") {
                GlucoseHistoryActivity.start(
                    this@GlucoseResultActivity
                )
            }
        }
        // This link opens history without an interstitial, but it is hidden just below, so
        // moreText is the visible route.
        binding.includeRecord.historyText.setOnClick {
            GlucoseHistoryActivity.start(
                this@GlucoseResultActivity
            )
        }
        binding.includeRecord.historyText.isVisible = false
        binding.tvMeasure.setOnClick {
            EventReport.report("BS_Result_Add_Click")
            GlucoseAddActivity.start(
                this@GlucoseResultActivity,
                GlucoseAddActivity.Companion.FromType.RESULT
            )
            // Closing here means the result screen is not left beneath the add screen.
            finish()
        }
        // Each scroll step rechecks visibility; the tag in checkShowNative keeps the ad from being
        // requested again while it stays on screen.
        binding.viewScroll.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            checkShowNative()
        }
        // Posted so the first check runs after layout, when visible rects hold real values.
        binding.root.post {
            checkShowNative()
        }
        AdControl.showBannerSimple(binding.bannerAd, "BS_Result")
        logDebugWithTag("GlucoseResultActivity====================initView", "BooldLog")
    }

    // Shows the native ad once its placeholder scrolls into view
    private fun checkShowNative() {
        val rect = Rect()
        binding.viewScroll.getHitRect(rect)
        // True when any part of the ad container is on screen.
        if (binding.viewAd.root.getLocalVisibleRect(rect)) {
            // While the placeholder is visible the ad is requested at once; once it has been
            // hidden by a close, a native ad must already be ready.
            if (!binding.viewAd.placeholderAd.isVisible) {
                if (!AdControl.isAdReady(ADType.NATIVE)) {
                    return
                }
            }
            // The tag marks an ad already requested for the current visible stretch; it resets to
            // false when the container leaves the screen, so scrolling back requests a new one.
            if (binding.viewAd.root.tag != true) {
                binding.viewAd.root.tag = true
                AdControl.showNative(
                    binding.viewAd.rlAd,
                    NativeType.NativeBig1,
                    "BS_Result",
                    {
                        // The first lambda hides the whole ad container, and onAdDismissed shows
                        // it again.
                        binding.viewAd.root.isVisible = false
                    },
                    object : SimpleAdShowCallBack() {
                        override fun onAdDismissed() {
                            binding.viewAd.root.isVisible = true
                        }

                        override fun onAdClosed(
                            platform: Platform,
                            adId: String,
                            price: Double,
                            closed: Boolean,
                            type: ADType?
                        ) {
                            super.onAdClosed(platform, adId, price, closed, type)
                            // Once the placeholder is hidden, later shows pass the readiness check
                            // above.
                            binding.viewAd.placeholderAd.isVisible = false
                        }
                    }
                )
            }
        } else {
            binding.viewAd.root.tag = false
        }
    }


    private fun handleIntent(intent: Intent?) {
        intent?.let {
            // Holds the JSON written by start; a missing extra parses to null and closes the
            // screen.
            val valueStr = it.getStringExtra("key_data")
            glucoseEntity = GsonUtils.getGson()
                .fromJson(valueStr, BloodGlucoseEntity::class.java)
            if (glucoseEntity == null) {
                finish()
                return@let
            }

            // Because return@let only leaves this block, initView still finishes registering
            // listeners after a null parse.
            binding.viewTop.setData(glucoseEntity!!)


            // The level comes from both value and statusId; levelMap must contain an entry for
            // every level, or the !! below throws.
            val level = BloodGlucoseData.getLevel(
                glucoseEntity!!.value,
                glucoseEntity!!.statusId
            )


            binding.viewAnalysis.setData(
                ArticlesType.Sugar,
                level.index,
                BloodGlucoseData.levelMap[level]!!.second
            )
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // Reparses the new extra so a reused instance shows the latest reading.
        handleIntent(intent)
        super.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        binding.viewArticles.initData(
            lifecycleScope,
            ArticlesType.Sugar,
            showRead = true,
            adPlaceId = "Recommend_Result_",
            source = ArticleDetailsActivity.Companion.Source.Result
        )
        // Reloading on each resume shows records changed in the add or history screens when the
        // user returns.
        viewModel.loadPage(8, 24)
        viewModel.loadRecords()
    }

    fun showPageData(activity: GlucoseResultActivity, data: RecordGlucoseViewModel.PageData) {
        activity.binding.viewResultBar.setGlucoseData(data.chartData)
        if (data.records.isEmpty()) {
            activity.binding.includeRecord.container.isVisible = false
        } else {
            activity.binding.includeRecord.container.isVisible = true
            val lm = LinearLayoutManager(activity)
            activity.binding.includeRecord.recordList.layoutManager = lm
            activity.binding.includeRecord.recordList.adapter = activity.recordPressureAdapter
            // At most three records are shown: 5 records give subList(0, 3), which is items 0–2,
            // and 2 records are passed through whole.
            activity.recordPressureAdapter.glucoseList =
                if (data.records.size < 3) data.records else data.records.subList(
                    0,
                    3
                )
            activity.recordPressureAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        fun start(activity: GlucoseAddActivity, glucoseEntity: BloodGlucoseEntity) {
            // The flavor hook runs before the result screen is launched.
            CustomApp.flavorCommon.beforeShowResult()
            val intent = Intent(activity, GlucoseResultActivity::class.java)
            intent.putExtra("key_data", GsonUtils.getGson().toJson(glucoseEntity))
            activity.startActivity(intent)
        }
    }
}
