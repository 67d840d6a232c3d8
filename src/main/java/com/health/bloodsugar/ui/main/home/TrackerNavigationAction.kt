/*
 * A no-argument action for the same tab switch as TopHistoryClick. It passes only the tracker
 * destination id, with no record type and no analytics report.
 */
package com.health.bloodsugar.ui.main.home

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.healthapplines.healthsense.bloodsugarhub.R
import com.health.bloodsugar.event.MainSwitch as ArticlesTypeEvent

/**
 * 通过事件总线发送切换到追踪页面的事件
 */
object TrackerNavigationAction: () -> Unit {

    override fun invoke() {
        val navEvent = ArticlesTypeEvent(R.id.navigation_tracker)
        val core = ApplicationScopeViewModelProvider.a() as EventBusCore
        // Uses the same class-name key as TopHistoryClick.
        core.c(ArticlesTypeEvent::class.java.name, navEvent)
    }
}
