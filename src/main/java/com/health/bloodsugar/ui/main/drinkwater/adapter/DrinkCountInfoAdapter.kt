/*
 * Binds a list of WaterHistoryModel.CountData rows into item_drink_count_info rows. Each row shows
 * the row's title, its description when non-blank, and its count formatted by
 * CapacityUnitUtil.formatVolume. The list is kept by reference, so callers changing it must call
 * the adapter's notify methods.
 */
package com.health.bloodsugar.ui.main.drinkwater.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.ui.main.drinkwater.WaterHistoryModel
import com.health.bloodsugar.utils.CapacityUnitUtil
import com.healthapplines.healthsense.bloodsugarhub.R

class DrinkCountInfoAdapter(private val items: ArrayList<WaterHistoryModel.CountData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always holds here because onCreateViewHolder only ever creates ItemViewHolder.
        val itemViewHolder = holder as ItemViewHolder
        val itemData = items[position]
        itemViewHolder.timeText.text = itemData.title
        itemViewHolder.numText.visibility =
            if (itemData.type == WaterHistoryModel.CountType.AVG) View.GONE else View.VISIBLE
        // The final visibility depends only on des: empty or whitespace-only text hides numText,
        // and any other text shows it whatever the type, so an AVG row with des "x" is still
        // shown.
        if (itemData.des.isNotBlank()){
            itemViewHolder.numText.visibility = View.VISIBLE
        }else{
            itemViewHolder.numText.visibility = View.GONE
        }
        itemViewHolder.numText.text=itemData.des
        itemViewHolder.capacityText.text =
            CapacityUnitUtil.formatVolume(itemData.count)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_drink_count_info, parent, false)
        )
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val timeText: TextView = itemView.findViewById(R.id.tv_time)
        val numText: TextView = itemView.findViewById(R.id.tv_num)
        val capacityText: TextView = itemView.findViewById(R.id.tv_capacity)
    }
}
