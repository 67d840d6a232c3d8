/*
 * Shows a bottom sheet whose description is the constructor's content string, with optional cancel
 * and confirm buttons added by setCancel and setConfirm. Each setter waits until the lifecycle
 * reaches STARTED before touching views, so callers may invoke them right after constructing the
 * dialog.
 */
package com.health.bloodsugar.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.health.bloodsugar.databinding.DialogCommonBottomTips2Binding
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.ui.basers.onClick
import kotlinx.coroutines.launch

class CommonBottomTipsDialog2(
    private val content: String
) : BaseBottomDialogFragment() {

    /**
     * Null until createContentView inflates it, so each later use goes through a null-safe call.
     */
    private var binding: DialogCommonBottomTips2Binding? = null
    private val title = ""
    private val iconRes: Int? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogCommonBottomTips2Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        binding?.apply {
            // Because title is fixed to an empty string, this branch always hides the title view.
            if (title.isEmpty()) {
                tvTitle.visibility = View.GONE
            }

            tvTitle.text = title
            tvDesc.text = content

            iconRes?.let {
                ivIcon.setImageResource(it)
            }
        }

    }

    fun setCancel(
        text: String,
        onCancel: () -> Unit
    ) {
        // withStarted suspends until the lifecycle is at least STARTED, so the button is
        // configured only after the view has been created.
        lifecycleScope.launch {
            lifecycle.withStarted {
                binding?.apply {
                    tvCancel.visibility = View.VISIBLE
                    tvCancel.text = text
                    tvCancel.onClick {
                        onCancel()
                        dismiss()
                    }
                }
            }
        }

    }

    fun setConfirm(
        text: String,
        onConfirm: () -> Unit
    ) {
        lifecycleScope.launch {
            lifecycle.withStarted {
                binding?.apply {
                    tvGet.visibility = View.VISIBLE
                    tvGet.text = text
                    // A click runs the caller's callback first and then dismisses the dialog.
                    tvGet.onClick {
                        onConfirm()
                        dismiss()
                    }
                }
            }
        }

    }

}
