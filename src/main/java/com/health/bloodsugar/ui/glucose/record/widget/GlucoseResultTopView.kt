/*
 * Fills the header of a glucose result from one stored entity: its time, the unit, the formatted
 * value and a level indicator. setData is the only entry point and can be called again to redraw
 * for another entity.
 */
package com.health.bloodsugar.ui.glucose.record.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.bloodsugar.data.BloodGlucoseData
import com.health.bloodsugar.databinding.LayoutGlucoseResultTopBinding
import com.health.bloodsugar.dp.table.BloodGlucoseEntity
import com.health.bloodsugar.utils.DateFormatUtil

class GlucoseResultTopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = LayoutGlucoseResultTopBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(bloodGlucoseEntity: BloodGlucoseEntity) {
        binding.dateText.text = DateFormatUtil.formatDateHourMinute(bloodGlucoseEntity.addTime)
        binding.glucoseTitleText.text = BloodGlucoseData.unitInfo().unit
        binding.glucoseText.text = BloodGlucoseData.formatValue(bloodGlucoseEntity.value).toString()
        // The level comes from both the value and the status, so the same value can map to
        // different levels under different statuses.
        val level = BloodGlucoseData.getLevel(bloodGlucoseEntity.value,
            bloodGlucoseEntity.statusId)
        // Passes the level's ordinal, its localized title and a new list of every level color, in
        // levelColors' iteration order.
        binding.levelView.setData(
            level.ordinal,
            context.getString(level.titleRes),
            ArrayList(BloodGlucoseData.levelColors.values)
        )
    }
}
