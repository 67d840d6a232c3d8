/*
 * Shows a full-screen guide that asks for the activity recognition permission before the sleep
 * monitor opens. The open button either requests the permission through ActivityPermissionCallback
 * or, once ACTIVITY_RECOGNITION_NEVER records a permanent denial, sends the user to the system
 * settings page. Each time the screen resumes it checks the permission again, so a grant made in
 * settings also moves on to SleepMonitorActivity with the same key_from entry point. Skip simply
 * closes the guide.
 */
package com.health.bloodsugar.ui.sleep.monitor

import android.os.Bundle
import android.view.View
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.databinding.ActivitySleepPermissionGuideBinding
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ui.basers.onClick

class SleepPermissionGuideActivity : BaseActivity<BaseViewModel>() {

    lateinit var binding: ActivitySleepPermissionGuideBinding

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun createContentView(): View {
        binding = ActivitySleepPermissionGuideBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(bundle: Bundle?) {
        EventReport.reportEvent("Health_Permission_Show")
        CustomApp.getFlavorCommon().refresh()
        binding.ivBg.setImageResource(R.drawable.me_bg_sleep)
        applyStatusBar(light = !isDarkMode())

        NewBarUtils.fitSystemBarWithMargin(20, binding.tvSkip)
        binding.tvTitle.text = getString(
            R.string.App_Permission2,
            getString(R.string.App_Permission3)
        )

        binding.shimmerOpen.onClick {
            EventReport.reportEvent("Health_Permission_Open_Click")
            // ActivityPermissionCallback writes this flag on every denial, so it is true only when
            // the latest denial was marked permanent.
            if (MMKVUtils.getBoolean("ACTIVITY_RECOGNITION_NEVER")) {
                // Permanently denied before, so only the settings page can grant it now
                XXPermissions.startPermissionActivity(this, Permission.ACTIVITY_RECOGNITION)
            } else {
                XXPermissions.with(this)
                    .permission(Permission.ACTIVITY_RECOGNITION)
                    .request(ActivityPermissionCallback(this))
            }
        }

        binding.tvSkip.onClick {
            EventReport.reportEvent("Health_Permission_Close_Click")
            finish()
        }
    }

    override fun shouldCheckRemoveAdGuide(): Boolean {
        return false
    }

    /**
     * Covers the return from the settings page, where no permission callback fires. Any exception
     * from the check, the index lookup or the start is caught and ignored, and the guide stays
     * open.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (XXPermissions.isGranted(this, Permission.ACTIVITY_RECOGNITION)) {
                EventReport.reportEvent("Sum_HealthPermission_Opened")
                val openFrom =
                    SleepMonitorActivity.OpenFrom.values()[intent.getIntExtra("key_from", 2)]
                SleepMonitorActivity.start(this, openFrom)
                finish()
            }
        } catch (_: Exception) {
        }
    }

    companion object {

    }

}
