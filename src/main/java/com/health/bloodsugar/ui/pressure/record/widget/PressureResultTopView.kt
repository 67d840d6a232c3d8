/*
 * Fills the header for a single pressure reading from a PressureEntity: the formatted time, the
 * three readings and a level indicator. setData is the only entry point. It classifies the reading
 * with PressureData.level, using systolic and diastolic together, and gives viewLevel the level's
 * ordinal, its localized name and the list of level colours.
 */
package com.health.bloodsugar.ui.pressure.record.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.bloodsugar.data.PressureData
import com.health.bloodsugar.databinding.LayoutPressureResultTopBinding
import com.health.bloodsugar.dp.table.PressureEntity
import com.health.bloodsugar.utils.DateFormatUtil

class PressureResultTopView : ConstraintLayout {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    val binding =
        LayoutPressureResultTopBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(pressureEntity: PressureEntity) {
        binding.apply {
            date.text =
                DateFormatUtil.formatDateHourMinute(pressureEntity.addTime)
            diastole.text = pressureEntity.diastole.toString()
            systolic.text = pressureEntity.systolic.toString()
            pulse.text = pressureEntity.pulse.toString()

            val level = PressureData.level(pressureEntity.systolic, pressureEntity.diastole)
            // Keeps only the colour values, copied into a new ArrayList in the iteration order of
            // levelColors.
            val c =
                PressureData.levelColors.mapTo(ArrayList()) { it.value }
            viewLevel.setData(
                level.ordinal, PressureData.levelName(context, level), c
            )
        }
    }

}
