/*
 * Forwards item clicks from the details list to its activity, logging an analytics event first.
 */
package com.health.bloodsugar.business.meditation.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.bloodsugar.track.EventReport

class RvItemClickListener(private val activity: MeditationDetailsActivity, private val rvAdapter: MeditationDetailsActivity.RvAdapter) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        EventReport.reportEvent("Meditation_Course_Music_Click")
        // The bound rvAdapter is passed instead of the adapter argument, so clicks always act on
        // the adapter given at construction.
        activity.onBarItemClick(rvAdapter, position)
    }

}
