/*
 * Shows a bottom sheet asking for permission to schedule exact alarms, with the message taken from
 * contentResId. On Android 12 and later, "open" requests SCHEDULE_EXACT_ALARM through
 * XXPermissions. A grant uploads the permission state, reports true and dismisses. A denial
 * reports false, and if the denial is permanent it first opens the permission's settings page. The
 * overridden dismiss runs onDismissCallback and logs whether the permission is granted at that
 * moment, so every button path ends with that event.
 */
package com.health.bloodsugar.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes

import com.health.bloodsugar.databinding.DialogPermissionAlarmBinding
import com.health.bloodsugar.ext.setSystemBarsHidden
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.health.bloodsugar.ui.permission.PermissionReportHelper
import com.healthapplines.healthsense.bloodsugarhub.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ui.basers.setOnSafeClick

class PermissionAlarmDialog(
    @StringRes val contentResId: Int = R.string.App_WaterR44
) : BaseBottomDialogFragment() {

    /**
     * Nullable but assigned in createContentView before initContent reads it; the !! there relies
     * on the assignment just above.
     */
    var binding: DialogPermissionAlarmBinding? = null
    var onResult: ((Boolean) -> Unit)? = null
    /**
     * Invoked from the dismiss() override, which the close, grant and denial paths all call.
     */
    var onDismissCallback: (() -> Unit)? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogPermissionAlarmBinding.inflate(inflater, container, false)
        return binding!!.root
    }


    override fun initContent(savedInstanceState: Bundle?) {
        EventReport.reportEvent("AllowAlert_PopUp_Show")
        binding?.run {
            tvAlarm.setText(contentResId)
            ivClose.setOnSafeClick {
                onResult?.invoke(false)
                EventReport.reportEvent("AllowAlert_Close_Click")
                dismiss()
            }

            tvOpen.setOnSafeClick {
                EventReport.reportEvent("AllowAlert_Allow_Click")
                // Below Android 12 the tap only logs the click. The sheet stays open and onResult
                // is never called.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                    val artGrantedListener = object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String?>, all: Boolean) {
                            PermissionReportHelper.uploadPermission(requireContext(), false)
                            onResult?.invoke(true)
                            dismiss()
                        }

                        // never is true when the denial is permanent. Only then is the user sent
                        // to the settings page, and the dialog closes and reports false in both
                        // cases.
                        override fun onDenied(permissions: List<String?>, never: Boolean) {
                            super.onDenied(permissions, never)
                            if (never) {
                                XXPermissions.startPermissionActivity(
                                    requireContext(),
                                    Permission.SCHEDULE_EXACT_ALARM
                                )
                            }
                            // Here the sheet is dismissed before onResult(false), which is the
                            // opposite order to the grant path above.
                            dismiss()
                            onResult?.invoke(false)
                        }
                    }

                    val permissionName = Permission.SCHEDULE_EXACT_ALARM
                    XXPermissions.with(requireContext())
                        .permission(permissionName)
                        .request(artGrantedListener)
                }
            }
        }
    }

    /**
     * The event is chosen by re-checking the permission at dismissal rather than by the button
     * tapped. For example, tapping close while the permission is already granted still logs
     * AllowAlert_Opened, and a denial logs AllowAlert_Closed.
     */
    override fun dismiss() {
        super.dismiss()
        onDismissCallback?.invoke()
        val eventName = if (XXPermissions.isGranted(
                context,
                Permission.SCHEDULE_EXACT_ALARM
            )
        )
            "AllowAlert_Opened" else "AllowAlert_Closed"
        EventReport.reportEvent(eventName)
    }

    override fun onStart() {
        super.onStart()
        (dialog?.window ?: return).setSystemBarsHidden(true, false)
    }

}
