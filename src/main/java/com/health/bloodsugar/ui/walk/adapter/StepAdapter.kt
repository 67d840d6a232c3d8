/*
 * Shows a list of Step entries in a RecyclerView, one row per entry, with each row showing only
 * the step's describe text. Rows are inflated from item_step and held in an ItemViewHolder, which
 * looks up its TextView once so that binding only sets the text.
 */
package com.health.bloodsugar.ui.walk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.network.entity.resp.Step
import com.healthapplines.healthsense.bloodsugarhub.R

class StepAdapter(val items: ArrayList<Step>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnItemClick


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as ItemViewHolder).run {
            stepText.text = item.describe
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_step, parent, false)
        return ItemViewHolder(view)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val stepText = itemView.findViewById<TextView>(R.id.tv_step)
    }
}
