/*
 * Hosts the blood pressure record screen. It inflates the binding and offsets the top bar for the
 * system bars. It saves a flag that blood pressure was used, and shows the flavor-specific record
 * fragment in the content container.
 */
package com.health.bloodsugar.ui.pressure

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.databinding.ActivityPressureRecordBinding
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick

class PressureRecordActivity : BaseActivity<BaseViewModel>() {

    /**
     * Set in createContentView, so initView and anything after it can use it.
     */
    lateinit var binding: ActivityPressureRecordBinding

    override fun createContentView(): View {
        binding = ActivityPressureRecordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerActivity(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMarginDefault(binding.llTop)
        MMKVUtils.putBoolean("key_use_BP", true, true)

        binding.ivBack.onClick {
            finish()
        }

        // replace, not add, means a repeated initView swaps the fragment instead of stacking a
        // second one.
        supportFragmentManager.commit {
            replace(R.id.fly_content, CustomApp.getFlavorCommon().pressureRecordFragment)
        }
    }

    companion object {

    }
}
