/*
 * Runs after the reward ad for a story has been watched. It stores the story's unlock time, posts
 * AdStatusRefresh(2) on the application-scope event bus, then opens the story's details screen.
 */
package com.health.bloodsugar.ui.exit

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.business.story.ui.StoryDetailsActivity
import com.health.bloodsugar.event.AdStatusRefresh
import com.health.bloodsugar.network.entity.resp.StoryEntity

class PlayStoryUnlockAction(
    private val entity: StoryEntity,
    private val fragment: FuncAidsFragment
) : () -> Unit {
    override fun invoke() {
        entity.saveUnlockTime()
        AppHelper.postAdRefreshEvent(
            AdStatusRefresh::class.java,
            "T::class.java.name",
            ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore,
            AdStatusRefresh(2)
        )
        // requireContext throws if the fragment is no longer attached by the time the ad finishes.
        StoryDetailsActivity.Companion.start(entity.id, fragment.requireContext())
    }
}
