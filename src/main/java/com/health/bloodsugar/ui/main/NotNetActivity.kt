/*
 * A full-screen no-network page that Back cannot dismiss, whose button opens the system wireless
 * settings. Each time it resumes with a connection, it finishes. Before finishing, it starts
 * SplashActivity with this page's intent extras when CtxActivityManger tracks no MainActivity.
 */
package com.health.bloodsugar.ui.main

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.health.bloodsugar.databinding.ActivityNotNetBinding
import com.health.bloodsugar.ext.setSystemBarsHidden
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.splash.SplashActivity
import com.ui.basers.bindClick

class NotNetActivity : BaseActivity<BaseViewModel>() {

    lateinit var binding: ActivityNotNetBinding

    override fun createContentView(): View {
        binding = ActivityNotNetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {

        window.setSystemBarsHidden(false, false)

        EventReport.reportScreen("Show_FullScreen_Not_Net")

        // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the context from Utils.getApp() is
        // not an Activity.
        binding.tvGo.bindClick {
            Utils.getApp().startActivity(
                Intent(Settings.ACTION_WIRELESS_SETTINGS)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

    }

    override fun onBackPressed() {
        //不允许使用者返回
    }

    override fun onResume() {
        super.onResume()
        // Checking in onResume means that coming back from the settings screen with the network
        // restored closes this page.
        if (NetworkUtils.isConnected()) {
            // SplashActivity is started only when no MainActivity is tracked; in either case this
            // page then finishes.
            if (!CtxActivityManger.containsActivity(MainActivity::class.java.name)) {
                val intent = Intent()
                intent.setClass(this, SplashActivity::class.java)
                intent.putExtras(this.intent) // 将之前的通信内容回传过去
                startActivity(intent)
            }
            finish()
        }
    }
}
