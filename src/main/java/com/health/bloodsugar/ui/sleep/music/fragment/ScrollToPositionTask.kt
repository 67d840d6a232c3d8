/*
 * Reads the target position from the shared IntRef only when it runs, jumps the fragment's
 * RecyclerView there, then queues a follow-up task and a refresh task that run later in posting
 * order.
 */
package com.health.bloodsugar.ui.sleep.music.fragment

import kotlin.jvm.internal.Ref

class ScrollToPositionTask(
    private val fragment: MusicListFragment, private val position: Ref.IntRef
) : Runnable {
    override fun run() {
        //滚动到指定位置, 然后投递后续的滚动和刷新任务
        val pos = position.element
        fragment.mViewBind.recyclerView.scrollToPosition(pos)

        fragment.mViewBind.recyclerView.post(
            MusicListFragment.scrollFollowUpTask(
                fragment,
                pos,
                3
            )
        )
        fragment.mViewBind.recyclerView.post(MusicListRefreshTask(fragment))
    }
}
