/*
 * Turns the fetched meditation entries into MusicData tracks and sets the shared player's repeat
 * mode and meditation fields. It then starts the list from its first track and refreshes the
 * activity.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.network.entity.resp.MeditationBarEntity
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.player.MusicPlayerManager
import com.kunminx.player.PlayingInfoManager

/**
 * 初始化播放列表
 */
internal suspend fun MusicPlayerActivity.initPlaylist(
    list: List<MeditationBarEntity>?,
    activity: MusicPlayerActivity
) {
    // A null list skips all setup, including the final refresh.
    if (list != null) {
        val musicList = list.map {
            // A missing introduction or icon URL on the meditation falls back to an empty string,
            // and each track keeps its source entry in item.
            MusicData(
                MusicCategory.MEDITATION.id,
                activity.meditation?.introduction ?: "",
                it.duration,
                activity.meditation?.iconUrl ?: "",
                it.idx,
                it.name,
                it.payStatus,
                "",
                it.url,
                it.uploadTime
            ).apply { item = it }
        }
        // valueOf throws if the cached mode name matches no RepeatMode constant.
        MusicPlayerManager.setRepeatMode(
            PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode)
        )
        MusicPlayerManager.meditationId = activity.meditation?.id
        MusicPlayerManager.meditationCategory =
            activity.meditationCategory
        MusicPlayerManager.startPlayList(
            MusicPlayerManager.createPlayList(
                MusicCategory.MEDITATION,
                activity.meditation!!.name,
                musicList
            ), 0
        )
        activity.refreshPlayerState()
    }
}
