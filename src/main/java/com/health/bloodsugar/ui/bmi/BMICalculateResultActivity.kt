/*
 * Shows a single weight entry passed in as JSON: its BMI and level, the level scale, BMI and
 * weight trend charts, and a shareable card. initView decodes the entry, fills the static views,
 * then asks the view model for weights by date. createObserver draws both charts when that map
 * arrives. The native ad at the bottom is requested through checkShowNative, first once layout is
 * done. The ad block's tag allows one request each time it comes into view.
 */
package com.health.bloodsugar.ui.bmi

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivityBmiCalculateResultBinding
import com.health.bloodsugar.databinding.LayoutBmiShareBinding
import com.health.bloodsugar.dp.table.WeightEntity
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType

/**
 * The BMI of a weight entry: its level on the scale, the BMI and weight trends by day, and a
 * shareable picture.
 */
class BMICalculateResultActivity : BaseActivity<BMIViewModel>() {
    lateinit var binding: ActivityBmiCalculateResultBinding
    /**
     * Set in initView before anything reads it; if the extra is missing, the activity finishes
     * without setting it.
     */
    private lateinit var weightEntity: WeightEntity

    override fun createContentView(): View {
        binding = ActivityBmiCalculateResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerActivity() = true

    override fun createObserver() {
        viewModel.weightsByDateLive.observe(this) { map ->
            val weights = map.values.toList()
            // The BMI chart recomputes each day's BMI from its weight at the height saved now.
            showChart(binding.bmiLayout.chart, weights) { viewModel.calculateBmi(it.weight) }
            showChart(binding.weightPanel.chart, weights) { it.weight }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra gives null and closes the activity.
        val entity = intent.getStringExtra(KEY_DATA)?.let {
            GsonUtils.getGson().fromJson(it, WeightEntity::class.java)
        }
        if (entity == null) {
            finish()
            return
        }
        weightEntity = entity
        NewBarUtils.fitSystemBarWithMarginDefault(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Example: at a saved height of 170 cm, 65 kg gives 22.5, which getBmiLevel puts in
        // Normal.
        val bmi = viewModel.calculateBmi(entity.weight)
        val level = viewModel.getBmiLevel(bmi)
        // The colours are listed in level order, so level.ordinal picks the level's own colour in
        // setData.
        val colors = BMIViewModel.BMILevel.values().mapTo(ArrayList()) { Color.parseColor(it.color) }
        binding.chartLayout.tvLevelValue.text = bmi.toString()
        binding.chartLayout.tvDate.text = entity.date
        binding.chartLayout.viewLevel.setData(level.ordinal, level.label, colors)
        binding.bmiLayout.bmiValue.text = bmi.toString()
        // The year label is the first four characters of the entry's date string.
        binding.bmiLayout.year.text = entity.date.take(4)
        binding.weightPanel.weightValue.text = CacheControl.formatWeight(entity.weight)
        binding.weightPanel.year.text = entity.date.take(4)
        binding.weightPanel.weightMore.onClick {
            startActivity(Intent(this, BMIHistoryListActivity::class.java))
        }

        binding.levelList.layoutManager = LinearLayoutManager(this)
        binding.levelList.adapter = LevelAdapter().apply { setList(BMIViewModel.BMILevel.values().toList()) }

        binding.addText.onClick {
            startActivity(Intent(this, BMICalculateActivity::class.java))
            // The activity finishes, so going back from the calculator does not return to this
            // result.
            finish()
        }
        binding.shareLayout.onClick {
            // The card is inflated without being attached, then put alone into shareFrame,
            // replacing any card from an earlier tap.
            val share = LayoutBmiShareBinding.inflate(layoutInflater, binding.shareFrame, false)
            share.tvDate.text = entity.date
            share.tvWeight.text = CacheControl.formatWeight(entity.weight)
            share.viewChart.tvLevelValue.text = bmi.toString()
            share.viewChart.viewLevel.setData(level.ordinal, level.label, colors)
            binding.shareFrame.removeAllViews()
            binding.shareFrame.addView(share.root)
            // Posted so the card is laid out before BmiShareRunnable uses it.
            share.root.post(BmiShareRunnable(share, this))
        }
        binding.scrollView.setOnScrollChangeListener(BmiScrollChangeListener(this, 0))
        // Posted so the first visibility check runs after layout.
        binding.root.post { checkShowNative() }
        viewModel.loadWeightsByDate()
    }

    /** Days in order, with the day's date in the marker. */
    private fun showChart(chart: LineChart, weights: List<WeightEntity>, value: (WeightEntity) -> Float) {
        // x is the index in the list, not a date. The marker maps it back to the entry's date,
        // with an empty label for an index outside the list.
        chart.setData(weights.mapIndexed { index, w -> Entry(index.toFloat(), value(w)) })
        chart.setMarker(CustomMarkerView(this) { x -> weights.getOrNull(x.toInt())?.date ?: "" })
    }

    /** Shows the native ad once its placeholder scrolls into view, once per entry into view. */
    fun checkShowNative() {
        val rect = Rect()
        binding.scrollView.getHitRect(rect)
        val adRoot = binding.adLayout.root
        // getLocalVisibleRect is false when no part of the ad block shows. The tag is then reset,
        // so the next time the block comes into view it can request again.
        if (!adRoot.getLocalVisibleRect(rect)) {
            adRoot.tag = false
            return
        }
        // Returns when the placeholder is hidden and no native ad is ready; either condition alone
        // lets the request go on.
        if (!binding.adLayout.placeholderAd.isVisible && !AdControl.isAdReady(ADType.NATIVE)) return
        if (adRoot.tag == true) return
        // Marked before the request, so checks made while the ad loads do not request again.
        adRoot.tag = true
        AdControl.showNative(
            binding.adLayout.rlAd, NativeType.Native1, "BMI_Result",
            { adRoot.isVisible = false },
            object : SimpleAdShowCallBack() {
                override fun onAdDismissed() {
                    adRoot.isVisible = true
                }
            }
        )
    }

    /** The BMI scale: colour, name and range of each level. */
    class LevelAdapter : BaseQuickAdapter<BMIViewModel.BMILevel, BaseViewHolder>(R.layout.item_bmi_level) {
        override fun convert(holder: BaseViewHolder, item: BMIViewModel.BMILevel) {
            holder.setBackgroundColor(R.id.iv_level_color, Color.parseColor(item.color))
            holder.setText(R.id.tv_level, item.label)
            holder.setText(
                R.id.tv_level_value, when (item) {
                    // The two end levels show one bound, Low3 as "<=16.0" and OverWeight3 as
                    // ">=35.0". The others show min-max, so Normal reads "18.5-25.0".
                    BMIViewModel.BMILevel.Low3 -> "<=" + item.maxValue
                    BMIViewModel.BMILevel.OverWeight3 -> ">=" + item.minValue
                    else -> "" + item.minValue + "-" + item.maxValue
                }
            )
        }
    }

    companion object {
        private const val KEY_DATA = "key_data"

        /** The entry travels as JSON. */
        fun start(context: Context, weightEntity: WeightEntity) {
            val intent = Intent(context, BMICalculateResultActivity::class.java)
            intent.putExtra(KEY_DATA, GsonUtils.getGson().toJson(weightEntity))
            context.startActivity(intent)
        }
    }
}
