/*
 * Logs each display and offers two exits. The close icon only dismisses. Open logs a click, starts
 * the permission's system page through XXPermissions, and then dismisses.
 */
package com.health.bloodsugar.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.health.bloodsugar.databinding.DialogRecognitionPerBinding
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseDialogFragment
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ui.basers.onClick

/**
 * Shown after activity recognition was denied for good: the permission can then only be granted
 * in the system settings, which "open" leads to.
 */
class RecognitionPerDialog : BaseDialogFragment() {

    private lateinit var binding: DialogRecognitionPerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogRecognitionPerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.logEvent("Sum_HealthPermissionSetting_Show")
        binding.ivClose.onClick { dismiss() }
        binding.tvOpen.onClick {
            EventReport.logEvent("Sum_HealthPermissionSetting_Open_Click")
            // Started before dismiss, while requireContext can still reach the attached fragment's
            // context.
            XXPermissions.startPermissionActivity(requireContext(), Permission.ACTIVITY_RECOGNITION)
            dismiss()
        }
    }

    /**
     * Shows the dialog in the given manager under a fixed tag.
     */
    fun show(manager: FragmentManager) = show(manager, "RecognitionPerDialog")
}
