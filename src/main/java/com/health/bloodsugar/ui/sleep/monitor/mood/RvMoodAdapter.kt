/*
 * Binds mood emoji entities to list rows, showing each name, an icon loaded with Glide and a
 * background marking selection; row-layout taps arrive as child clicks.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.dp.table.MoodIconEntity
import com.healthapplines.healthsense.bloodsugarhub.R

class RvMoodAdapter :
    BaseQuickAdapter<MoodIconEntity, BaseViewHolder>(R.layout.item_mood_emoji) {
    init {
        // Registers the row layout as a child-click view so item-child listeners get taps on the
        // whole row.
        addChildClickViewIds(R.id.llyEmoji)
    }
    override fun convert(holder: BaseViewHolder, item: MoodIconEntity) {
        val tvName = holder.getView<TextView>(R.id.tvName)
        val ivEmoji = holder.getView<AppCompatImageView>(R.id.ivEmoji)
        val rootLayout = holder.getView<LinearLayoutCompat>(R.id.llyEmoji)
        tvName.text = item.convNameToStr()
        // A null URL becomes an empty string; the same empty-emoji drawable serves as placeholder
        // and on error.
        Glide.with(ivEmoji)
            .load(item.iconUrl ?: "")
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.svg_emoji_null)
                    .error(R.drawable.svg_emoji_null)
            ).into(ivEmoji)
        // Set on every bind so recycled rows don't keep an earlier item's selection background.
        rootLayout.setBackgroundResource(
            if (item.isSelect)
                R.drawable.bg_radius12_c5
            else R.drawable.bg_radius12_c2
        )
    }
}
