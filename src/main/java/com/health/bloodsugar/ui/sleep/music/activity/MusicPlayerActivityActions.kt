/*
 * Helpers for the player page that hand work to action objects. showLockedDialog picks the item's
 * lock and a matching unlock-time saver by item type and passes both to LockCheckAction.
 * downloadMusicInfo gives the shown track to MusicDownloadCheck.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import com.health.bloodsugar.databinding.ActivityMusicPlayerBinding
import com.health.bloodsugar.network.entity.resp.ChapterEntity
import com.health.bloodsugar.network.entity.resp.MeditationBarEntity
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.ui.sleep.OpenFrom

/**
 * The unlock flow of a locked item on the player page (ad unlock dialog or VIP page); once it is
 * unlocked, its unlock time is kept and function plays it. Nothing is shown unless closeToFinish.
 */
internal fun showLockedDialog(
    closeToFinish: Boolean,
    context: MusicPlayerActivity,
    function: Runnable,
    toLock: Any,
    category: String,
    openFrom: OpenFrom
) {
    // Only music, chapter and meditation-bar items are handled. Any other type returns before an
    // action is built, so nothing happens.
    val (lock, saveUnlockTime) = when (toLock) {
        is MusicData -> toLock.lock() to SaveMusicUnlockTime(toLock)
        is ChapterEntity -> toLock.lock() to SaveChapterUnlockTime(toLock)
        is MeditationBarEntity -> toLock.lock() to SaveMeditationBarUnlockTime(toLock)
        else -> return
    }
    // The saver is passed along with the lock so the unlock time can be stored once unlocking
    // succeeds, before function plays the item.
    LockCheckAction(closeToFinish, context, function).invoke(category, lock, openFrom, saveUnlockTime)
}

/** Starts downloading the track shown on the player page (subscribers only reach this). */
internal fun downloadMusicInfo(item: MusicData, activity: MusicPlayerActivity, binding: ActivityMusicPlayerBinding) {
    MusicDownloadCheck(item, activity, binding).invoke(false)
}
