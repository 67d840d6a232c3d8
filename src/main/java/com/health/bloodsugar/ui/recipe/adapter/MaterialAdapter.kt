/*
 * Lists the foods of a recipe, one row per Food, showing its description, an optional amount in a
 * chosen unit, and its energy. The Food's value multiplies both the chosen unit's value and the
 * energy value before they are formatted with trimFloatString.
 */
package com.health.bloodsugar.ui.recipe.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.health.bloodsugar.ext.roundFloat
import com.health.bloodsugar.ext.trimFloatString
import com.health.bloodsugar.network.entity.resp.Food
import com.health.bloodsugar.network.entity.resp.Units
import com.healthapplines.healthsense.bloodsugarhub.R

/**
 * @Description 食材列表适配类
 */
class MaterialAdapter(private val itemList: ArrayList<Food>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnItemClick

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        itemList[position].apply {
            holder.nameView.text = foodItems.description

            // Only units whose index equals the Food's unitIndex are kept; if several match, the
            // first one is used.
            val unit: List<Units> = foodItems.units.filter { item -> item.index == unitIndex }
            if (unit.isNotEmpty()) {
                // Visibility is set in both branches because holders are reused, so a row hidden
                // for one food would otherwise stay hidden for the next.
                holder.amountView.visibility = View.VISIBLE
                // Example: a unit value of 100 with value 1.5 gives 150 before trimFloatString
                // formats it, followed by the unit text.
                holder.amountView.text =
                    "${(unit.first().value * value).trimFloatString()}${unit.first().unit}"
            } else {
                holder.amountView.visibility = View.GONE
            }
            // Energy is value times the energy value, rounded to 2 places, e.g. 1.5 × 52.3 =
            // 78.45, then the energy unit is appended.
            holder.kcalView.text = "${((value * foodItems.nutritionalContents.energy.value).roundFloat(2)).trimFloatString()}${foodItems.nutritionalContents.energy.unit}"
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ItemViewHolder(inflater.inflate(R.layout.item_recipe_material, parent, false))
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_name)!!
        val kcalView: TextView = itemView.findViewById(R.id.tv_kcal)!!
        /**
         * amountView is the only view whose visibility this adapter changes.
         */
        val amountView: TextView = itemView.findViewById(R.id.tv_amount)!!
    }
}
