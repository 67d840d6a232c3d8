/*
 * Shows a dialog with the app's support email and lets the user copy that address to the
 * clipboard. The view is inflated in onCreateView, and initView then fills the text and sets the
 * click handlers. The close button or a tap outside the content dismisses the dialog.
 */
package com.health.bloodsugar.ui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.databinding.DialogContactInfoBinding
import com.health.bloodsugar.ui.base.BaseDialogFragment
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick

class ContactInfoDialog : BaseDialogFragment() {
    private lateinit var binding: DialogContactInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogContactInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        val appEmailHint = getString(R.string.App_Email)
        // The shown text is the localized label followed directly by the address. Only the bare
        // address is copied, not this combined string.
        val appEmail = appEmailHint + CustomApp.instance.getSupportEmail()

        binding.tvEmail.text = appEmail

        binding.ivClose.onClick {
            dismiss()
        }

        // The container covers the whole dialog area, so a tap outside clContent falls through to
        // it and closes the dialog.
        binding.container.onClick {
            dismiss()
        }

        // Consume clicks on the content so they don't reach the dismissing container
        binding.clContent.onClick { }

        binding.tvCopyEmail.onClick {
            // The dialog is dismissed before the copy. The clipboard service is taken from the
            // clicked view's context, which stays valid after dismiss.
            dismiss()
            val clipboardManager =
                it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val email = CustomApp.instance.getSupportEmail()
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", email))
            // Android 13 (API 33) and later show their own copy confirmation, so the toast appears
            // only on API 32 and below to avoid showing two confirmations.
            if(Build.VERSION.SDK_INT <= 32){
                ToastUtils.showLong(R.string.App_CopySeccess)
            }

        }
    }
}
