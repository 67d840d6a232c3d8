/*
 * Shows a two-choice prompt to exit or sync. Each button runs its optional callback, then closes
 * the dialog.
 */
package com.health.bloodsugar.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.bloodsugar.databinding.DialogExitSyncHintBinding
import com.health.bloodsugar.ui.base.BaseDialogFragment
import com.ui.basers.onClick

class ExitSyncHintDialog(
    private val onExit: (() -> Unit)? = null,
    private val onSync: (() -> Unit)? = null
) : BaseDialogFragment() {

    private lateinit var binding: DialogExitSyncHintBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogExitSyncHintBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The callback runs before dismiss, and a null callback only closes the dialog.
        binding.tvExit.onClick {
            onExit?.invoke()
            dismiss()
        }

        binding.tvSync.onClick {
            onSync?.invoke()
            dismiss()
        }
    }
}
