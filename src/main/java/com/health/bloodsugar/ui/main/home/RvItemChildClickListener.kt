package com.health.bloodsugar.ui.main.home

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * Looks up the row's view type in the home adapter passed in, using the clicked position.
 */
class RvItemChildClickListener(private val rvAdapter: HomeFragment.RvAdapter) :OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when(rvAdapter.getItemViewType(position)){

        }
    }
}
