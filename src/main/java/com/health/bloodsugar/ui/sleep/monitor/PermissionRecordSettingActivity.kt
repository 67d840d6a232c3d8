/*
 * Asks for microphone permission before sleep recording. Granting it starts SleepRecordManager
 * with the current sleep entity and closes the page. A denial sends the user to the system
 * settings page and sets returnFromSettings, so onResume can finish the same way once the
 * permission is on. Skip and back both just close the page.
 */
package com.health.bloodsugar.ui.sleep.monitor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.addCallback

import com.blankj.utilcode.util.BarUtils
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivityPermissionRecordBinding
import com.health.bloodsugar.record.SleepRecordManager
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.permission.PermissionReportHelper
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ui.basers.onClick

class PermissionRecordSettingActivity : BaseActivity<BaseViewModel>() {

    private lateinit var binding: ActivityPermissionRecordBinding
    /**
     * Stays false until a denial opens the settings page, so the first onResume does nothing.
     */
    private var returnFromSettings: Boolean = false
    /**
     * Back presses finish the page, and the skip button reuses this callback.
     */
    private val backCallback = onBackPressedDispatcher.addCallback {
        finish()
    }

    override fun createContentView(): View {
        binding = ActivityPermissionRecordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isFullScreen(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.fitSystemBarWithMarginDefault(binding.skip)
        EventReport.logEvent("Recording_Permission_Show")
        CustomApp.getFlavorCommon().prepare()
        binding.background.setImageResource(R.mipmap.ic_microhphoe_bg_hss)
        binding.skip.onClick {
            EventReport.logEvent("Recording_Permission_Close_Click")
            backCallback.handleOnBackPressed()
        }
        binding.open.onClick {
            EventReport.logEvent("Recording_Permission_Open_Click")
            // Both outcomes report events; only a grant starts recording directly.
            XXPermissions.with(this).permission(Permission.RECORD_AUDIO)
                .request(object : OnPermissionCallback {
                    override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
                        super.onDenied(permissions, doNotAskAgain)
                        // Set before opening settings so the later onResume knows the user is
                        // coming back from there.
                        returnFromSettings = true
                        XXPermissions.startPermissionActivity(this@PermissionRecordSettingActivity,
                            Permission.RECORD_AUDIO)
                    }

                    override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {
                        AppHelper.reportPermission(CTX.appContext,
                            PermissionReportHelper, false)
                        EventReport.logEvent("Sum_RecordingPermission_Opened")
                        // Recording starts with whichever entity id CacheControl holds at that
                        // moment.
                        SleepRecordManager.startWithSleepMonitor(CacheControl.sleepCurrentEntityId)
                        finish()
                    }
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Configures the window before super.onCreate runs the base class setup.
        NewBarUtils.setFullScreenWindow(window)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        val granted = XXPermissions.isGranted(this, Permission.RECORD_AUDIO)
        // If the user returns from settings still without the permission, the page stays open for
        // another try.
        if (returnFromSettings && granted) {
            EventReport.logEvent("Sum_RecordingPermission_Opened")
            SleepRecordManager.startWithSleepMonitor(CacheControl.sleepCurrentEntityId)
            finish()
        }
    }

    companion object {
        fun start(activity: Context) {
            activity.startActivity(
                Intent(activity, PermissionRecordSettingActivity::class.java)
            )
        }
    }
}
