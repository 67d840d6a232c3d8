/*
 * Heart-rate history screen: it reports a show event, fits the top bar to the system bars, saves
 * key_use_HR as true in MMKV and puts the record fragment supplied by CustomApp.flavorCommon into
 * fly_content, with the back button closing the screen.
 */
package com.health.bloodsugar.ui.rate

import android.os.Bundle
import android.view.View
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.databinding.ActivityHeartRateTrackerBinding
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.setOnSingleClickListener

/**
 * 心率追踪页
 */
class HeartRateTrackerActivity : BaseActivity<BaseViewModel>() {

    lateinit var binding: ActivityHeartRateTrackerBinding
    override fun isAnswerActivity() = true

    override fun createContentView(): View {
        binding = ActivityHeartRateTrackerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.report("HR_Tracker_Show")

        NewBarUtils.fitSystemBarWithMarginDefault(binding.topLayout)

        MMKVUtils.putBoolean("key_use_HR", true, true)

        binding.backButton.setOnSingleClickListener { finish() }

        // The content fragment comes from CustomApp.flavorCommon and is placed into fly_content.
        // It replaces a fragment restored after recreation, which lost its constructor argument.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fly_content, CustomApp.flavorCommon.rateRecordFragment)
            // commit only schedules the transaction, so the fragment is attached after initView
            // returns.
            commit()
        }
    }

    companion object
}
