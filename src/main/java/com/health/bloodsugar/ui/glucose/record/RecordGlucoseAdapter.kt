/*
 * Binds stored blood glucose readings to RecyclerView rows inflated from item_glucose. For each
 * position it fills the row through BloodGlucoseData helpers: level background and label,
 * formatted date, status label, unit title and converted value. Taps go to clickListener with the
 * bound entity. Both the list and the listener are public fields set from outside.
 */
package com.health.bloodsugar.ui.glucose.record

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.health.bloodsugar.data.BloodGlucoseData
import com.health.bloodsugar.dp.table.BloodGlucoseEntity
import com.health.bloodsugar.utils.DateFormatUtil
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.setClickListener

class RecordGlucoseAdapter : RecyclerView.Adapter<RecordGlucoseAdapter.PressureHolder>() {

    /**
     * Null means zero rows; assigning it triggers no refresh here, so the caller must notify the
     * adapter.
     */
    var glucoseList: List<BloodGlucoseEntity>? = null
    var clickListener: OnGlucoseClick? = null

    override fun getItemCount() = glucoseList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PressureHolder {
        return PressureHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_glucose, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PressureHolder, position: Int) {
        holder.run {
            // Skips binding entirely if the list became null after the count was taken.
            val glucoseData = glucoseList?.get(position) ?: return

            leftLine.setBackgroundResource(
                BloodGlucoseData.getLevelBgRes(glucoseData.value, glucoseData.statusId)
            )
            // Visibility comes from the inflated layout; this method never changes it.
            val isChooseHealth = leftLine.isVisible

            // The level text is tinted only while the left line is hidden
            levelText.run {
                if (!isChooseHealth) {
                    BloodGlucoseData.levelColorMap[
                        BloodGlucoseData.getLevel(glucoseData.value, glucoseData.statusId)
                    ]?.let { color ->
                        setTextColor(color)
                    }
                }
                text = context.getString(
                    BloodGlucoseData.getLevel(glucoseData.value, glucoseData.statusId).labelRes
                )
            }

            val date = DateFormatUtil.formatMonthDayTime(glucoseData.addTime)
            dateText.text = date

            val statusString = "," +
                levelText.context.getString(BloodGlucoseData.getStatus(glucoseData.statusId).labelRes)
            statusText.text = statusString

            val unit = BloodGlucoseData.currentUnit()
            glucoseTitleText.setText(unit.labelRes)

            // The stored value is converted to the current unit, matching the unit title set
            // above.
            val glucoseText = BloodGlucoseData.convertValue(glucoseData.value).toString()
            glucoseNumberText.text = glucoseText

            // Hides the divider only under the final row: with 5 items, position 4 gets none.
            bottomLine.isVisible = (itemCount - 1 != position)

            // The listener is reattached on each bind so it captures the entity for this position,
            // not one from a recycled row.
            itemView.setClickListener {
                clickListener?.onItemClick(glucoseData)
            }
        }
    }

    interface OnGlucoseClick {
        fun onItemClick(bloodGlucoseData: BloodGlucoseEntity)
    }

    inner class PressureHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView: View = view
        /**
         * The non-null assertions make construction throw if item_glucose lacks any of these ids.
         */
        val leftLine: View = view.findViewById(R.id.view_left_line)!!
        val levelText: TextView = view.findViewById(R.id.tv_level)!!
        val dateText: TextView = view.findViewById(R.id.tv_date)!!
        val statusText: TextView = view.findViewById(R.id.tv_status)!!
        val glucoseTitleText: TextView = view.findViewById(R.id.tv_glucose_title)!!
        val glucoseNumberText: TextView = view.findViewById(R.id.tv_glucose)!!
        val bottomLine: View = view.findViewById(R.id.view_bottom_line)!!
    }
}
