/*
 * Handles a successful ad unlock for a music track. It records the unlock time on the track's
 * MusicData, posts an AdStatusRefresh event via AppHelper on the application-scoped EventBusCore,
 * and finally calls the given callback.
 */
package com.health.bloodsugar.ui.sleep.music.dialog

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.event.AdStatusRefresh
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.player.MusicAlbumItem

class MusicDataUnlockAction(private val music: MusicAlbumItem.Music, private val callback:()->Unit):()->Unit {
    override fun invoke() {
        // If extra is not a MusicData, the cast throws before anything is saved, posted or called
        // back.
        val musicItem = music.extra
        (musicItem as MusicData).saveUnlockTime()
        // post an ad status refresh event
        val openProgressDialogRefreshEvent = AdStatusRefresh(0)
        AppHelper.postAdRefreshEvent(
            AdStatusRefresh::class.java,
            "T::class.java.name",
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore,
            openProgressDialogRefreshEvent
        )
        callback.invoke()
    }
}
