/*
 * Shows the sleep report as a standalone screen with its own toolbar. start asks CtxActivityManger
 * to finish any open instance of this activity before launching a new one. initView fits the
 * toolbar below the system bar, makes the back icon finish the activity, and places a
 * SleepReportFragment in fly_content. The fragment's inSubPage flag is set so it does not apply
 * its own top-bar inset on top of the toolbar's.
 */
package com.health.bloodsugar.ui.main.report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.health.bloodsugar.databinding.ActivitySubSleepReportBinding
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick

class SubSleepReportActivity : BaseActivity<BaseViewModel>() {
    private lateinit var binding: ActivitySubSleepReportBinding

    companion object {
        fun start(activity: Context) {
            CtxActivityManger.finishActivity(SubSleepReportActivity::class.java)
            activity.startActivity(Intent(activity, SubSleepReportActivity::class.java))
        }
    }

    override fun createContentView(): View {
        binding = ActivitySubSleepReportBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun isAnswerActivity(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMarginDefault(binding.toolbar)
        binding.ivToolbarBack.onClick {
            this.finish()
        }
        supportFragmentManager.beginTransaction().also {
            val fragment = SleepReportFragment()
            // Set before the commit because the fragment reads this flag later, in initData.
            fragment.inSubPage = true
            it.replace(R.id.fly_content, fragment)
        }.commit()
    }
}
