/*
 * Runs when invoked as a function. It records the story's unlock time, redraws the story's row,
 * posts an AdStatusRefresh on the app-wide event bus and opens the story's details page.
 */
package com.health.bloodsugar.business.story.ui

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.event.AdStatusRefresh
import com.health.bloodsugar.network.entity.resp.StoryEntity

class UnlockStoryAction(
    private val entity: StoryEntity,
    private val adapter: StoryFragment.RvAdapter,
    private val position: Int,
    private val fragment: StoryFragment
) : () -> Unit {

    /**
     * The row is redrawn after saving so convert reads the updated entity. requireContext throws
     * if the fragment is detached.
     */
    override operator fun invoke() {
        entity.saveUnlockTime()
        adapter.notifyItemChanged(position)
        // 通知广告状态刷新
        AppHelper.postAdRefreshEvent(
            AdStatusRefresh::class.java,
            "T::class.java.name",
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore,
            AdStatusRefresh(2)
        )
        val context = fragment.requireContext()
        StoryDetailsActivity.start(entity.id, context)
    }
}
