/*
 * Binds WaterHistoryModel.DayDrinkData rows into item_drink_day_info rows. Each row shows the
 * time, the count followed by the App_Water7 string, the capacity formatted by
 * CapacityUnitUtil.formatVolume, and a divider line between rows.
 */
package com.health.bloodsugar.ui.main.drinkwater.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.ui.main.drinkwater.WaterHistoryModel
import com.health.bloodsugar.utils.CapacityUnitUtil
import com.healthapplines.healthsense.bloodsugarhub.R

class DrinkDayInfoAdapter(
    private val items: ArrayList<WaterHistoryModel.DayDrinkData>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ItemViewHolder
        val itemData = items[position]
        itemViewHolder.timeText.text = itemData.time
        // The count and the resource text are joined with no separator, so a count of 3 shows "3"
        // immediately followed by the App_Water7 text.
        itemViewHolder.numText.text = "${itemData.count}${itemViewHolder.timeText.context.resources.getString(R.string.App_Water7)}"
        itemViewHolder.capacityText.text =
            CapacityUnitUtil.formatVolume(itemData.capacity)
        // The divider is hidden only on the last row; with 4 items, positions 0 to 2 show it and
        // position 3 hides it. After appending items, the old last position must also be rebound
        // so that its divider appears.
        itemViewHolder.lineView.isVisible = position != items.size-1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_drink_day_info, parent, false)
        )
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val timeText: TextView = itemView.findViewById(R.id.tv_time)
        val numText: TextView = itemView.findViewById(R.id.tv_num)
        val capacityText: TextView = itemView.findViewById(R.id.tv_capacity)
        val lineView: View = itemView.findViewById(R.id.view_line)
    }
}
