/*
 * Shows a bottom sheet that asks the user to turn on notifications and reports each step as an
 * analytics event. The "next" button only opens the system notification settings and leaves the
 * sheet open. The outcome is decided later in onResume: if notifications are on when the user
 * returns, it reports success, dismisses and calls onResult(true). The "skip" button calls
 * onResult(false) and dismisses.
 */
package com.health.bloodsugar.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.health.bloodsugar.databinding.DialogNoticeGuideBinding
import com.health.bloodsugar.notify.NotificationUtils
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.ui.basers.setOnSafeClick

class NoticeGuideDialog(
    /** true = User Authorized Notifications | false = User has not yet authorized Notifications */
    val onResult: (Boolean) -> Unit = {}
) : BaseBottomDialogFragment() {

    lateinit var binding: DialogNoticeGuideBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogNoticeGuideBinding.inflate(inflater)
        return binding.root
    }


    override fun initContent(savedInstanceState: Bundle?) {
        EventReport.reportEvent("AllowNotice_Dialog_Show")
        binding.tvNext.setOnSafeClick {
            EventReport.reportEvent("AllowNotice_Dialog_Open_Click")
            // The empty callback means nothing happens here. The true result comes from onResume
            // when the user returns from settings.
            NotificationUtils.openNotificationSettings(requireActivity()) {}
        }
        binding.tvSkip.setOnSafeClick {
            EventReport.reportEvent("AllowNotice_Dialog_Close_Click")
            onResult(false)
            dismiss()
        }
    }

    // This also runs when the sheet first appears. If notifications are already enabled, it closes
    // at once and reports true.
    override fun onResume() {
        super.onResume()
        // Returning from the system settings: close once notifications have been enabled
        if (NotificationUtils.areNotificationsOn(requireContext())) {
            EventReport.reportEvent("AllowNotice_Dialog_Open_Success")
            EventReport.reportEventWithParams("AllowNotice_Opened", "From" to "NoticeGuideDialog")
            dismiss()
            onResult(true)
        }
    }

    override fun onStart() {
        // Assigned before super.onStart() so the flag is already set when the base class's onStart
        // runs.
        expandOnStart = true;
        super.onStart()
    }

    companion object
}
