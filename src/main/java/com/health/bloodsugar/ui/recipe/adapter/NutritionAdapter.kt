/*
 * Lists nutritional components as name-and-amount rows from item_recipe_nutrition. The name comes
 * from a string resource id stored on each item, and the amount is the item's value formatted by
 * trimFloatString with its unit appended.
 */
package com.health.bloodsugar.ui.recipe.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.health.bloodsugar.ext.trimFloatString
import com.health.bloodsugar.network.entity.resp.NutritionalComposition
import com.healthapplines.healthsense.bloodsugarhub.R

class NutritionAdapter(private val itemList: ArrayList<NutritionalComposition>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnItemClick

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        itemList[position].apply {
            // nameId is resolved through the row view's context, so the text follows that
            // context's resources, such as its locale.
            holder.nameView.text = holder.nameView.context.getString(nameId)
            // Whatever unit the component carries is appended here, not only kcal.
            holder.kcalView.text = "${value.trimFloatString()}${unit}"
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ItemViewHolder(inflater.inflate(R.layout.item_recipe_nutrition, parent, false))
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_name)!!
        /**
         * Both lookups throw when the holder is created if item_recipe_nutrition lacks the id.
         */
        val kcalView: TextView = itemView.findViewById(R.id.tv_kcal)!!
    }
}
