/*
 * Opens the glucose add screen in edit mode, with the HISTORY source, for the tapped history row's
 * entity.
 */
package com.health.bloodsugar.ui.glucose

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.bloodsugar.ui.glucose.GlucoseAddActivity.Companion.DealType
import com.health.bloodsugar.ui.glucose.GlucoseAddActivity.Companion.FromType
import com.health.bloodsugar.ui.glucose.viewmodel.GlucoseHistoryViewModel

class GlucoseHistoryItemClickListener(val activity: GlucoseHistoryActivity,val adapter: GlucoseHistoryAdapter) : OnItemClickListener {

        override fun onItemClick(mAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Indexes the adapter passed to the constructor, not mAdapter. The listener must be
            // registered on that same adapter so that position points at the tapped item.
            val entity = (adapter.data[position] as GlucoseHistoryViewModel.MultiItem).entity
            GlucoseAddActivity.start(activity, DealType.Edit, FromType.HISTORY, entity)
        }
    }
