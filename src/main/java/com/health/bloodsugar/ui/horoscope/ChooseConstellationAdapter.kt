/*
 * Shows constellation items in a RecyclerView, binding each item's title, date range, icon and a
 * background that reflects its isSelect flag. Tapping an unselected item clears isSelect on every
 * item, marks that one, redraws the list and tells the listener, so exactly one item is selected
 * after a tap; tapping the already selected item does nothing. The caller fills items directly and
 * must call notifyDataSetChanged itself.
 */
package com.health.bloodsugar.ui.horoscope

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick

class ChooseConstellationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<ConstellationBean>()
    var listener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder, which has a single view type and always returns a
        // ChooseConstellationViewHolder.
        val viewHolder = holder as ChooseConstellationViewHolder
        val item = items[position]
        viewHolder.nameView.text = item.title
        // The date range is chosen by index 1 to 12; any other index, such as 0 or 13, falls to
        // the else range, the same as index 12.
        val date = when (item.index) {
            1 -> "3.21-4.19"
            2 -> "4.20-5.20"
            3 -> "5.21-6.21"
            4 -> "6.22-7.22"
            5 -> "7.23-8.22"
            6 -> "8.23-9.22"
            7 -> "9.23-10.23"
            8 -> "10.24-11.22"
            9 -> "11.23-12.21"
            10 -> "12.22-1.19"
            11 -> "1.20-2.18"
            else -> "2.19-3.20"
        }
        viewHolder.dateView.setText(date)
        val iconRes = item.iconRes
        viewHolder.iconView.setImageResource(iconRes)
        val bg = if (item.isSelect) {
            R.drawable.bg_dialog_choose_constellation_item_bg_select
        } else {
            R.drawable.bg_dialog_choose_constellation_item_bg_normal
        }
        viewHolder.container.setBackgroundResource(bg)
        viewHolder.itemView.onClick {
            if (item.isSelect) return@onClick
            items.forEach {
                it.isSelect = false
            }
            item.isSelect = true
            // Every row is rebound, so the previously selected row switches back to the normal
            // background.
            notifyDataSetChanged()
            listener?.onItemClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_constellation, parent, false)
        return ChooseConstellationViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface OnItemClickListener {
        fun onItemClick(item: ConstellationBean)
    }

    class ChooseConstellationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tvConstellationName)
        val dateView: TextView = itemView.findViewById(R.id.tvDate)
        val iconView: ImageView = itemView.findViewById(R.id.ivConstellation)
        val container: LinearLayoutCompat = itemView.findViewById(R.id.llyConstellation)
    }
}
