/*
 * Binds rows of a multi-type glucose history list, where an item is either a reading row or a
 * native ad placeholder. For a reading, convert takes level, status, unit and converted value from
 * BloodGlucoseData using the entry's value and statusId, and formats addTime as month, day and
 * time. An item's position in data decides the background shape and whether the bottom divider
 * shows.
 */
package com.health.bloodsugar.ui.glucose

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.data.BloodGlucoseData
import com.health.bloodsugar.ui.glucose.viewmodel.GlucoseHistoryViewModel
import com.health.bloodsugar.utils.DateFormatUtil
import com.healthapplines.healthsense.bloodsugarhub.R
import poly.ad.core.NativeType

class GlucoseHistoryAdapter : BaseMultiItemQuickAdapter<GlucoseHistoryViewModel.MultiItem, BaseViewHolder>(null) {

    init {
        addChildClickViewIds(R.id.root_view)
        // Reading rows use type 100 and placeholders use the Native1 ordinal, so these two type
        // ids must stay distinct.
        addItemType(100, R.layout.item_glucose_history)
        addItemType(NativeType.Native1.ordinal, R.layout.layout_native_1_placeholder)
    }

    override fun convert(holder: BaseViewHolder, item: GlucoseHistoryViewModel.MultiItem) {
        item.entity?.let { entity ->
            val statusDrawable = BloodGlucoseData.getLevelBgRes(entity.value, entity.statusId)
            holder.setBackgroundResource(R.id.view_left_line, statusDrawable)
            val statusText = BloodGlucoseData.getLevel(entity.value, entity.statusId)
            holder.setText(R.id.tv_level, context.getString(statusText.nameRes))
            val dateDesc = DateFormatUtil.formatMonthDayTime(entity.addTime)
            holder.setText(R.id.tv_date, dateDesc)
            holder.setText(R.id.tv_status, "," + context.getString(BloodGlucoseData.getStatus(entity.statusId).textRes))
            holder.setText(R.id.tv_glucose_title, BloodGlucoseData.getUnit().unitName)
            holder.setText(R.id.tv_glucose, BloodGlucoseData.convertValue(entity.value).toString())
            // Level color and card shape are applied only when the left status line is not
            // visible. The level text takes a color only if levelColors has an entry for that
            // level.
            if (holder.getView<View>(R.id.view_left_line).visibility != View.VISIBLE) {
                BloodGlucoseData.levelColors[
                        BloodGlucoseData.getLevel(
                                entity.value,
                                entity.statusId
                        )
                ]?.let {
                    holder.setTextColor(R.id.tv_level, it)
                }
                // Last item gets bottom-rounded corners, first gets top-rounded, and middle rows
                // get flat c1. A one-item list matches the last-item check first, so it gets the
                // bottom shape only.
                if (item == data.last()) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_bottom_radius14_c1)
                } else if (getItemPosition(item) != 0) {
                    holder.itemView.setBackgroundColor(context.getColor(R.color.c1))
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.bg_top_radius14_c1)
                }
            }
            // Only the last row hides its bottom divider. Any exception thrown here is swallowed.
            try {
                if (item == data.last()) {
                    holder.setVisible(R.id.view_bottom_line, false)
                } else {
                    holder.setVisible(R.id.view_bottom_line, true)
                }
            } catch (e: Exception) {
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }
}
