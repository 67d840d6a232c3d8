/*
 * Shows a result trend chart for blood pressure, blood sugar or heart rate, behind an optional
 * rewarded-ad overlay. Each data setter stores the data and the type, and preloads a reward ad
 * while the chart is still masked and the remote check allows it. For logged-out users with the
 * mask on, the setter stops there and leaves the overlay in place; otherwise it hides the overlay
 * and draws the chart. Tapping the ad button shows the reward ad, and the reward callback hides
 * the overlay, clears and persists the matching mask flag, and draws the chart. Each chart
 * sub-layout is inflated only on first access through its lazy binding.
 */
package com.health.bloodsugar.ui.main.record.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.LayoutGlucoseBarBinding
import com.health.bloodsugar.databinding.LayoutPressureBarBinding
import com.health.bloodsugar.databinding.LayoutRateBarBinding
import com.health.bloodsugar.databinding.LayoutResultBarViewBinding
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.track.FirebaseHelper
import com.health.bloodsugar.ui.pressure.record.widget.BarChartData
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType

class ResultBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = LayoutResultBarViewBinding.inflate(LayoutInflater.from(context), this, true)



    // 血压
    private val layoutPressureBarBinding by lazy {
        // lazy makes the ViewStub inflate at most once, because the stub replaces itself with its
        // layout on inflation and cannot be inflated again.
        LayoutPressureBarBinding.bind(binding.stubPressureBar.inflate())
    }

    // 血糖
    private val layoutGlucoseBarBinding by lazy {
        LayoutGlucoseBarBinding.bind(binding.stubGlucoseBar.inflate())
    }

    // 心率
    private val layoutRateBarBinding by lazy {
        LayoutRateBarBinding.bind(binding.stubRateBar.inflate())
    }


    /**
     * The three mask flags start as true when nothing is stored and write through to MMKV on every
     * set, so an unlocked state outlives this view instance.
     */
    var showPressureMask = MMKVUtils.getBoolean("is_show_pressure_mask", true, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("is_show_pressure_mask", field, true)
        }

    private var showGlucoseMask = MMKVUtils.getBoolean("is_show_glucose_mask", true, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("is_show_glucose_mask", field, true)
        }

    private var showRateMask = MMKVUtils.getBoolean("is_show_rate_mask", true, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("is_show_rate_mask", field, true)
        }

    /**
     * Each data setter assigns this, and the click handler and getPlaceId read it, so a setter has
     * to run before either is used.
     */
    lateinit var type: ArticlesType

    init {
        binding.tvAd.onClick {
            // Only the blood sugar result reports a click event
            if (type == ArticlesType.Rate){
            }else if (type == ArticlesType.Pressure){
            }else if (type == ArticlesType.Sugar){
                EventReport.report("BS_Result_Trend_Click")
            }

            // The cast requires this view to sit in an AppCompatActivity context.
            AdControl.showReward(context as AppCompatActivity,getPlaceId(), object : SimpleAdShowCallBack(){
                override fun onAdShow() {
                    ToastUtils.showLong(R.string.RewardAD_Toast)
                }

                override fun onReward() {
                    binding.tvAd.visibility = GONE
                    binding.tvAdHint.visibility = GONE
                    binding.ivBg.visibility = GONE
                    // The properties are copied to locals so the smart cast to non-null holds
                    // inside the posted lambdas. They are checked in the order pressure, glucose,
                    // rate, and only the first non-null one is unlocked and drawn.
                    val pressure = pressureData
                    val glucose = glucoseData
                    val rate = rateData
                    if(pressure != null){
                        showPressureMask = false
                        layoutPressureBarBinding.chartPrimary.post {
                            layoutPressureBarBinding.chartPrimary.setData(pressure)
                        }

                    }else if(glucose != null){
                        showGlucoseMask = false
                        layoutGlucoseBarBinding.chart.post {
                            layoutGlucoseBarBinding.chart.setData(glucose)
                        }
                    }else if(rate != null){
                        showRateMask = false
                        layoutRateBarBinding.barChart.post {
                            layoutRateBarBinding.barChart.bindData(rate, false)
                        }
                    }


                }
            })
        }

    }

    /**
     * Sugar, and any type other than Rate or Pressure, maps to the blood sugar placement.
     */
    private fun getPlaceId(): String {
        return if(type == ArticlesType.Rate){
                    "HR_Result_Trend"
                }else if(type == ArticlesType.Pressure){
                     "BP_Result_Trend"
                }else{
                    "BS_Result_Trend"
                }
    }

    private var pressureData: BarChartData? = null
    fun setPressureData(pressureData: BarChartData) {
        type = ArticlesType.Pressure
        this.pressureData = pressureData

        // While the chart is masked, a reward ad can unlock it
        if(showPressureMask){
            // isAdShowable may return null, and only an explicit true triggers a preload.
            FirebaseHelper.isAdShowable(ADType.REWARD, getPlaceId())?.let {
                if(it){
                    AdControl.preloadAd(ADType.REWARD)
                }
            }
        }

        // Logged-in users skip this gate and always get the chart. Logged-out users with the mask
        // on get it only when the remote answer is false or null.
        if(!UserControl.isLoggedIn()){
            if(showPressureMask){
                val result = FirebaseHelper.isAdShowable(ADType.REWARD, getPlaceId())
                if(result != null && result) return
            }
        }

        // The overlay is hidden and the chart drawn on every path that did not return above.
        binding.tvAd.visibility = GONE
        binding.tvAdHint.visibility = GONE
        binding.ivBg.visibility = GONE
        // post defers the drawing until after the current UI work, once the just-inflated stub
        // layout is in the hierarchy.
        layoutPressureBarBinding.chartPrimary.post {
            layoutPressureBarBinding.chartPrimary.setData(pressureData)
        }
    }

    private var glucoseData: com.health.bloodsugar.ui.glucose.record.widget.BarChartData? = null
    fun setGlucoseData(glucoseData: com.health.bloodsugar.ui.glucose.record.widget.BarChartData) {
        this.glucoseData = glucoseData
        type = ArticlesType.Sugar

        if(showGlucoseMask){
            FirebaseHelper.isAdShowable(ADType.REWARD, getPlaceId())?.let {
                if(it){
                    AdControl.preloadAd(ADType.REWARD)
                }
            }
        }

        if(!UserControl.isLoggedIn()){
            if(showGlucoseMask){
                // This is the same gate as in setPressureData, written with let, so a null answer
                // falls through to drawing the chart.
                FirebaseHelper.isAdShowable(ADType.REWARD, getPlaceId())?.let {
                    if(it) return
                }
            }

        }

        binding.tvAd.visibility = GONE
        binding.tvAdHint.visibility = GONE
        binding.ivBg.visibility = GONE
        layoutGlucoseBarBinding.chart.post {
            layoutGlucoseBarBinding.chart.setData(glucoseData)
        }
    }

    private var rateData: com.health.bloodsugar.ui.rate.record.widget.BarChartData? = null
    fun setRateData(rateData: com.health.bloodsugar.ui.rate.record.widget.BarChartData) {
        this.rateData = rateData
        // type is set after the data here, unlike in setPressureData. Both are assigned before
        // getPlaceId runs below, so the order has no effect.
        type = ArticlesType.Rate

        if(showRateMask){
            FirebaseHelper.isAdShowable(ADType.REWARD,  getPlaceId())?.let {
                if(it){
                    AdControl.preloadAd(ADType.REWARD)
                }
            }
        }

        if(!UserControl.isLoggedIn()){
            if(showRateMask){
                FirebaseHelper.isAdShowable(ADType.REWARD,  getPlaceId())?.let {
                    if(it) return
                }
            }
        }

        binding.tvAd.visibility = GONE
        binding.tvAdHint.visibility = GONE
        binding.ivBg.visibility = GONE
        layoutRateBarBinding.barChart.post {
            // The second argument to bindData is false here and in the reward callback alike.
            layoutRateBarBinding.barChart.bindData(rateData, false)
        }
    }
}
