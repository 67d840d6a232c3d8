/*
 * Runs as a () -> Unit callback for one dream cell: saves the dream's unlock time, redraws that
 * adapter row, posts an AdStatusRefresh event, then opens DreamDetailActivity for the dream with
 * the given source.
 */
package com.health.bloodsugar.ui.dream

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.bloodsugar.event.AdStatusRefresh
import com.health.bloodsugar.network.entity.resp.Dream

internal class DreamUnlockAction(
    private val dream: Dream,
    private val adapter: DreamView.DreamAdapter,
    private val position: Int,
    private val source: DreamDetailActivity.Source
) : () -> Unit {

    override fun invoke() {
        dream.saveUnlockTime()
        adapter.notifyItemChanged(position)

        ApplicationScopeViewModelProvider.postEvent(
            AdStatusRefresh(
                4
            )
        )
        DreamDetailActivity.start(
            adapter.context,
            dream,
            source
        )
    }

}
