/*
 * Opens the add-pressure screen in edit mode for the tapped history row, passing that row's record
 * and marking the history list as where the screen was opened from.
 */
package com.health.bloodsugar.ui.pressure

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class HistoryItemClickListener(
    val activity: PressureHistoryActivity,
    val adapter: PressureHistoryAdapter,
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the row from the stored adapter, not the callback's adapter parameter, so entity
        // is the record of the tapped row.
        val entity = this.adapter.data[position].entity
        PressureAddActivity.start(
            activity,
            PressureAddActivity.Companion.DealType.Edit,
            PressureAddActivity.Companion.FromType.HISTORY,
            entity,
        )
    }
}
