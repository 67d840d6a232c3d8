package com.health.bloodsugar.business.story.view

import android.content.Context
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.business.story.ui.StoryDetailsActivity
import com.health.bloodsugar.event.AdStatusRefresh
import com.health.bloodsugar.network.entity.resp.StoryEntity

/**
 * Unlock reward callback.
 *
 * Does: saveUnlockTime -> notify adapter -> hand an AdStatusRefresh event to the event bus -> start StoryDetailsActivity.
 */
class UnlockRewardAction(
    private val entity: StoryEntity,
    private val adapter: StoryAssemblyViewHor.RvAdapter,
    private val position: Int,
    private val context: Context
) : Function0<Unit> {
    /**
     * The unlock is saved before the item is refreshed and before the detail screen opens, so both
     * run after the unlock is recorded.
     */
    override fun invoke() {
        // Unlock the story
        entity.saveUnlockTime()
        // Refresh the list item
        adapter.notifyItemChanged(position)
        // Hand an AdStatusRefresh event to the application-scoped event bus
        val event = AdStatusRefresh(2)
        // The cast throws ClassCastException if the provider returns anything other than an
        // EventBusCore.
        AppHelper.postAdRefreshEvent(
            AdStatusRefresh::class.java,
            "T::class.java.name",
            ApplicationScopeViewModelProvider.getViewModel() as EventBusCore,
            event
        )
        // Start story detail activity
        StoryDetailsActivity.start(entity.id, context)
    }
}
