/*
 * Turns a collected meditation's bar list into player tracks and starts playback at the last
 * played bar, or else at the first one. The starting bar's lock decides the path. An ad lock shows
 * an unlock dialog whose CollectUnlockAction plays after unlocking. A VIP lock opens the sleep
 * page, and an unlocked bar plays at once.
 */
package com.health.bloodsugar.ui.sleep.mymusic.fragment

import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.MeditationBarEntity
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.mymusic.MyMusicRepository
import com.health.bloodsugar.ui.sleep.mymusic.MyMusicRepository.MyCollectCombine
import com.kunminx.player.PlayingInfoManager

class CollectPlayCoroutine(
    private val list: List<MeditationBarEntity>?,
    private val combine: MyCollectCombine,
    private val fragment: MyMusicCollectFragment,
    private val view: RecyclerView
) {
    fun run() {
        // Nothing happens when there are no bars or the combine has no meditation.
        if (list.isNullOrEmpty()) return
        val meditation = combine.meditation ?: return
        val list2 = ArrayList<MusicData>()
        val type = MusicCategory.MEDITATION
        val meditationCategory = combine.myCollect?.meditationCategory
        // Resuming is only attempted when the category is known and the album was played before.
        val isPlayed =
            meditationCategory != null && MyMusicRepository.isPlayedAlbum(
                meditation.id,
                meditationCategory
            )
        //上次播放
        val lastId =
            if (meditationCategory != null) MyMusicRepository.getLastPlayedMusicId(
                meditation.id,
                meditationCategory
            )
            else ""

        //歌曲开始播放的
        var start = -1
        // Each bar maps one to one onto list2, so an index into list also indexes list2. For bars
        // with idx 5, 7 and 9 and lastId "7", start becomes 1.
        list.forEachIndexed { index, entity ->
            val data = MusicData(
                type.id,
                meditation.introduction ?: "",
                entity.duration,
                meditation.iconUrl ?: "",
                entity.idx,
                entity.name,
                entity.payStatus,
                "",
                entity.url,
                entity.uploadTime
            )
            data.item = entity
            list2.add(data)
            if (isPlayed && !lastId.isNullOrEmpty()) {
                if (lastId == entity.idx.toString()) {
                    start = index
                }
            }
        }
        // When no bar matches, such as lastId "8" in the example above, playback starts from the
        // first bar.
        if (start == -1) {
            start = 0
        }
        // Only the starting bar's lock is checked.
        if (list[start].lock() == LockType.AD) {
            AdUnlockDialog.show(
                "Meditation",
                CollectUnlockAction(list, start, meditation, combine, type, list2),
                OpenFrom.Meditation
            )
                .showIfNotAdded(fragment.activity?.supportFragmentManager)
        } else if (list[start].lock() == LockType.VIP) {
            CustomApp.flavorCommon.openSleepPage(view.context, OpenFrom.MyMusic)
        } else {
            // valueOf throws if the cached mode string is not a RepeatMode name. Repeat mode,
            // music id and category are set before play so that the new queue uses them.
            val playMode = PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode)
            MusicPlayerManager.setRepeatMode(playMode)
            MusicPlayerManager.setMusicId(meditation.id)
            MusicPlayerManager.meditationCategory = meditationCategory
            val playingInfo = MusicPlayerManager.createPlayingInfo(type, meditation.name, list2)
            MusicPlayerManager.play(playingInfo, start)
        }
    }
}
