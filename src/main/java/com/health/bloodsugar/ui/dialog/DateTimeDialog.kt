/*
 * A wheel picker dialog set up entirely through its constructor arguments. initView gives the
 * wheel its layout and visible fields from type, then the starting time. OK reads the picked
 * milliseconds, clamps them to the bounds, dismisses the dialog and then calls onSelect. Delete
 * dismisses the dialog and then calls onDelete, if one was given.
 */
package com.health.bloodsugar.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.health.bloodsugar.databinding.DialogDateTimeBinding
import com.health.bloodsugar.ui.base.BaseDialogFragment
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick

/**
 * Wheel picker for a date and/or a time. The pick is kept within [minDate, maxDate] (0 = no limit)
 * and reported on OK; the delete button shows only when [showDelete] is set.
 */
class DateTimeDialog(
    private val time: Long,
    private val type: Type,
    private val showDelete: Boolean = false,
    private val maxDate: Long = 0L,
    private val minDate: Long = 0L,
    private val onSelect: (Long) -> Unit,
    private val onDelete: (() -> Unit)? = null
) : BaseDialogFragment() {

    /** Layout of the pickers and the fields shown (year, month, day, hour, minute, -, am/pm). */
    enum class Type(@LayoutRes val layout: Int, val fields: IntArray) {
        Date(R.layout.layout_picker_date, intArrayOf(0, 1, 2)),
        DateHM(R.layout.layout_picker_ymdhm, intArrayOf(0, 1, 2, 3, 4)),
        /**
         * Time is the only type that shows the am/pm field (6); TimeHM shows only hour and minute.
         */
        Time(R.layout.layout_picker_ymdhm_ampm, intArrayOf(0, 1, 2, 3, 4, 6)),
        TimeHM(R.layout.layout_picker_hhmm, intArrayOf(3, 4))
    }

    private lateinit var binding: DialogDateTimeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogDateTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.pickTime.setLayout(type.layout)
        binding.pickTime.setDisplayType(type.fields)
        binding.pickTime.setDefaultMillisecond(time)
        binding.tvDel.isVisible = showDelete
        binding.ivClose.onClick { dismiss() }
        binding.tvDel.onClick {
            dismiss()
            onDelete?.invoke()
        }
        binding.tvOk.onClick {
            var value = binding.pickTime.getMillisecond()
            // A bound of 0 is off. If maxDate is now and the pick is an hour later, onSelect gets
            // now. If minDate is above maxDate, minDate wins because it is applied last.
            if (maxDate > 0L && value > maxDate) value = maxDate
            if (minDate > 0L && value < minDate) value = minDate
            dismiss()
            onSelect(value)
        }
    }
}
