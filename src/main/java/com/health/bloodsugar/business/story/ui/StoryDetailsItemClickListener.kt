/*
 * Handles item taps for two story lists, chosen by kind. Kind 0 treats owner as
 * StoryDetailsActivity and target as its RvAdapter, reports a click and asks the activity to play
 * the tapped row. Any other kind treats owner as StoryFragment.RvAdapter and target as
 * StoryFragment, reports the story id, then picks by lock type: the ad-unlock dialog, the sleep
 * page, or StoryDetailsActivity.
 */
package com.health.bloodsugar.business.story.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.sleep.OpenFrom

/**
 * The types of owner and target depend on kind, and the casts below throw ClassCastException if
 * they don't match.
 */
class StoryDetailsItemClickListener(
    private val owner: Any,
    private val target: Any,
    private val kind: Int,
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                val activity = owner as StoryDetailsActivity
                (target as StoryDetailsActivity.RvAdapter).let {
                    EventReport.report("Story_Home_Book_Music_Click")
                    activity.checkPlay(it, position)
                }
            }

            else -> {
                val category = owner as StoryFragment.RvAdapter
                val fragment = target as StoryFragment
                val data = category.getItem(position) as StoryFragment.ListData
                // A row with no entity returns here, before any event is reported.
                val entity = data.entity ?: return
                EventReport.reportWithParams(
                    "Story_Home_Book_Click",
                    Pair("StoryID", "${entity.id}")
                )
                // LockType.AD is checked before LockType.VIP, and any other lock value opens the
                // details screen directly.
                when {
                    entity.lock() == LockType.AD -> {
                        AdUnlockDialog.show(
                            "Story", UnlockStoryAction(entity, category, position, fragment),
                            OpenFrom.StoryDetails
                        ).showIfNotAdded(fragment.hostActivity.supportFragmentManager)
                    }

                    entity.lock() == LockType.VIP -> {
                        CustomApp.getFlavorCommon().openSleepPage(
                            category.context,
                            OpenFrom.StoryDetails
                        )
                    }

                    else -> {
                        StoryDetailsActivity.start(entity.id, fragment.requireContext())
                    }
                }
            }
        }

    }

}
