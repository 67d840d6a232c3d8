/*
 * Shows the result screen for one blood pressure reading and fills the rest of the page from the
 * view model. The companion start method serializes a PressureEntity into the "key_data" extra,
 * and handleIntent parses it back to draw the top and analysis views. On each resume the view
 * model reloads, and createObserver applies its pageFlow and statsFlow emissions once the
 * lifecycle is started. A native ad block loads lazily as it scrolls into view. Back navigation
 * and the "more history" link pass through interstitial ads first.
 */
package com.health.bloodsugar.ui.pressure

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.data.PressureData
import com.health.bloodsugar.databinding.ActivityPressureResultBinding
import com.health.bloodsugar.dp.table.PressureEntity
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.main.articles.ArticleDetailsActivity
import com.health.bloodsugar.ui.main.articles.widget.ArticlesView
import com.health.bloodsugar.ui.pressure.record.RecordPressureAdapter
import com.health.bloodsugar.ui.pressure.record.RecordPressureViewModel
import com.health.bloodsugar.utils.NewBarUtils
import com.ui.basers.setOnSingleClickListener
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class PressureResultActivity : BaseActivity<RecordPressureViewModel>() {

    companion object {
        /**
         * Runs the flavor hook beforeShowResult before building the intent. The entity travels as
         * Gson JSON under "key_data", the same key handleIntent reads.
         */
        fun start(activity: PressureAddActivity, pressureEntity: PressureEntity) {
            CustomApp.getFlavorCommon().beforeShowResult()
            val intent = Intent(activity, PressureResultActivity::class.java)
            intent.putExtra("key_data", GsonUtils.getGson().toJson(pressureEntity))
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityPressureResultBinding

    /**
     * Built once on first use and reused by every page emission. Tapping a record reopens
     * PressureAddActivity in Edit mode with FromType.RESULT.
     */
    private val recordAdapter by lazy {
        RecordPressureAdapter().apply {
            clickListener = object : RecordPressureAdapter.OnPressureClick {
                override fun onClick(pressureEntity: PressureEntity) {
                    PressureAddActivity.start(
                        this@PressureResultActivity,
                        PressureAddActivity.Companion.DealType.Edit,
                        PressureAddActivity.Companion.FromType.RESULT, pressureEntity
                    )
                }
            }
        }
    }
    override fun createObserver() {
        super.createObserver()
        lifecycleScope.launch {
            launch {
                viewModel.pageFlow.collect {
                    // withStarted holds the UI update until the activity is at least STARTED, so
                    // an emission that arrives while stopped waits instead of touching views.
                    lifecycle.withStarted {
                        showPageData(this@PressureResultActivity, it)
                    }
                }
            }
            launch {
                viewModel.statsFlow.collect {
                    lifecycle.withStarted {
                        // The stats triple is passed to setData in the order second, third, first.
                        binding.indexView.setData(ArticlesType.Pressure, it.second, it.third, it.first)
                    }

                }
            }

        }
    }
    /**
     * Hides the record section when the list is empty. Otherwise it shows at most the first three
     * records: five records give subList(0, 3), which is indices 0 to 2, while two records pass
     * through unchanged. The layout manager and adapter are reassigned on every emission.
     */
    private fun showPageData(activity: PressureResultActivity, it: RecordPressureViewModel.PageData) {
        activity.binding.resultBarView.setPressureData(it.chartData)
        if ((it.records.isEmpty())) {
            activity.binding.recordBinding.container.visibility = View.GONE
        } else {
            activity.binding.recordBinding.container.visibility = View.VISIBLE
            activity.binding.recordBinding.recordList.layoutManager = LinearLayoutManager(activity)
            activity.binding.recordBinding.recordList.adapter = activity.recordAdapter
            activity.recordAdapter.changeData(
                if (it.records.size < 3) it.records else it.records.subList(
                    0,
                    3
                )
            )
        }
    }
    /**
     * Set from the intent in handleIntent. A null result after parsing closes the screen.
     */
    private var pressureEntity: PressureEntity? = null
    override fun createContentView(): View {
        binding = ActivityPressureResultBinding.inflate(layoutInflater)
        return binding.root
    }
    override fun isAnswerActivity(): Boolean {
        return true
    }

    override fun afterInit() {
        binding.viewArticles.initData(
            lifecycleScope, ArticlesType.Pressure,
            showRead = true,
            adPlaceId = "Recommend_Result_", source = ArticleDetailsActivity.Companion.Source.Result
        )
        // "More" logs an event, switches the app to the articles section for that type and closes
        // this screen. An article tap only logs an event.
        binding.viewArticles.onArticlesViewListener = (object :
            ArticlesView.OnArticlesViewListener {
            override fun onMoreClick(articlesType: ArticlesType) {
                EventReport.logEvent("BP_InfoMore_Click")
                CustomApp.getFlavorCommon().switchToArticles(articlesType)
                finish()
            }

            override fun onArticleClick() {
                EventReport.logEvent("BP_Info_Click")
            }
        })
    }
    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarDefault(binding.llTop)
        EventReport.logEvent("BP_Result_Show")
        handleIntent(intent)
        binding.ivBack.setOnSingleClickListener { onBackPressed() }
        binding.recordBinding.moreText.setOnSingleClickListener {
            showInterstitialAd("BP_Result_MoreHistory") {
                PressureHistoryActivity.start(
                    this, "Result"
                )
            }
        }
        binding.recordBinding.historyText.setOnSingleClickListener {
            PressureHistoryActivity.start(
                this,
                "Result"
            )
        }
        // With the history text hidden, moreText is the visible route to history, and it is gated
        // by an interstitial.
        binding.recordBinding.historyText.visibility = View.GONE
       // Opens a fresh measurement and finishes this screen, so the old result does not stay in
       // the back stack.
       binding.tvMeasure.setOnSingleClickListener {
            EventReport.logEvent("BP_Result_Retest_Click")
            PressureAddActivity.start(
               this,
                PressureAddActivity.Companion.FromType.RESULT
            )
            finish()
        }
        // Posting defers the first visibility check until after layout, so the rectangles have
        // real sizes. The scroll listener then repeats the check on every scroll.
        binding.root.post {
            checkShowNative()
        }
        binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            checkShowNative()
        }
        AdControl.showBannerSimple(binding.bannerAd, "BP_Result")
    }

    // Loads the native ad once its container scrolls into view
    private fun checkShowNative() {
        // The root view's tag works as a guard. It becomes true when a load starts, so repeated
        // scroll events do not request again while the block stays visible. It resets to false
        // once the block leaves the viewport, so scrolling back in can request again. A load needs
        // either the placeholder still showing or a native ad already reported ready.
        val rect = Rect()
        binding.scrollView.getHitRect(rect)
        if (binding.adBinding.root.getLocalVisibleRect(rect)) {
            if (
                (binding.adBinding.placeholderAd.visibility == View.VISIBLE||
                        AdControl.isAdReady(ADType.NATIVE)) && binding.adBinding.root.tag != true
            ) {
                binding.adBinding.root.tag = true
                AdControl.showNative(
                    binding.adBinding.rlAd,
                    NativeType.NativeBig1,
                    "BP_Result",
                    {
                        // This callback hides the whole ad block, and the onAdDismissed override
                        // shows it again.
                        binding.adBinding.root.visibility = View.GONE
                    },
                    object :
                        SimpleAdShowCallBack() {
                        override fun onAdDismissed() {
                            binding.adBinding.root.visibility = View.VISIBLE
                        }
                        override fun onAdClosed(
                            platform: Platform,
                            adId: String,
                            price: Double,
                            isPreload: Boolean,
                            adTypeSrc: ADType?
                        ) {
                            super.onAdClosed(platform, adId, price, isPreload, adTypeSrc)
                            // After a close the placeholder is gone, so later checks only load
                            // when AdControl reports a native ad ready.
                            binding.adBinding.placeholderAd.visibility = View.GONE
                        }
                    })
            }
        } else {
            binding.adBinding.root.tag = false
        }
    }

    private fun handleIntent(intent: Intent?) {
        intent?.apply {
            val json = getStringExtra("key_data")
            // Gson returns null for a missing extra, which leads to the finish below.
            pressureEntity = GsonUtils.getGson().fromJson(json, PressureEntity::class.java)
            if (pressureEntity == null) {
                // finish does not return from this block. The apply below is simply skipped
                // because the entity is null.
                finish()
            }
            pressureEntity?.apply {
                // The level comes from systolic and diastolic values. The !! requires every level
                // to have an entry in levelInfoMap, and that entry's second element supplies the
                // analysis text.
                val pressureData = PressureData.getLevel(systolic, diastole)
                binding.topView.setData(this)
                binding.analysisView.setData(
                    ArticlesType.Pressure, pressureData.title,
                    PressureData.levelInfoMap[pressureData]!!.second
                )
            }
        }
    }

    override fun onBackPressed() {
        // The real back action runs only inside the interstitial's completion callback.
        showInterstitialAd("BP_Result_Back") { super.onBackPressed() }
    }

    override fun onNewIntent(intent: Intent?) {
        // Reparses the extra so that a reused instance displays the newly passed reading.
        handleIntent(intent)
        super.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Repeats the article setup from afterInit so the list refreshes on every return to this
        // screen.
        binding.viewArticles.initData(
            lifecycleScope, ArticlesType.Pressure,
            showRead = true,
            adPlaceId = "Recommend_Result_", source = ArticleDetailsActivity.Companion.Source.Result
        )
        // Reloaded on each resume so that records edited elsewhere show up on return. Results
        // arrive through the flows collected in createObserver.
        viewModel.loadPage(8, 24)
        viewModel.load()
    }
}
