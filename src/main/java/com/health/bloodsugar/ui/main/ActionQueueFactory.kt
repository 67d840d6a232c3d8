/*
 * Each call builds a new deque of main-screen actions in a fixed order, from CHECK_REFRESH through
 * GUIDE_SUBSCRIBE, so callers taking from the head get them in that order.
 */
package com.health.bloodsugar.ui.main

import java.util.Queue
import java.util.concurrent.BlockingDeque
import java.util.concurrent.LinkedBlockingDeque

internal class ActionQueueFactory : () -> Queue<MainAction.Action> {
    override operator fun invoke(): BlockingDeque<MainAction.Action> {
        val queue = LinkedBlockingDeque<MainAction.Action>()
        queue.add(MainAction.Action.CHECK_REFRESH)
        queue.add(MainAction.Action.VER_UPDATE)
        queue.add(MainAction.Action.GUIDE_NOTICE)
        queue.add(MainAction.Action.PUSH)
        queue.add(MainAction.Action.CHECK_SLEEPING)
        queue.add(MainAction.Action.SCORE)
        queue.add(MainAction.Action.WALK)
        queue.add(MainAction.Action.GUIDE_SUBSCRIBE)
        return queue
    }

    companion object {
        /**
         * One shared factory; each invoke still returns a separate queue.
         */
        val instance = ActionQueueFactory()
    }
}
