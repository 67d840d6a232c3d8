/*
 * Applies a sleep-timer choice from the playlist header. It stores the type's name in CacheControl
 * and in MMKV under music_timer_type, then repaints the header through updateTimerLabel. Finally
 * it passes a new MusicTimerChangeEvent and its class name to the bus's e method.
 */
package com.health.bloodsugar.ui.sleep.music.dialog

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ItemMusicPlaylistDialogHeaderBinding
import com.health.bloodsugar.event.MusicTimerChangeEvent
import com.health.bloodsugar.utils.MMKVUtils

class MusicTimerSelectionAction(private val dialog: MusicPlaylistBottomDialog, val binding: ItemMusicPlaylistDialogHeaderBinding): (MusicTimerType)->Unit {
    override fun invoke(dmtype: MusicTimerType) {
        // The enum name is stored so the dialog can rebuild the type with MusicTimerType.valueOf
        // when it opens again.
        CacheControl.musicTimerType = dmtype.name
        MMKVUtils.putString("music_timer_type", dmtype.name, false)
        dialog.updateTimerLabel(binding, dmtype)
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).e(MusicTimerChangeEvent(), MusicTimerChangeEvent::class.java.name)
    }
}
