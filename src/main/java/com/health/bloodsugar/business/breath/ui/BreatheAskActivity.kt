/*
 * Full-screen intro screen for the breathing exercise that shows four bulleted text lines and lets
 * the user go back or start. Start returns RESULT_OK with KEY_FINISH set to 1001. Back finishes
 * without setting a result, so the caller gets RESULT_CANCELED.
 */
package com.health.bloodsugar.business.breath.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.health.bloodsugar.databinding.ActivityBreatheAskBinding
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.utils.NewBarUtils
import com.ui.basers.click

class BreatheAskActivity : BaseActivity<BaseViewModel>() {

    companion object {

    }

    /**
     * initView reads this, so it has to be inflated in createContentView before initView runs.
     */
    lateinit var binding : ActivityBreatheAskBinding
    override fun createContentView(): View {
        binding = ActivityBreatheAskBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isAnswerActivity(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Passing false turns off light-mode status bar icons.
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.fitSystemBarWithMarginDefault(binding.ivBack)
        binding.ivBack.click { finish() }
        binding.tvStart.click {
            val intent = Intent().apply {
                putExtra("KEY_FINISH", 1001)
            }
            setResult(Activity.RESULT_OK, intent)
            finish() }
        // Each line starts with a bullet and ends with a newline, including the last one.
        binding.tvGood.text = "· ${getString(R.string.App_Meditation_38)}\n" +
                "· ${getString(R.string.App_Meditation_39)}\n" +
                "· ${getString(R.string.App_Meditation_40)}\n" +
                "· ${getString(R.string.App_Meditation_41)}\n"
    }

}
