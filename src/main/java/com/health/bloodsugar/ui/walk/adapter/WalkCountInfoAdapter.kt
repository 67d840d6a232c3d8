/*
 * Lists CountData rows for the walk screen, each showing a time label, an optional number and a
 * capacity value. Rows are inflated from item_walk_count_info and bound directly from the list.
 */
package com.health.bloodsugar.ui.walk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.ui.walk.viewmodel.WalkViewModel
import com.healthapplines.healthsense.bloodsugarhub.R

class WalkCountInfoAdapter(val countItems: ArrayList<WalkViewModel.CountData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return countItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).run {
            val item = countItems[position]
            timeText.text = item.time
            numText.isVisible = item.type != WalkViewModel.CountType.AVG
            val text = item.num
            // The number view is hidden when num is empty or only whitespace, for example " ".
            numText.isVisible = !text.isBlank()
            numText.text = text
            // capacity is shown through toString, with no extra formatting.
            capacityText.text = item.capacity.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_walk_count_info, parent, false)
        return ItemViewHolder(view)
    }

    /**
     * Views are looked up once per holder, so rebinding a recycled row only sets text and
     * visibility.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val timeText = itemView.findViewById<TextView>(R.id.tv_time)
        val numText = itemView.findViewById<TextView>(R.id.tv_num)
        val capacityText = itemView.findViewById<TextView>(R.id.tv_capacity)
    }
}
