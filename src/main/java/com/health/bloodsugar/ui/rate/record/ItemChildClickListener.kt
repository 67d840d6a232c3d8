/*
 * Opens the heart-rate edit screen when a child view in a record-history row is tapped. It passes
 * the row's record id and marks the history list as the source.
 */
package com.health.bloodsugar.ui.rate.record

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.health.bloodsugar.ui.rate.HeartRateActivity
import com.health.bloodsugar.ui.rate.HeartRateEditActivity
import com.health.bloodsugar.ui.rate.record.widget.MultiItem

class ItemChildClickListener(
    private val adapter: RecordRateHistoryActivity.RecordRateAdapter,
    private val activity: RecordRateHistoryActivity
) : OnItemChildClickListener {


    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The item is read from this listener's own adapter rather than the callback's adapter
        // parameter. The cast assumes every item is a MultiItem, and a tap on a row whose barData
        // is null does nothing.
        val multiItem = this.adapter.getItem(position) as MultiItem
        multiItem.barData?.let {
            HeartRateEditActivity.start(
                activity,
                it.cid,
                HeartRateActivity.Companion.Source.History
            )
        }
    }

}
