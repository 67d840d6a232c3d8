/*
 * Shows a dialog with a title and body text, plus optional cancel and confirm buttons that the
 * caller turns on after creating it. setCancel and setConfirm each launch a coroutine that waits
 * for the STARTED state, so they can be called before the view exists. Each button runs its
 * callback and then dismisses the dialog.
 */
package com.health.bloodsugar.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.health.bloodsugar.databinding.DialogCommonTipsBinding
import com.health.bloodsugar.ui.base.BaseDialogFragment
import com.ui.basers.onClick
import kotlinx.coroutines.launch

class CommonTipsDialog(val title: String, val content: String) : BaseDialogFragment() {
    private var binding: DialogCommonTipsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogCommonTipsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.tvTitle?.text = title
        binding?.tvDesc?.text = content
    }

    fun setCancel(text: String, onCancel: () -> Unit) {
        lifecycleScope.launch {
            // Suspends until STARTED, by which point onCreateView has set binding; run straight
            // away, binding would still be null and the button would silently stay hidden.
            lifecycle.withStarted {
                binding?.tvCancel?.apply {
                    visibility = View.VISIBLE
                    this.text = text
                    onClick {
                        onCancel()
                        dismiss()
                    }
                }
            }
        }
    }

    fun setConfirm(text: String, onConfirm: () -> Unit) {
        lifecycleScope.launch {
            lifecycle.withStarted {
                // The confirm button is tvGet; the button stays hidden unless this method is
                // called.
                binding?.tvGet?.apply {
                    visibility = View.VISIBLE
                    this.text = text
                    onClick {
                        onConfirm()
                        dismiss()
                    }
                }
            }
        }
    }

}
