/*
 * Handles taps on rows of the dream detail list by reading the tapped entry from the detail
 * adapter and handing it to the detail activity.
 */
package com.health.bloodsugar.ui.dream

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class DreamDetailClickListener(
    private val detailAdapter: DreamDetailActivity.DetailAdapter,
    private val activity: DreamDetailActivity
) : OnItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        val item =
            detailAdapter.data[position] as DreamRepository.DreamContentMulti
        // Rows whose recommend is null are ignored, so only recommendation entries start the open
        // action under this event name.
        item.recommend?.let {
            activity.runWithEvent(
                "DreamAnalysis_Open",
                DreamDetailOpenAction(activity, item)
            )
        }
    }
}
