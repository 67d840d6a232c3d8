/*
 * Player lock check that reads the extra attached to the current track and returns true, meaning
 * locked, unless that item's lock() is SKIP.
 */
package com.health.bloodsugar.player

import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.ChapterEntity
import com.health.bloodsugar.network.entity.resp.MeditationBarEntity
import com.health.bloodsugar.network.entity.resp.MusicData
import com.kunminx.player.contract.ILockCallback

/** The check while no page offers the unlock flow: a track locked by ad or VIP is not played. */
class LockCallback : ILockCallback {
    /**
     * No current track, or an extra of any other type, returns false and so counts as unlocked.
     */
    override fun checkLock(play: Runnable, autoPlay: Boolean): Boolean =
        when (val data = MusicPlayerManager.getCurrentMusic()?.extra) {
            is MusicData -> data.lock() != LockType.SKIP
            is ChapterEntity -> data.lock() != LockType.SKIP
            is MeditationBarEntity -> data.lock() != LockType.SKIP
            else -> false
        }
}
