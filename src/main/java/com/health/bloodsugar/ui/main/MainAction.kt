/*
 * A process-wide queue of start-up steps, handed one per event to observers through the
 * application-scoped event bus.
 */
package com.health.bloodsugar.ui.main

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.event.MainTask
import java.util.Queue

/**
 * The start-up steps MainActivity runs one after another (order from ActionQueueFactory). Each
 * step calls proceed when it is done, which posts a MainTask with the next one.
 */
object MainAction {
    enum class Action { CHECK_REFRESH, VER_UPDATE, GUIDE_NOTICE, PUSH, CHECK_SLEEPING, SCORE, WALK, GUIDE_SUBSCRIBE }

    /**
     * Null until start. A step that never calls proceed leaves the rest waiting.
     */
    var pendingActions: Queue<Action>? = null

    /** Starts a new run of every step. */
    fun start() {
        // Replaces any queue still running, so its remaining steps are dropped.
        pendingActions = ActionQueueFactory().invoke()
        proceed()
    }

    /** Posts the next pending step, if any. */
    fun proceed() {
        // An empty or missing queue ends the run.
        val next = pendingActions?.poll() ?: return
        ApplicationScopeViewModelProvider.get<EventBusCore>().postEvent(MainTask(next), MainTask::class.java.name)
    }
}
