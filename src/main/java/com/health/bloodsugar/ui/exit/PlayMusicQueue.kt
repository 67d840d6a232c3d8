/*
 * Loads the category's track list and starts playing from the chosen track, using the repeat mode
 * stored in the cache. It then records the track as played.
 */
package com.health.bloodsugar.ui.exit

import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.ui.sleep.music.MusicRepository
import com.kunminx.player.PlayingInfoManager

class PlayMusicQueue(
    private val category: MusicCategory,
    private val data: MusicData
) {
    suspend fun play() {
        val list = MusicRepository.getList(category) ?: return
        if (list.isEmpty()) return
        // indexOf relies on equals; a track not found in the list yields -1, which is passed to
        // startPlaying unchanged.
        val index = list.indexOf(data)
        // valueOf throws IllegalArgumentException if the cached string names no RepeatMode
        // constant.
        val repeatMode = PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode)
        MusicPlayerManager.setRepeatMode(repeatMode)
        MusicPlayerManager.currentPlayId = data.id
        MusicPlayerManager.startPlaying(
            MusicPlayerManager.buildPlayList(category, category.title, list),
            index
        )
        MusicRepository.markPlayed(data.id)
    }
}
