/*
 * A short-lived activity that is started with a night-mode flag, reports that flag through
 * isNightMode, and finishes as soon as its view is initialised.
 */
package com.health.bloodsugar.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.health.bloodsugar.databinding.ActivityThemeTransferBinding
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel

class ThemeTransferActivity : BaseActivity<BaseViewModel>() {


    var nightMode = false

    override fun createContentView(): View {
        val binding = ActivityThemeTransferBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isNightMode() = nightMode

    override fun initView(savedInstanceState: Bundle?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is read before super.onCreate so that it is already set if the base activity's
        // onCreate consults isNightMode.
        nightMode = intent.getBooleanExtra(INTENT_NIGHT_MODE, false)
        super.onCreate(savedInstanceState)
    }

    companion object {
        /**
         * Extra key written by start and read back in onCreate; a missing extra falls back to
         * false.
         */
        private const val INTENT_NIGHT_MODE = "nightMode"

        fun start(context: Context, nightMode: Boolean) {
            val intent = Intent(context, ThemeTransferActivity::class.java)
            intent.putExtra(INTENT_NIGHT_MODE, nightMode)
            context.startActivity(intent)
        }
    }
}
