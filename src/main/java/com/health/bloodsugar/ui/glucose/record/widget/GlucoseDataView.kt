/*
 * Shows one summary reading of blood glucose: its type title, the value colored by level and the
 * unit. The reading comes from a map of page data keyed by DataType value. setData stores the map
 * and redraws. The left and right icons cycle dataType backward or forward with wrap-around, then
 * redraw. refresh does nothing until a map has been set.
 */
package com.health.bloodsugar.ui.glucose.record.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.bloodsugar.data.BloodGlucoseData
import com.health.bloodsugar.databinding.LayoutGlucoseDataBinding
import com.health.bloodsugar.ui.glucose.viewmodel.RecordGlucoseViewModel
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.click

class GlucoseDataView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = LayoutGlucoseDataBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The selected entry, used as the key into hashMap; the arrow buttons change it.
     */
    var dataType = RecordGlucoseViewModel.DataType.Newest

    var hashMap: HashMap<Int, RecordGlucoseViewModel.PageSimpleData>? = null

    fun refresh() {
        hashMap?.let {
            val pageData = it[dataType.value]
            binding.typeText.text = resources.getString(dataType.titleRes)

            // A type whose value is 3 always uses the fixed t1 color. Other types are colored by
            // BloodGlucoseData from their value and status.
            val color = if (dataType.value == 3) {
                context.getColor(R.color.t1)
            } else {
                // With no entry for the selected type, the color falls back to 8.0f with the
                // before-meal status code.
                BloodGlucoseData.getColor(pageData?.value ?: 8.0f, pageData?.status?.code ?: BloodGlucoseData.Status.BEFORE_MEAL.code)
            }
            binding.glucoseText.apply {
                setTextColor(color)
                // The text falls back separately to 80.0f, so a missing entry is colored from 8.0f
                // but shows the formatted 80.0f.
                text = BloodGlucoseData.formatValue(pageData?.value ?: 80.0f).toString()
            }
            binding.unitText.text = BloodGlucoseData.unitInfo().unit
        }
    }
    fun setData(hashMap: HashMap<Int, RecordGlucoseViewModel.PageSimpleData>) {
        this.hashMap = hashMap
        refresh()
    }

    init {
        binding.leftIcon.click {
            if (dataType != RecordGlucoseViewModel.DataType.Newest) {
                // Steps back to the entry whose value is one lower; if none has it, dataType stays
                // unchanged.
                dataType = RecordGlucoseViewModel.DataType.entries.find { it.value == dataType.value -1 }?:dataType
            }else {
                // From Newest the left arrow wraps to Aver.
                dataType = RecordGlucoseViewModel.DataType.Aver
            }
            refresh()
        }

        binding.rightIcon.click {
            if (dataType != RecordGlucoseViewModel.DataType.Aver) {
                // Steps forward by one value; from Aver it wraps back to Newest.
                dataType = RecordGlucoseViewModel.DataType.entries.find { it.value == dataType.value +1 }?:dataType
            }else {
                dataType = RecordGlucoseViewModel.DataType.Newest
            }
            refresh()
        }
    }
}
