/*
 * Bottom sheet that asks for the activity recognition permission and reports the outcome through
 * onResult. Its next button requests the permission via DialogPermissionCallback, or opens the
 * settings page once ACTIVITY_RECOGNITION_NEVER records a permanent denial. A result can also come
 * from onResume, when a grant made elsewhere is noticed, or from onCancel, which reports the
 * current permission state.
 */
package com.health.bloodsugar.ui.sleep.monitor.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.bloodsugar.databinding.DialogSleepPermissionGuideBinding
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ui.basers.onClick

class SleepPermissionGuideDialog(val onResult: (open: Boolean) -> Unit) :
    BaseBottomDialogFragment() {

    private lateinit var binding: DialogSleepPermissionGuideBinding


    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogSleepPermissionGuideBinding.inflate(inflater)
        return binding.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        val c6 = requireContext().getColor(R.color.c6)
        // Only the App_Permission3 text is wrapped in a font tag carrying the resolved c6 color,
        // so Html.fromHtml colors just that part of the sentence.
        val desc = Html.fromHtml(
            getString(
                R.string.App_Permission2,
                "<font color='$c6'>" + getString(R.string.App_Permission3) + "</font>"
            )
        )
        binding.tvDesc.text = desc
        binding.tvNext.onClick {
            if (MMKVUtils.getBoolean("ACTIVITY_RECOGNITION_NEVER")) {
                // Permanently denied before, so only the settings page can grant it now
                XXPermissions.startPermissionActivity(context, Permission.ACTIVITY_RECOGNITION)
            } else {
                XXPermissions.with(context)
                    .permission(Permission.ACTIVITY_RECOGNITION)
                    .request(DialogPermissionCallback(this@SleepPermissionGuideDialog))
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling reports true if the permission is already granted, so closing the sheet after
        // a grant does not count as a refusal.
        onResult(XXPermissions.isGranted(activity, Permission.ACTIVITY_RECOGNITION))
    }

    override fun onResume() {
        super.onResume()
        if (XXPermissions.isGranted(
                activity,
                Permission.ACTIVITY_RECOGNITION
            )
        ) {
            dismiss()
            onResult(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog window exists by then. The null checks skip it
        // when there is no dialog or window.
        dialog?.window?.navigationBarColor = Color.parseColor("#1D2949")
    }

}
