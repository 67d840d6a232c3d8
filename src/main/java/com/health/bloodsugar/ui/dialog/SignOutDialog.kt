/*
 * Shows a bottom dialog with continue and cancel buttons. The continue label is read from the
 * string resource strId, which defaults to R.string.App_Exit. Each button runs its optional
 * callback and then dismisses the dialog.
 */
package com.health.bloodsugar.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.bloodsugar.databinding.DialogSignOutBinding
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.healthapplines.healthsense.bloodsugarhub.R

class SignOutDialog(
    private val strId: Int = R.string.App_Exit,
    val onContinue: (() -> Unit)? = null,
    val onCancel: (() -> Unit)? = null,
) : BaseBottomDialogFragment() {

    var binding: DialogSignOutBinding? = null


    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogSignOutBinding.inflate(inflater)
        return binding!!.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        binding?.run {
            val text = getResources().getString(strId)
            continueText.text = (text)
            continueText.setOnClickListener {
                onContinue?.invoke()
                dismiss()
            }
            cancelText.setOnClickListener {
                onCancel?.invoke()
                dismiss()
            }
        }

    }

    /**
     * Drops the reference to the inflated views when the fragment is destroyed, so the fragment no
     * longer keeps them.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
