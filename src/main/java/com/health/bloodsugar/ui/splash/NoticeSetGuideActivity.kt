/*
 * Full-screen prompt that asks the user to enable notifications before the splash screen. Every
 * button sets the "requestPostNotify" flag. Skip goes straight on to SplashActivity, while allow
 * and open send the user to the system notification settings. onResume checks whether
 * notifications are on and forwards to SplashActivity if so, so coming back from settings with
 * them enabled continues the flow. If they are already on, the screen leaves on its first resume,
 * right after the show event is reported.
 */
package com.health.bloodsugar.ui.splash

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import com.health.bloodsugar.databinding.ActivityNoticeSetGuideBinding
import com.health.bloodsugar.notify.NotificationUtils
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.setOnClickAction

class NoticeSetGuideActivity: BaseActivity<BaseViewModel>() {

    lateinit var binding: ActivityNoticeSetGuideBinding

    override fun createContentView(): View {
        binding = ActivityNoticeSetGuideBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerActivity(): Boolean = true

    override fun shouldCheckRemoveAdGuide(): Boolean =false

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.reportEvent("AllowNotice_FullScreen_Show")
        applyStatusBar(light = !isDarkMode())
        NewBarUtils.fitSystemBarWithMargin(16, binding.skipIcon)


        // Wraps the app name in bold colour markup, which is inserted into the
        // AllowNotice_Content1 format string and rendered by Html.fromHtml.
        val sb = StringBuilder()
        sb.append("<strong><font color='")
            .append(resources.getColor(R.color.t1))
            .append("'> ")
            .append(getString(com.tradplus.ads.core.R.string.app_name))
            .append(" </font></strong>")

        binding.noticeDesc.text = Html.fromHtml(
            getString(R.string.AllowNotice_Content1, sb.toString())
        )

        binding.skipIcon.setOnClickAction {
            MMKVUtils.putBoolean("requestPostNotify", true, true)
            EventReport.reportEvent("AllowNotice_FullScreen_Skip_Click")
            navigateToSplash()
        }
        binding.noticeAllow.setOnClickAction {
            MMKVUtils.putBoolean("requestPostNotify", true, true)
            EventReport.reportEvent("AllowNotice_FullScreen_Next_Click")
            NotificationUtils.openNotificationSettings(this, null)
        }
        binding.open.setOnClickAction {
            MMKVUtils.putBoolean("requestPostNotify", true, true)
            // Delegates to noticeAllow so its event report and settings call run as well; the flag
            // is simply written again.
            binding.noticeAllow.performClick()
        }
    }

    fun navigateToSplash() {
        val navigateIntent = Intent()
        navigateIntent.setClass(this, SplashActivity::class.java)
        // Copies the extras from the intent that launched this screen, so SplashActivity receives
        // them plus the From_Notice marker.
        navigateIntent.putExtras(intent)
        navigateIntent.putExtra("From_Notice", true)
        startActivity(navigateIntent)
        // Finishing removes this guide, so going back from the splash screen does not return here.
        finish()
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    override fun onResume() {
        super.onResume()
        if (NotificationUtils.areNotificationsOn(this)) {
            EventReport.reportEventWithParams("AllowNotice_Opened", "From" to "FullNoticeGuide")
            navigateToSplash()
        }
    }
}
