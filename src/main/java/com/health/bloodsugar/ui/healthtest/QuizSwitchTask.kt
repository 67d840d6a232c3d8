/*
 * When run, posts a QuizPageSwitchEvent on the application-scoped event bus, keyed by the event
 * class name, then sets the adapter's updates value to null if isLast is true.
 */
package com.health.bloodsugar.ui.healthtest

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.event.QuizPageSwitchEvent

class QuizSwitchTask(val adapter: HealthTestingFragment.RvQuizAdapter) : Runnable {
    override fun run() {
        val event = QuizPageSwitchEvent()
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore)
            .postEvent(event, QuizPageSwitchEvent::class.java.name)
        if (adapter.isLast) adapter.uiObserver.value.updates.value = null
    }
}
