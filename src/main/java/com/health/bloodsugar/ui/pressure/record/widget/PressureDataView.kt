/*
 * Shows one blood-pressure summary at a time (systolic, diastolic, pulse), taken from a map keyed
 * by DataType.value, with arrow buttons that cycle through the types. setData stores the map and
 * redraws. Each arrow click changes dataType and calls updateViews, which reads the shared hashMap
 * and dataType fields. Nothing is drawn until a map has been set, and every redraw logs an
 * analytics event naming the type on screen.
 */
package com.health.bloodsugar.ui.pressure.record.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.health.bloodsugar.CTX
import com.health.bloodsugar.databinding.LayoutPressureDataBinding
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.pressure.record.RecordPressureViewModel
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick

class PressureDataView : ConstraintLayout {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    /**
     * The selected summary type; its value is the key looked up in hashMap.
     */
    var dataType = RecordPressureViewModel.DataType.Newest
    /**
     * Stays null until setData runs, and updateViews returns early while it is null.
     */
    var hashMap: HashMap<Int, RecordPressureViewModel.PageSimpleData>? = null
    val binding = LayoutPressureDataBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Step to the previous type, wrapping from Newest round to Aver
        binding.ivLeft.onClick {
            EventReport.logEvent("BP_Top_Change_Click")
            if (dataType != RecordPressureViewModel.DataType.Newest) {
                // Neighbours are found by value minus one, so stepping follows the numeric order
                // of the enum values; if no type has that value, dataType stays unchanged.
                RecordPressureViewModel.DataType.values().find { it.value == dataType.value - 1 }
                    ?.let { dataType = it }
            } else dataType = RecordPressureViewModel.DataType.Aver
            updateViews()
        }
        // Step to the next type, wrapping from Aver round to Newest
        binding.ivRight.onClick {
            EventReport.logEvent("BP_Top_Change_Click")
            if (dataType != RecordPressureViewModel.DataType.Aver) {
                // Same lookup with value plus one; Aver itself goes back to Newest through the
                // else branch.
                RecordPressureViewModel.DataType.values().find { it.value == dataType.value + 1 }
                    ?.let { dataType = it }
            } else dataType = RecordPressureViewModel.DataType.Newest
            updateViews()
        }
    }

    /**
     * Redraws the title, values and colours for the current dataType; called from setData and
     * after each arrow click.
     */
    fun updateViews() {
        val map = hashMap ?: return
        // The map may have no entry for the selected type; then d is null and the fallbacks below
        // apply.
        val d = map[dataType.value]
        binding.tvType.text = resources.getString(dataType.titleRes)
        // A missing entry shows "--" (no record yet).
        binding.tvSystolic.text = d?.systolic?.toString() ?: "--"
        binding.tvDiastole.text = d?.diastole?.toString() ?: "--"
        // Systolic colour bands: for example 125 falls in 120..129 and gets the high1 colour, and
        // 185 gets high4; with no record the value defaults to 100, which gives the normal colour.
        binding.tvSystolic.setTextColor(
            when (d?.systolic ?: 100) {
                in Int.MIN_VALUE..89 -> ContextCompat.getColor(
                    CTX.context,
                    R.color.color_pressure_low_start
                )
                in 90..119 -> ContextCompat.getColor(
                    CTX.context,
                    R.color.color_pressure_normal_start
                )
                in 120..129 -> ContextCompat.getColor(
                    CTX.context,
                    R.color.color_pressure_high1_start
                )
                in 130..139 -> ContextCompat.getColor(
                    CTX.context,
                    R.color.color_pressure_high2_start
                )
                in 140..180 -> ContextCompat.getColor(
                    CTX.context,
                    R.color.color_pressure_high3_start
                )
                in 181..Int.MAX_VALUE -> ContextCompat.getColor(
                    CTX.context,
                    R.color.color_pressure_high4_start
                )
                else -> ContextCompat.getColor(CTX.context, R.color.color_pressure_normal_start)

            }

        )
        // Diastolic bands follow the same pattern and the first matching range wins: 85 gets high2
        // and 95 gets high3; a missing value defaults to 70, which falls in 60..79 and gets the
        // normal colour.
        binding.tvDiastole.setTextColor(
            when (d?.diastole ?: 70) {
                in Int.MIN_VALUE..59 -> ContextCompat.getColor(
                    CTX.context,
                    R.color.color_pressure_low_start
                )
                in 60..79 -> ContextCompat.getColor(
                    CTX.context,
                    R.color.color_pressure_normal_start
                )
                in 60..79 -> ContextCompat.getColor(
                    CTX.context,
                    R.color.color_pressure_high1_start
                )
                in 80..89 -> ContextCompat.getColor(
                    CTX.context,
                    R.color.color_pressure_high2_start
                )
                in 90..120 -> ContextCompat.getColor(
                    CTX.context,
                    R.color.color_pressure_high3_start
                )
                in 121..Int.MAX_VALUE -> ContextCompat.getColor(
                    CTX.context,
                    R.color.color_pressure_high4_start
                )
                else -> ContextCompat.getColor(CTX.context, R.color.color_pressure_normal_start)
            }
        )

        binding.tvPulse.text = d?.pulse?.toString()
        // Runs on every redraw, so both setData and arrow clicks report the shown type, with
        // Newest reported as "Latest".
        EventReport.logEventWithParams(
            "BP_Top_TimeRange_Show",
            "Style" to when (dataType) {
                RecordPressureViewModel.DataType.Newest -> "Latest"
                RecordPressureViewModel.DataType.Max -> "Max"
                RecordPressureViewModel.DataType.Min -> "Min"
                RecordPressureViewModel.DataType.Aver -> "Aver"
                else -> ""
            }
        )
    }

    /**
     * Replaces the whole map rather than merging, then redraws at the current dataType, so the
     * selected type is kept when new data arrives.
     */
    fun setData(hashMap: HashMap<Int, RecordPressureViewModel.PageSimpleData>) {
        this.hashMap = hashMap
        updateViews()
    }
}
