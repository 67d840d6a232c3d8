/*
 * Shows a bottom tip dialog with a fixed delete icon, a title and a description given at
 * construction, plus optional cancel and confirm buttons. createContentView inflates the binding
 * and initContent fills in the text and icon. setCancel and setConfirm each launch a coroutine
 * that waits for the fragment to be started before touching the binding, so they can be called
 * right after construction.
 */
package com.health.bloodsugar.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.health.bloodsugar.databinding.DialogCommonBottomCenterTipsBinding
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import kotlinx.coroutines.launch

class CommonBottomCenterTipsDialog(
    private val title: String,
    private val content: String,
) : BaseBottomDialogFragment() {
    private val iconRes: Int = R.drawable.svg_delete
    /**
     * Null until createContentView runs; later uses go through ?. so work is skipped when there is
     * no view.
     */
    private var binding: DialogCommonBottomCenterTipsBinding? = null
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        binding = DialogCommonBottomCenterTipsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        binding?.run {
            tvTitle.text = title
            tvDesc.text = content
            ivIcon.setImageResource(iconRes)
        }
    }

    fun setCancel(text: String, onCancel: () -> Unit) {
        lifecycleScope.launch {
            // Suspends until STARTED; if the lifecycle is destroyed first, the block does not run.
            lifecycle.withStarted {
                binding?.run {
                    tvCancel.run {
                        visibility = View.VISIBLE
                        this.text = text
                        onClick {
                            // The callback runs first, then dismiss closes the dialog.
                            onCancel()
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    fun setConfirm(text: String, onConfirm: () -> Unit) {
        lifecycleScope.launch {
            lifecycle.withStarted {
                binding?.run {
                    tvGet.run {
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
}
