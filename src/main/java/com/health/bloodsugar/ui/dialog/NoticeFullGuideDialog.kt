/*
 * Bottom sheet that asks the user to allow full-screen notification intents and reports the
 * outcome through onResult. Next opens the system settings page without closing the sheet. When
 * the user comes back, onResume checks canUseFullScreenIntent and, if it is granted, uploads the
 * permission state, dismisses and reports true. Skip reports false and dismisses.
 */
package com.health.bloodsugar.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import com.health.bloodsugar.databinding.DialogNoticeFullGuideBinding
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.health.bloodsugar.ui.permission.PermissionReportHelper
import com.health.bloodsugar.utils.PermissionUtils
import com.ui.basers.click

/**
 * notice 全屏权限引导弹窗
 * @param onResult 结果回调
 */
class NoticeFullGuideDialog(private val onResult: (Boolean) -> Unit) : BaseBottomDialogFragment() {

    private lateinit var binding: DialogNoticeFullGuideBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogNoticeFullGuideBinding.inflate(inflater)
        return binding.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        binding.apply {
            EventReport.logEvent("AllowNotice_Dialog_Show")
            tvNext.click {
                EventReport.logEvent("AllowNotice_Dialog_Open_Click")
                startActivity(PermissionUtils.getFullScreenIntentSettingIntent(requireContext()))
            }
            tvSkip.click {
                EventReport.logEvent("AllowNotice_Dialog_Close_Click")
                onResult.invoke(false)
                dismiss()
            }
        }
    }

    override fun onStart() {
        // Set before super.onStart() so the value is already in place while the base class's
        // onStart runs.
        expandOnStart = true
        super.onStart()
    }

    override fun onResume() {
        super.onResume()

        // This also runs when the dialog first appears, so if the permission is already granted
        // the dialog closes immediately and reports true.
        val nmc = NotificationManagerCompat.from(requireContext())
        val isGrant = nmc.canUseFullScreenIntent()
        if (isGrant) {
            PermissionReportHelper.uploadPermission(requireContext(), true)
            dismiss()
            onResult(true)
        }
    }
}
