/*
 * On a view click, reports an analytics event and tells the app a user click happened. It then
 * builds a tracker-tab switch event that carries the glucose record type for the
 * application-scoped event bus.
 */
package com.health.bloodsugar.ui.main.home

import android.view.View
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.main.record.RecordFragment
import com.healthapplines.healthsense.bloodsugarhub.R
import com.health.bloodsugar.event.MainSwitch as ArticlesTypeEvent

object TopHistoryClick : (View) -> Unit {
    override fun invoke(it: View) {
        EventReport.event("Home_TopHistory_Click")
        CustomApp.getInstance().onUserClick()
        // The glucose record type is converted to the articles type that the switch event takes.
        val type = RecordFragment.RecordType.Glucose.toArticlesType()
        val navEvent = ArticlesTypeEvent(R.id.navigation_tracker, type)
        // 通过事件总线发送切换到追踪页面的事件
        val core = ApplicationScopeViewModelProvider.a() as EventBusCore
        // The event class's fully qualified name goes in as the key, the same key
        // TrackerNavigationAction uses.
        core.c(ArticlesTypeEvent::class.java.name, navEvent)
    }
}
