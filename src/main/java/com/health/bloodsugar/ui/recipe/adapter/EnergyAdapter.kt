/*
 * Shows a list of EnergyInfo rows, each inflated from item_recipe_energy with a colored dot, a
 * name, a proportion and a weight. onCreateViewHolder builds one ItemViewHolder per row view, and
 * onBindViewHolder copies the item at each position into it. The constructor list is read on every
 * bind, so changes to it show only after the adapter is notified.
 */
package com.health.bloodsugar.ui.recipe.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.health.bloodsugar.ui.recipe.model.EnergyInfo
import com.healthapplines.healthsense.bloodsugarhub.R

/**
 * @Description 能量目录数据适配类
 */
class EnergyAdapter(private val itemList: ArrayList<EnergyInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnItemClick

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always succeeds because onCreateViewHolder only ever returns ItemViewHolder.
        holder as ItemViewHolder
        itemList[position].apply {
            // colorId goes straight to setBackgroundColor, so it is used as a color value, not
            // looked up as a resource.
            holder.dotView.setBackgroundColor(colorId)
            holder.nameView.text = name
            holder.proportionView.text = proportion
            holder.weightView.text = weight
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ItemViewHolder(inflater.inflate(R.layout.item_recipe_energy, parent, false))
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each !! throws when the holder is created if the layout lacks that id.
         */
        val dotView: AppCompatImageView = itemView.findViewById(R.id.iv_dot)!!
        val nameView: TextView = itemView.findViewById(R.id.tv_name)!!
        val proportionView: TextView = itemView.findViewById(R.id.tv_proportion)!!
        val weightView: TextView = itemView.findViewById(R.id.tv_weight)!!
    }
}
