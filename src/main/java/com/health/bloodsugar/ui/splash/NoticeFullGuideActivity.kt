/*
 * Guides the user to grant full-screen notification permission. The next button and both
 * brand-specific panels open the permission settings screen. The skip button fades in over two
 * seconds and goes straight to SplashActivity. Both buttons first store requestFullScreenNotify as
 * true. onResume checks the permission every time the screen becomes visible and forwards to the
 * splash screen once it is granted.
 */
package com.health.bloodsugar.ui.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.anythink.basead.helper.g_2
import com.blankj.utilcode.util.BarUtils
import com.health.bloodsugar.CTX
import com.health.bloodsugar.databinding.ActivityNoticeGuideFullBinding
import com.health.bloodsugar.ext.setSystemBarsHidden
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.track.FirebaseHelper
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.permission.PermissionReportHelper
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.health.bloodsugar.utils.PermissionUtils
import com.health.bloodsugar.utils.logDebug
import com.ui.basers.setClickListener

class NoticeFullGuideActivity : BaseActivity<BaseViewModel>() {
    private lateinit var binding: ActivityNoticeGuideFullBinding

    companion object {
        val initialFlag = 0
    }

    override fun createContentView(): View {
        binding = ActivityNoticeGuideFullBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun shouldCheckRemoveAdGuide(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.setSystemBarsHidden(false, false)
        EventReport.logEvent("AllowNotice_FSI_Show")

        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.transparentStatusBar(window)
        binding.root?.let { NewBarUtils.fitSystemBar(0, it) }

        val next = binding.next
        val skip = binding.skip
        skip.alpha = 0f
        skip.animate().setDuration(2000).alpha(1f)
        next.setClickListener {
            MMKVUtils.putBoolean("requestFullScreenNotify", true, true)
            EventReport.logEvent("AllowNotice_FSI_Next_Click")
            startActivity(PermissionUtils.getPermissionIntent(this))
        }
        skip.setClickListener {
            MMKVUtils.putBoolean("requestFullScreenNotify", true, true)
            EventReport.logEvent("AllowNotice_FSI_Skip_Click")
            goToSplash()
        }
        val brand = Build.BRAND
        logDebug("Build.BRAND $brand")
        // Samsung devices get the second panel and all others get the first, so exactly one panel
        // is visible. Both panels act as the next button.
        val isBrand = brand != "samsung"

        val fl1 = binding.flSet1
        val fl2 = binding.flSet2
        fl1.setClickListener { next.performClick() }
        fl2.setClickListener { next.performClick() }
        fl1.visibility = if (isBrand) View.VISIBLE else View.GONE
        fl2.visibility = if (fl1.visibility != View.VISIBLE) View.VISIBLE else View.GONE
        // Mirrors the animation horizontally when the reported layout direction is right-to-left.
        val layoutDirection2 = g_2.getLayoutDirection(CTX)
        if (layoutDirection2 == View.LAYOUT_DIRECTION_RTL) {
            binding.lottie.scaleX = -1f
        }
    }

    private fun goToSplash() {
        val intent = Intent(this, SplashActivity::class.java)
        // Carries this screen's extras forward and marks the hand-off with the From_Notice flag.
        intent.putExtras(getIntent())
        intent.putExtra("From_Notice", true)
        startActivity(intent)
        finish()
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first display. A user who already has the permission
        // passes straight through, and one who grants it in settings is forwarded on return.
        if (NotificationManagerCompat.from(this).canUseFullScreenIntent()) {
            EventReport.logEvent("AllowNotice_FSI_Open_Success")
            PermissionReportHelper.uploadPermission(this, true)
            goToSplash()
            FirebaseHelper.refreshFcmToken()
        }
    }

    /**
     * Left empty so the back button does nothing, leaving next or skip as the only ways on.
     */
    override fun onBackPressed() {
    }
}
