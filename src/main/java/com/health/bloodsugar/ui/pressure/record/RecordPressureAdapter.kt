/*
 * Shows stored blood pressure records as rows in a RecyclerView. changeData swaps in a new list
 * and redraws every row. onCreateViewHolder inflates each row into a PressureHolder, and
 * onBindViewHolder fills it from the entity at that position. A tap on a row hands that entity to
 * clickListener.
 */
package com.health.bloodsugar.ui.pressure.record

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.data.PressureData
import com.health.bloodsugar.dp.table.PressureEntity
import com.health.bloodsugar.utils.DateFormatUtil
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.setClickListener

class RecordPressureAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until changeData is called, and getItemCount reports 0 items while it is null.
     */
    var entities: MutableList<PressureEntity>? = null
    var clickListener: OnPressureClick? = null

    override fun getItemCount() = entities?.size ?: 0

    fun changeData(list: List<PressureEntity>) {
        // toMutableList builds a new list, so later changes to the caller's list do not reach the
        // adapter.
        entities = list.toMutableList()
        // Rebinds every row, so the row that used to be last gets its bottom divider back when
        // rows are added.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only onCreateViewHolder creates holders, and it always returns a PressureHolder, so this
        // cast holds.
        holder as PressureHolder
        val bean = entities?.get(position)
        bean?.apply {
            val levelBackground = PressureData.getLevelBackground(systolic, diastole)
            holder.leftLine.setBackgroundResource(levelBackground)

            val levelText = holder.levelText
            // The level colour is only applied when the left line is hidden
            if (holder.leftLine.visibility != View.VISIBLE) PressureData.levelColors[
                PressureData.getLevel(
                    systolic,
                    diastole
                )
            ]?.let { levelText.setTextColor(it) }

            levelText.text = PressureData.getLevelText(
                levelText.context,
                PressureData.getLevel(systolic, diastole)
            )
            // The date is followed by a comma and the pulse, for example a pulse of 72 gives
            // "…,72BPM". pulseText is not filled here.
            holder.dateText.text = "${DateFormatUtil.formatMonthDayTime(addTime)},${pulse}BPM"
            holder.systolicText.text = systolic.toString()
            holder.diastoleText.text = diastole.toString()

            // Hides the divider on the last row only. With 5 entities, position 4 gets GONE and
            // positions 0–3 get VISIBLE.
            holder.bottomLine.visibility = if ((entities?.size ?: 0) - 1 == position) View.GONE else View.VISIBLE

            // The lambda captures this row's entity but reads clickListener when the tap happens,
            // so the listener can be set after binding.
            holder.itemView.setClickListener {
                clickListener?.onClick(bean)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pressure, parent, false)
        return PressureHolder(view)
    }

    inner class PressureHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView: View = view
        /**
         * The !! makes holder creation fail at once if item_pressure lacks this id.
         */
        val leftLine = view.findViewById<View>(R.id.view_left_line)!!
        val levelText = view.findViewById<TextView>(R.id.tv_level)!!
        val dateText = view.findViewById<TextView>(R.id.tv_date)!!
        val pulseText = view.findViewById<TextView>(R.id.tv_pulse)!!
        val systolicText = view.findViewById<TextView>(R.id.tv_systolic)!!
        val diastoleText = view.findViewById<TextView>(R.id.tv_diastole)!!
        val bottomLine = view.findViewById<View>(R.id.view_bottom_line)!!
    }

    interface OnPressureClick {
        fun onClick(bean: PressureEntity)
    }
}
