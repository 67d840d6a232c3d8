package com.health.bloodsugar.ui.main.home

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.health.bloodsugar.ui.sleep.subsleepmain.SubSleepMainFragment

/**
 * Looks up the row's view type in the sleep hub's adapter passed in, using the clicked position.
 */
class RvItemChildClickListener(private val rvAdapter: SubSleepMainFragment.RvAdapter, private val fragment: SubSleepMainFragment) :OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when(rvAdapter.getItemViewType(position)){

        }
    }
}
