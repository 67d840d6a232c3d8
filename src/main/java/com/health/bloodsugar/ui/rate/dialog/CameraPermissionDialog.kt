/*
 * Shows a non-cancelable camera-permission guide dialog with two exits: the close icon runs
 * onReject and the get button runs onAllow, and each then dismisses the dialog. Because from is
 * fixed to "HeartRate", every show and click also logs its heart-rate event through EventReport.
 */
package com.health.bloodsugar.ui.rate.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.health.bloodsugar.databinding.DialogCameraPermissionBinding
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseDialogFragment
import com.ui.basers.onClick

/**
 * Description: 相机权限引导弹窗
 */
class CameraPermissionDialog(
    private val onAllow: (() -> Unit)? = null,
    private val onReject: (() -> Unit)? = null
) : BaseDialogFragment() {
    /**
     * Set in onCreateView; initView works through a safe call, so it does nothing if this is still
     * null.
     */
    private var binding: DialogCameraPermissionBinding? = null
    private val from = "HeartRate"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogCameraPermissionBinding.inflate(inflater, container, false)
        // With cancel turned off, back press and outside taps do not close the dialog, so only the
        // two buttons lead to dismiss.
        isCancelable = false
        return binding!!.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            if (from == "HeartRate") {
                EventReport.logEvent("HR_CameraPermissionGuid_Show")
            }

            ivClose.onClick {
                if (from == "HeartRate") {
                    EventReport.logEvent("HR_CameraPermissionGuid_Reject_Click")
                }
                // The caller's callback runs before dismiss, while the dialog is still attached.
                onReject?.invoke()
                dismiss()
            }

            tvGet.onClick {
                if (from == "HeartRate") {
                    EventReport.logEvent("HR_CameraPermissionGuid_Allow_Click")
                }
                onAllow?.invoke()
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    companion object
}
