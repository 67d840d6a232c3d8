/*
 * Draws a horizontal level bar with one RecyclerView cell per colour, and places a triangle marker
 * and a coloured label over the cell at index c. setData hides the view and waits for its own
 * layout so it can split the width into itemWidth. It then waits for the label's layout to compute
 * the offsets before showing the view again. The adapter reads the shared itemWidth to size each
 * cell, and gives the end cells rounded backgrounds that swap sides for right-to-left layouts.
 */
package com.health.bloodsugar.ui.main.record.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.CTX
import com.health.bloodsugar.databinding.LayoutLevelViewBinding
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlin.math.max
import kotlin.math.min

class LevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = LayoutLevelViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * c must be a valid index into colors, since it picks both the marker position and the tint of
     * the label and triangle. The view stays transparent until the nested pre-draw callback has
     * placed everything, so no unplaced frame is drawn.
     */
    fun setData(c:Int, levelName:String, colors:ArrayList<Int>){
        alpha = 0F
        doOnPreDraw {
            // This is integer division: a 300 px view with 3 colours gives cells of 100 px, and
            // any remainder is left uncovered at the end.
            itemWidth = width / colors.size
            binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.group.visibility = VISIBLE
            binding.tvLevel.text = levelName
            binding.tvLevel.doOnPreDraw {
                // Centre the indicator over the selected item and keep the label inside the bar
                var marginStart = (itemWidth * c + itemWidth / 2).toFloat() - binding.ivTriangle.width / 2
                // translationX is always measured left to right, so when isRtl() is true the
                // offset is negated to count from the right edge, where the cells start.
                binding.ivTriangle.translationX = if(isRtl()){ -marginStart }else{ marginStart }
                // Example: itemWidth 100, c 1 and a label 80 px wide give a centre of 150, minus
                // 40, so 110. That value is then clamped between 0 and the bar width minus 80, so
                // the label does not overhang either end.
                var width = (itemWidth * c + itemWidth / 2).toFloat() - it.width / 2
                width = max(0f, width)
                width = min(width, binding.recyclerView.width.toFloat() - it.width)
                binding.tvLevel.translationX = if(isRtl()){ -width }else{ width }
                binding.ivLevelBg.translationX = binding.tvLevel.translationX
                alpha = 1F
            }
            val drawable = binding.ivLevelBg.background as GradientDrawable
            drawable.setColor(colors[c])

            // mutate() gives this ImageView its own drawable state, so the tint does not spread to
            // other users of the same resource.
            val drawable2 = binding.ivTriangle.drawable.mutate()
            DrawableCompat.setTint(drawable2, colors[c])
            binding.ivTriangle.setImageDrawable(drawable2)


            val adapter = RvAdapter()
            binding.recyclerView.adapter = adapter
            adapter.setList(colors)
        }
    }

    /**
     * This is written in setData before the adapter is attached, so every convert call sees the
     * computed cell width.
     */
    private var itemWidth = 0

    inner class RvAdapter: BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_level, null){
        override fun convert(holder: BaseViewHolder, item: Int) {
            val color = item
            val view = holder.itemView
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            // Each cell is forced to the shared width so the cells line up with the marker offsets
            // computed in setData.
            layoutParams.width = itemWidth
            view.layoutParams = layoutParams
            // The first and last items get rounded ends, mirrored for right-to-left layouts
            if(getItemPosition(item) == 0){
                val drawableId = if (CTX.getApp().resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    R.drawable.bg_radius4_right_c2
                } else {
                    R.drawable.bg_radius4_left_c2
                }

                val drawable = ContextCompat.getDrawable(CTX.getApp(), drawableId) as GradientDrawable
                drawable.setColor(color)
                (holder.itemView as AppCompatImageView).background = drawable
            }else if(getItemPosition(item) == itemCount - 1){
                val drawableId = if (CTX.getApp().resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    R.drawable.bg_radius4_left_c2
                } else {
                    R.drawable.bg_radius4_right_c2
                }
                val drawable = ContextCompat.getDrawable(CTX.getApp(), drawableId) as GradientDrawable
                drawable.setColor(color)
                (holder.itemView as AppCompatImageView).background = drawable
            }else{
                (holder.itemView as AppCompatImageView).setBackgroundColor(color)
            }
        }

    }


}
