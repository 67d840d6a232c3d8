/*
 * Shows a bottom-sheet dialog with an icon, title and description passed to the constructor, plus
 * optional cancel and confirm buttons. createContentView inflates the binding and keeps it, and
 * initContent fills in the text and image from it. setCancel and setConfirm can be called before
 * the view exists. Each waits until the fragment's lifecycle is STARTED, then shows its button,
 * sets its label and wires a click that runs the callback and dismisses the dialog.
 */
package com.health.bloodsugar.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.health.bloodsugar.databinding.DialogCommonBottomTipsBinding
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.ui.basers.setOnClick
import kotlinx.coroutines.launch

class CommonBottomTipsDialog(private val icon: Int, private val title: String, private val content: String) :
    BaseBottomDialogFragment() {

    /**
     * Null until createContentView runs, and every later access uses ?., so any use before
     * inflation does nothing.
     */
    private var binding: DialogCommonBottomTipsBinding? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val viewBinding = DialogCommonBottomTipsBinding.inflate(inflater, container, false)
        this.binding = viewBinding
        return viewBinding.root
    }


    override fun initContent(savedInstanceState: Bundle?) {
        binding?.apply {
            tvTitle.text = title
            tvDesc.text = content
            ivIcon.setImageResource(icon)
        }
    }

    fun setCancel(text: String, callback: () -> Unit) {
        lifecycleScope.launch {
            // withStarted suspends until the lifecycle reaches at least STARTED, so a call made
            // straight after showing the dialog still waits for the views.
            lifecycle.withStarted {
                binding?.apply {
                    tvCancel.isVisible = true
                    tvCancel.text = text
                    tvCancel.setOnClick {
                        callback.invoke()
                        // The caller's callback runs first, and only then does the dialog close.
                        dismiss()
                    }
                }
            }
        }
    }

    fun setConfirm(text: String, callback: () -> Unit) {
        lifecycleScope.launch {
            lifecycle.withStarted {
                binding?.apply {
                    tvGet.isVisible = true
                    tvGet.text = text
                    tvGet.setOnClick {
                        callback.invoke()
                        dismiss()
                    }
                }
            }
        }
    }
}
