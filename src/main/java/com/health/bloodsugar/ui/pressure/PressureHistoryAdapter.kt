/*
 * Binds blood pressure history rows in a multi-type list. Type 100 rows show one record, and type
 * 0 rows use a placeholder layout. For each record row, convert fills in the level, date, pulse
 * and both readings. It also picks the row background from the row's place in the list. The row's
 * entity is what the click listener later passes to the edit screen.
 */
package com.health.bloodsugar.ui.pressure

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.data.PressureData
import com.health.bloodsugar.ui.pressure.viewmodel.PressureHistoryViewModel
import com.health.bloodsugar.utils.DateFormatUtil
import com.healthapplines.healthsense.bloodsugarhub.R
import poly.ad.core.NativeType

class PressureHistoryAdapter :
    BaseMultiItemQuickAdapter<PressureHistoryViewModel.MultiItem, BaseViewHolder>(null) {

    init {
        // The child-click id comes from the Yandex ads library's resources, not from this app's R.
        addChildClickViewIds(com.yandex.mobile.ads.R.id.root_view)

        // View type 100 is the record row. Type 0 shares the list with it and uses the placeholder
        // layout.
        addItemType(100, R.layout.item_pressure_history)
        val nativeType = NativeType.Native1
        addItemType(0, R.layout.layout_native_1_placeholder)
    }

    override fun convert(holder: BaseViewHolder, item: PressureHistoryViewModel.MultiItem) {
        val multiItem: PressureHistoryViewModel.MultiItem = item
        // Rows with a null entity, such as placeholder rows, are left unbound.
        multiItem.entity?.also { pressure ->
            val systolic = pressure.systolic
            val diastole = pressure.diastole
            holder.setBackgroundResource(
                R.id.view_left_line, PressureData.levelBackgroundRes(systolic, diastole)
            )
            holder.setText(
                R.id.tv_level,
                PressureData.levelText(
                    context,
                    PressureData.levelOf(pressure.systolic, pressure.diastole),
                )
            )
            holder.setText(R.id.tv_date, DateFormatUtil.formatMonthDayTime(pressure.addTime))
            holder.setText(R.id.tv_pulse, ",${pressure.pulse}BPM")
            holder.setText(R.id.tv_systolic, pressure.systolic.toString())
            holder.setText(R.id.tv_diastole, pressure.diastole.toString())

            // Level text colour and rounded backgrounds are only applied when the left level line
            // is not visible. In that case, with three records, row 0 gets the top-rounded
            // background, row 1 the flat c1 colour and row 2 the bottom-rounded one. A single row
            // counts as last, so it gets the bottom-rounded background.
            if (holder.getView<View>(R.id.view_left_line).visibility != View.VISIBLE) {
                // If levelColors has no entry for the level, the text keeps its current colour.
                PressureData.levelColors[PressureData.levelOf(pressure.systolic, pressure.diastole)]
                    ?.let {
                        holder.setTextColor(R.id.tv_level, it)
                    }

                if (multiItem == data.last()) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_bottom_radius14_c1)
                } else {
                    if (getItemPosition(multiItem) != 0) {
                        holder.itemView.setBackgroundColor(context.getColor(R.color.c1))
                    } else {
                        holder.itemView.setBackgroundResource(R.drawable.bg_top_radius14_c1)
                    }
                }
            }

            // The divider shows under every row except the last. Any exception thrown while
            // setting it is ignored.
            try {
                holder.setVisible(R.id.view_bottom_line, multiItem != data.last())
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType)
    }
}
