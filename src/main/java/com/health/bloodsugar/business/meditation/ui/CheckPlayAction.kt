/*
 * Runs the unlock-then-play sequence for one meditation bar item. It saves the unlock time on the
 * entity, redraws that item's adapter row, and posts an AdStatusRefresh event with code 3. It then
 * asks the activity to play the item at the same position.
 */
package com.health.bloodsugar.business.meditation.ui

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.event.AdStatusRefresh
import com.health.bloodsugar.network.entity.resp.MeditationBarEntity

class CheckPlayAction(
    private val entity: MeditationBarEntity,
    private val adapter: MeditationDetailsActivity.RvAdapter,
    private val position: Int,
    private val activity: MeditationDetailsActivity
) : () -> Unit {
    override fun invoke() {
        entity.saveUnlockTime()
        adapter.notifyItemChanged(position)
        val event = AdStatusRefresh(3)
        // Broadcasts the ad status change on the application-wide event bus
        AppHelper.postAdRefreshEvent(
            AdStatusRefresh::class.java,
            "T::class.java.name",
            ApplicationScopeViewModelProvider.getViewModel() as EventBusCore,
            event
        )
        // Playback is requested last, after the unlock has been recorded and broadcast.
        activity.playMeditation(adapter, position)
    }
}
