/*
 * Reports each tap, then looks up the tapped row in rvAdapter and opens one of three things by the
 * entity's lock type. AD shows the ad-unlock dialog with an UnlockRewardAction for that row, VIP
 * opens the sleep page, and any other value starts StoryDetailsActivity.
 */
package com.health.bloodsugar.business.story.view

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.business.story.ui.StoryDetailsActivity
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.sleep.OpenFrom

class StoryListItemClickListener(
    private val rvAdapter: StoryAssemblyViewHor.RvAdapter,
    private val context: Context
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        EventReport.report("Home_StoryList_Click")
        // Entities of all loaded items; the result is not used further
        rvAdapter.data.filter {
            it.entity != null
        }.mapNotNull {
            it.entity
        }

        // getOrNull means a position outside data does nothing beyond the report, and a row with
        // no entity returns at the next step.
        rvAdapter.data.getOrNull(position)?.let {
            rvAdapter.getItem(position) as StoryAssemblyViewHor.ListData?
        }?.let {
            val data = it.entity ?: return
            // The AD branch casts context to AppCompatActivity to get its fragment manager, so
            // this listener needs an activity context.
            if (data.lock() == LockType.AD) {
                AdUnlockDialog.show(
                    "Story",
                    UnlockRewardAction(data, rvAdapter, position, context),
                    OpenFrom.StoryDetails
                )
                    .showIfNotAdded((context as AppCompatActivity).supportFragmentManager)
            } else if (data.lock() == LockType.VIP) {
                CustomApp.getFlavorCommon().openSleepPage(
                    context,
                    OpenFrom.StoryDetails
                )
            } else {
                StoryDetailsActivity.start(data.id, context)
            }

        }
    }
}
