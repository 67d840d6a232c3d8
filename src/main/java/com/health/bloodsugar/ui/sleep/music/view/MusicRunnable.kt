/*
 * Builds the lambdas a tapped track runs, so they can be passed to unlock flows and run later. The
 * play lambda rebuilds the player's list only when the tapped track is not already the current
 * one, comparing the player's musicId with the track id as text, and it always opens the player
 * page. The unlock lambda records the unlock time, then redraws the row at position plus the
 * adapter's header count, then runs the task.
 */
package com.health.bloodsugar.ui.sleep.music.view

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.music.MusicRepository
import com.health.bloodsugar.ui.sleep.music.activity.MusicPlayerActivity
import com.kunminx.player.PlayingInfoManager

/**
 * Playing a tapped track: its category's list starts at it (unless it already is the current
 * track) and the player page opens.
 */
fun musicRunnable(music: MusicData, list: List<MusicData>, manager: MusicPlayerManager, context: Context): () -> Unit = {
    val isCurrent = !manager.player.isStopped && manager.getCurrentMusic()?.musicId == music.id.toString()
    if (!isCurrent) {
        // A categoryId that matches no MusicCategory leaves category null, and null is then passed
        // as both category and title.
        val category = MusicCategory.values().firstOrNull { it.id == music.categoryId }
        // The repeat mode comes from the stored name. valueOf throws if that string names no
        // RepeatMode.
        manager.setRepeatMode(PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode))
        manager.currentPlayId = music.id
        // A track missing from list gives indexOf -1, which is raised to 0. For example, tapping d
        // with list [a, b, c] starts at a.
        manager.play(manager.buildPlayList(category, category?.title, list), list.indexOf(music).coerceAtLeast(0))
        // Marked as played only when a new list starts, not when the current track is tapped
        // again.
        MusicRepository.markPlayed(music.id)
    }
    MusicPlayerActivity.start(context, OpenFrom.HealingMusic)
}

/** After a track is unlocked by an ad: its unlock time is kept, its row redrawn and it plays. */
fun musicUnlockCallback(music: MusicData, adapter: BaseQuickAdapter<*, *>, position: Int, task: () -> Unit): () -> Unit = {
    music.saveUnlockTime()
    adapter.notifyItemChanged(position + adapter.headerLayoutCount)
    task()
}
