/*
 * Stores the chosen timer type by its enum name, both in the in-memory cache and in MMKV under
 * music_timer_type, and then announces the change on the application-scoped event bus.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.event.MusicTimerChangeEvent
import com.health.bloodsugar.ui.sleep.music.dialog.MusicTimerType
import com.health.bloodsugar.utils.MMKVUtils

/**
 * 选择计时类型后: 写入缓存, 持久化到 MMKV, 并发送 [MusicTimerChangeEvent].
 */
object TimerTypeSelectListener : (MusicTimerType) -> Unit {
    override fun invoke(type: MusicTimerType) {
        val name = type.name
        CacheControl.musicTimerType = name
        // Both stores are written before the event is posted, so anything reading them in response
        // sees the new name.
        MMKVUtils.putString("music_timer_type", name, false)

        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore)
            .postEvent(MusicTimerChangeEvent(), MusicTimerChangeEvent::class.java.name)
    }
}
