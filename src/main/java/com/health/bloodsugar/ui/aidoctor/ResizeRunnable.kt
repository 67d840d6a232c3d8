/*
 * Makes the evaluate dialog's window as wide as its parent while its height wraps the content.
 * Nothing happens if the fragment has no dialog or the dialog has no window.
 */
package com.health.bloodsugar.ui.aidoctor

import android.view.ViewGroup
import com.health.bloodsugar.databinding.DialogAiDoctorEvaluateBinding

/**
 * Widens the evaluate dialog's window to the screen; its height follows the content, whose spacer
 * grows to lift it above the keyboard.
 */
class ResizeRunnable(
    private val dialog: AiDoctorEvaluateDialog,
    binding: DialogAiDoctorEvaluateBinding,
) : Runnable {
    override fun run() {
        dialog.dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
