/*
 * Hosts the glucose tracker screen. It fits the top bar below the system bar, records a usage
 * flag, and wires the back button to finish. It then places the record fragment from
 * CustomApp.flavorCommon into fly_content.
 */
package com.health.bloodsugar.ui.glucose

import android.os.Bundle
import android.view.View
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.databinding.ActivityGlucoseTrackerBinding
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.click

class GlucoseTrackerActivity : BaseActivity<BaseViewModel>() {
    override fun isAnswerActivity() = true
    companion object {

    }

    private lateinit var binding: ActivityGlucoseTrackerBinding
    override fun createContentView(): View {
        binding = ActivityGlucoseTrackerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMarginDefault(binding.llTop)
        //记录说血糖打开过
        MMKVUtils.putBoolean("key_use_BloodSugar", true, true)
        click(binding.ivBack){finish()}
        val fragmentmanager = supportFragmentManager.beginTransaction()
        // Which record screen appears depends on the glucoseRecordFragment that flavorCommon
        // supplies, not on this activity.
        val fragment=CustomApp.flavorCommon
            .glucoseRecordFragment

        // Replaces a fragment restored on recreation, which would come back without isShowAdd.
        fragmentmanager.replace(R.id.fly_content, fragment)
                .commit()
    }
}
