/*
 * Routes a playlist row to the unlock action that matches the runtime class of its extra payload,
 * so the unlock is recorded before the given callback starts playback.
 */
package com.health.bloodsugar.ui.sleep.music.dialog

import com.health.bloodsugar.network.entity.resp.ChapterEntity
import com.health.bloodsugar.network.entity.resp.MeditationBarEntity
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.player.MusicAlbumItem

/** Plays a playlist row once its ad unlock is done: the unlock is recorded first, then callback runs. */
infix fun MusicAlbumItem.Music.onPlay(callback: () -> Unit) {
    // A payload of any other class, or a null extra, falls to the else branch and the callback
    // runs at once with no unlock step.
    when (extra) {
        is MusicData -> MusicDataUnlockAction(this, callback)()
        is ChapterEntity -> ChapterEntityUnlockAction(this, callback)()
        is MeditationBarEntity -> MeditationBarUnlockAction(this, callback)()
        else -> callback()
    }
}
