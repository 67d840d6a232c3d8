/*
 * Guide screen for heart-rate measuring: its button gets camera permission and then goes through
 * checkScanFirstFlag, which closes the screen and, on the first pass only, opens HeartRateActivity
 * with the source that start stored in the intent as an enum ordinal.
 */
package com.health.bloodsugar.ui.rate

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.health.bloodsugar.CTX
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.databinding.ActivityHeartRateHowBinding
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.permission.PermissionReportHelper
import com.health.bloodsugar.utils.MMKVUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ui.basers.setOnSingleClickListener

/**
 * 心率测量指引页
 */
class HeartRateHowActivity : BaseActivity<BaseViewModel>() {

    /**
     * Falls back to ordinal 0 when the extra is missing; an ordinal outside the enum range throws
     * on first access.
     */
    private val source by lazy { HeartRateActivity.Companion.Source.values()[intent.getIntExtra("key_source", 0)] }
    private var cameraRequested = false
    lateinit var binding: ActivityHeartRateHowBinding

    override fun createContentView(): View {
        binding = ActivityHeartRateHowBinding.inflate(layoutInflater)
        return binding.rootLayout
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvGot.setOnSingleClickListener {
            EventReport.report("HR_Guid_IGOTIT_Show")

            // 权限处理：XXPermissions 标准权限请求流程
            if (XXPermissions.isGranted(this@HeartRateHowActivity, listOf(Permission.CAMERA)) || cameraRequested) {
                checkScanFirstFlag()
            } else if (MMKVUtils.getBoolean("checkCameraPermission_never_")) {
                cameraRequested = true
                XXPermissions.startPermissionActivity(this@HeartRateHowActivity, listOf(Permission.CAMERA))
            } else {
                XXPermissions.with(this@HeartRateHowActivity)
                    .permission(listOf(Permission.CAMERA))
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>?, all: Boolean) {
                            AppHelper.reportPermission(CTX.context, PermissionReportHelper, false)
                            checkScanFirstFlag()
                        }
                        override fun onDenied(permissions: List<String>?, never: Boolean) {
                            super.onDenied(permissions, never)
                            MMKVUtils.putBoolean("checkCameraPermission_never_", never, false)
                        }
                    })
            }
        }

        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun checkScanFirstFlag() {
        // The flag defaults to true and is saved as false before starting, so later visits only
        // close the guide.
        val isFirst = MMKVUtils.getBoolean("KEY_RATE_GUIDE_FIRST", true)
        if (isFirst) {
            MMKVUtils.putBoolean("KEY_RATE_GUIDE_FIRST", false, false)
            HeartRateActivity.start(this@HeartRateHowActivity, true, source)
            finish()
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * Stores the ordinal, which the lazy source reads back through values().
         */
        fun start(activity: HeartRateActivity<*>, source: HeartRateActivity.Companion.Source) {
            val intent = Intent(activity, HeartRateHowActivity::class.java)
            intent.putExtra("key_source", source.ordinal)
            activity.startActivity(intent)
        }
    }
}
