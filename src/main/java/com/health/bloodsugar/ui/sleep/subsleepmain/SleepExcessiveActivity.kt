/*
 * Pass-through screen: each time it starts, it launches SubSleepMainActivity and finishes itself,
 * so its own layout shows only briefly.
 */
package com.health.bloodsugar.ui.sleep.subsleepmain

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.health.bloodsugar.databinding.ActivitySleepExcessiveBinding
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel

class SleepExcessiveActivity : BaseActivity<BaseViewModel>() {

    override fun createContentView(): View {
        return ActivitySleepExcessiveBinding.inflate(layoutInflater).root
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun onStart() {
        super.onStart()
        // SubSleepMainActivity.start targets this activity, so every entry to the sleep main
        // screen passes through here.
        startActivity(Intent(this, SubSleepMainActivity::class.java))
        finish()
    }
}
