/*
 * Dialog fragment that shows a wheel of time strings with one position preselected, and reports
 * the chosen index through an optional callback when confirmed.
 */
package com.health.bloodsugar.business.breath.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.bloodsugar.databinding.DialogTimePickerBinding
import com.health.bloodsugar.ui.base.BaseDialogFragment
import com.ui.basers.onClick

class TimePickerDialog(
    private val selectedPosition: Int,
    private val times: ArrayList<String>,
    onTimeSelected: ((position: Int) -> Unit)?,
) : BaseDialogFragment() {

    private lateinit var binding: DialogTimePickerBinding
    /**
     * Kept as a field so the click handler set up in initView can reach the constructor's
     * callback.
     */
    private val onTimeSelected = onTimeSelected
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogTimePickerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.wheelView.setData(times)
        binding.wheelView.selectPosition(selectedPosition)
        binding.tvOk.onClick {
            dismiss()
            // The dialog is dismissed first, then the wheel's current position is read and passed
            // to the callback, if one was given.
            this.onTimeSelected?.invoke(binding.wheelView.currentPosition)
        }
        // Close and delete both only dismiss, so the callback is not invoked.
        binding.ivClose.onClick { dismiss() }
        binding.tvDel.onClick { dismiss() }
    }

}
