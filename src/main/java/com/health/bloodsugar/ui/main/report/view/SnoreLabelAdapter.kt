/*
 * Binds one snore label chip per item. A selected label gets the highlighted background and text
 * colour, the red dot is hidden once the label is read, and the text shows the label name with its
 * count in brackets. Taps on clLabel are reported as child clicks, and the diff callback lets list
 * updates be diffed.
 */
package com.health.bloodsugar.ui.main.report.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.dp.table.SnoreLabelEntity
import com.health.bloodsugar.ext.getColor
import com.healthapplines.healthsense.bloodsugarhub.R

/*
 * 睡眠鼾声标签adapter
 */
class SnoreLabelAdapter : BaseQuickAdapter<SnoreLabelEntity, BaseViewHolder>(
    R.layout.item_sleep_record_label, null
) {
    init {
        setDiffCallback(SnoreLabelDiffCallback())
        addChildClickViewIds(R.id.clLabel)
    }

    override fun convert(holder: BaseViewHolder, item: SnoreLabelEntity) {
        val bg: Int
        val color: Int
        if (item.isSelect) {
            bg = R.drawable.bg_radius30_c5
            color = R.color.t1
        } else {
            bg = R.drawable.bg_radius30_c2
            color = R.color.t2
        }
        holder.setBackgroundResource(R.id.clLabel, bg)
        holder.setTextColor(R.id.tvLabel, getColor(color))
        holder.setGone(R.id.ivRed, item.isRead)
        holder.setText(R.id.tvLabel, item.getSoundTypeText() + "(" + item.count + ")")
    }
}
