/*
 * Shows a wheel of strings starting at initialPosition and reports the chosen index through
 * onItemSelected when OK is tapped; closing reports nothing.
 */
package com.health.bloodsugar.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.bloodsugar.databinding.DialogTextPickerBinding
import com.health.bloodsugar.ui.base.BaseDialogFragment
import com.ui.basers.click

class TextPickerDialog(
    private val initialPosition: Int,
    private val list: ArrayList<String>,
    private val onItemSelected: ((itemPosition: Int) -> Unit)?
) : BaseDialogFragment() {

    private lateinit var binding: DialogTextPickerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogTextPickerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            // The data is set before the position so that the index refers to the new list.
            wheelView.setData(list)
            wheelView.setSelectedPosition(initialPosition)

            tvOk.click {
                // The dialog is dismissed first, then the wheel's current index is read and passed
                // on; a null callback makes OK just close.
                dismiss()
                onItemSelected?.invoke(wheelView.currentPosition)
            }
            ivClose.click {
                dismiss()
            }
        }
    }
}
