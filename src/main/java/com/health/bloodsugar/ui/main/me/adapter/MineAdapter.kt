/*
 * Binds a list of MineItem rows into a RecyclerView, inflating one layout per row and filling in
 * its title, icon, optional hint and red dot. Row taps go to onItemClickListener, which the owner
 * sets after construction; while it is null, taps do nothing.
 */
package com.health.bloodsugar.ui.main.me.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.ui.main.me.model.MineItem
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.setOnClick

class MineAdapter(itemList: ArrayList<MineItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClick {
        fun onItemClick(position: Int)
    }

    var onItemClickListener: OnItemClick? = null

    /**
     * Keeps the list it was given, not a copy, so changes made outside appear only after a notify
     * call.
     */
    private var items = itemList

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_item)
        val hintView: TextView = itemView.findViewById(R.id.tv_hint)
        val iconView: AppCompatImageView = itemView.findViewById(R.id.iv_img)
        val redDotView: AppCompatImageView = itemView.findViewById(R.id.iv_red)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates ItemViewHolder, so this cast holds for every row.
        val itemHolder = holder as ItemViewHolder
        val item = items[position]
        itemHolder.titleView.text = itemHolder.itemView.context.getString(item.name)
        itemHolder.iconView.setImageResource(item.resId)
        itemHolder.itemView.setOnClick {
            // Passes the item's name string resource id to the listener, not the row position.
            onItemClickListener?.onItemClick(item.name)
        }
        // Both branches set the visibility because holders are reused; an empty hint hides the
        // view.
        if(!TextUtils.isEmpty(item.hint)) {
            itemHolder.hintView.visibility = View.VISIBLE
            itemHolder.hintView.text = item.hint
        } else {
            itemHolder.hintView.visibility = View.GONE
        }
        itemHolder.redDotView.visibility = if(item.isShowRed) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_mine_item, parent, false)
        return ItemViewHolder(view!!)
    }

}
