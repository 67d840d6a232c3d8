/*
 * Opens the topic info screen for the tapped row, passing that row's item from the list adapter.
 */
package com.health.bloodsugar.ui.healthtest

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class AdapterItemClickListener(private val adapter: HealthTestListActivity.RvAdapter) : OnItemClickListener {
    override fun onItemClick(adp: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        // The item comes from the adapter given at construction, not from adp, so this listener
        // fits only that adapter.
        val item = adapter.getItem(pos)
        HealthTestTopicInfoActivity.start(view.context, item)
    }
}
