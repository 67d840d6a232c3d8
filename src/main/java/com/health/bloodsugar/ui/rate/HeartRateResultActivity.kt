/*
 * Shows one saved heart rate record with its level, explanation, 28-day trend, latest records and
 * the counts per level. initView asks the view model for the record whose id came in the intent,
 * and the view model answers on three flows, each collected in its own coroutine. Every update
 * waits for the STARTED state before touching views, and a null record closes the screen. A native
 * ad is shown whenever its placeholder scrolls into view.
 */
package com.health.bloodsugar.ui.rate

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.data.RateData
import com.health.bloodsugar.databinding.ActivityHeartRateResultBinding
import com.health.bloodsugar.dp.table.HeartRateEntity
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.main.articles.ArticleDetailsActivity
import com.health.bloodsugar.ui.rate.HeartRateActivity.Companion.Source
import com.health.bloodsugar.ui.rate.record.RecordRateViewModel
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType

/**
 * A saved heart rate: its level, trend, level counts and latest records.
 */
class HeartRateResultActivity : BaseActivity<RecordRateViewModel>() {
    private lateinit var binding: ActivityHeartRateResultBinding
    /**
     * A missing extra gives ordinal 0, which is Home.
     */
    private val source by lazy { Source.values()[intent.getIntExtra(KEY_SOURCE, 0)] }

    override fun createContentView(): View {
        binding = ActivityHeartRateResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerActivity() = true

    override fun createObserver() {
        // Each collect suspends for as long as its flow runs, so each one needs its own child
        // coroutine. Otherwise the first collect would keep the others from starting.
        lifecycleScope.launch {
            launch {
                viewModel.heartRateFlow.collect { entity ->
                    lifecycle.withStarted { if (entity == null) finish() else showEntity(entity) }
                }
            }
            launch {
                viewModel.pageDataFlow.collect { data ->
                    lifecycle.withStarted {
                        binding.trendView.setRateData(data.chartData)
                        binding.rateHistoryView.bindHistory(
                            data.chartData.barDataList.filter { it.bpm > 0 }.take(3), true, Source.Result
                        )
                    }
                }
            }
            launch {
                viewModel.statsFlow.collect {
                    lifecycle.withStarted {
                        // The triple holds slow, normal and fast; setData takes normal and fast
                        // before slow.
                        binding.indexView.setData(ArticlesType.Rate, it.second, it.third, it.first)
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMarginDefault(binding.toolbar)
        val callback = onBackPressedDispatcher.addCallback(this) {
            showInters("HR_Result_Back") { finish() }
        }
        // The toolbar button calls the same callback, so both ways out show the "HR_Result_Back"
        // interstitial before finishing.
        binding.toolbar.setNavigationOnClickListener { callback.handleOnBackPressed() }
        binding.retryText.onClick {
            // Retry opens the measuring screen as a user click with the same source, so the how-to
            // guide may come first.
            HeartRateActivity.start(this, true, source)
            finish()
        }
        binding.articlesView.initData(
            lifecycleScope,
            ArticlesType.Rate,
            adPlaceId = "Recommend_Result_",
            source = ArticleDetailsActivity.Companion.Source.Result
        )
        binding.scrollView.setOnScrollChangeListener { _, _, _, _, _ -> checkShowNative() }
        // Posting runs the first check after layout, so a placeholder already in view is filled
        // without any scrolling.
        binding.root.post { checkShowNative() }
        AdControl.showBannerSimple(binding.banner_ad, "HR_Result")
        viewModel.loadResult(intent.getLongExtra(KEY_BPM_ID, -1L))
    }

    private fun showEntity(entity: HeartRateEntity) {
        val status = RateData.Status.values()[entity.status]
        // The shown level depends on both the stored measuring status and the bpm.
        val result = RateData.getStatusResult(status, entity.bpm)
        binding.bpmText.text = entity.bpm.toString()
        binding.dateText.text = DateUtils.formatMillis(entity.addTime, "yyyy-MM-dd HH:mm") +
            "," + getString(status.nameRes)
        binding.levelView.setData(
            result.ordinal,
            getString(result.nameRes),
            RateData.StatusResult.values().mapTo(ArrayList()) { it.textColor }
        )
        val explain = when (result) {
            RateData.StatusResult.SLOW -> R.string.App_HR_Slow_Explain
            RateData.StatusResult.NORMAL -> R.string.App_HR_Normal_Explain
            RateData.StatusResult.FAST -> R.string.App_HR_Fast_Explain
        }
        binding.analysisView.setData(ArticlesType.Rate, result.ordinal, arrayListOf(explain))
    }

    /** Shows the native ad once its placeholder scrolls into view, once per entry into view. */
    private fun checkShowNative() {
        val rect = Rect()
        binding.scrollView.getHitRect(rect)
        val adRoot = binding.adPlaceholder.root
        // getLocalVisibleRect overwrites rect and returns false when no part of the placeholder is
        // on screen. The tag is then reset, so the next scroll into view counts as a new entry.
        if (!adRoot.getLocalVisibleRect(rect)) {
            adRoot.tag = false
            return
        }
        // Nothing is requested when the placeholder is hidden and no native ad is ready.
        if (!binding.adPlaceholder.placeholderAd.isVisible && !AdControl.isAdReady(ADType.NATIVE)) return
        // The tag stays true while the placeholder remains in view, so further scroll events don't
        // request the ad again.
        if (adRoot.tag == true) return
        adRoot.tag = true
        AdControl.showNative(
            binding.adPlaceholder.rlAd, NativeType.NativeBig1, "HR_Result",
            { adRoot.isVisible = false },
            object : SimpleAdShowCallBack() {
                override fun onAdDismissed() {
                    adRoot.isVisible = true
                }
            }
        )
    }

    companion object {
        private const val KEY_BPM_ID = "key_bpm_id"
        private const val KEY_SOURCE = "key_source"

        /**
         * Returns the constant's name, so Source.Result gives "Result".
         */
        fun sourceLabel(source: Source): String = source.name

        fun start(context: Context, id: Long, source: Source) {
            val intent = Intent(context, HeartRateResultActivity::class.java)
            intent.putExtra(KEY_BPM_ID, id)
            // Stored as the ordinal, which the source property reads back.
            intent.putExtra(KEY_SOURCE, source.ordinal)
            context.startActivity(intent)
        }
    }
}
