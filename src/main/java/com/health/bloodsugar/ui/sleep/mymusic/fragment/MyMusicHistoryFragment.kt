package com.health.bloodsugar.ui.sleep.mymusic.fragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.business.meditation.MeditationRepository
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.ChapterEntity
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.network.entity.resp.StoryEntity
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.mymusic.MyMusicRepository
import com.health.bloodsugar.utils.MMKVUtils
import com.kunminx.player.PlayingInfoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private suspend fun MyMusicHistoryFragment.initMeditationList(
    musicList: MyMusicRepository.MyHistoryCombine,
    recyclerView: RecyclerView
) {
    // Without a history id, 0 is passed to loadBarList.
    val meditationId = musicList?.myHistory?.id ?: 0
    val barlist = MeditationRepository.loadBarList(meditationId)
    // loadBarList has already finished here. The dialog, page navigation and player calls below
    // run on the main thread.
    lifecycleScope.launch(Dispatchers.Main) {
        // The non-empty check keeps the later lookup at initialIndex in range, because the index
        // falls back to 0.
        if(!barlist.isNullOrEmpty()){
            musicList?.meditation?.let {
                val temp = mutableListOf<MusicData>()
                val categoryCache = MusicCategory.MEDITATION
                // If the history has no meditation category, the album counts as unplayed, so
                // playback starts from the first track.
                val isAlbumPlayed = if (musicList.myHistory?.meditationCategory  !=null ) {
                    MyMusicRepository.isPlayedAlbum(
                        it.id,musicList.myHistory?.meditationCategory!!)
                } else {
                    false
                }
                val lastPlayedMusicId = if (musicList.myHistory?.meditationCategory  !=null ) {
                    MyMusicRepository.getLastPlayedMusicId(
                        it.id,musicList.myHistory?.meditationCategory!!)
                } else {
                    ""
                }
                var initialIndex = -1

                // temp is filled in barlist order, so a position in temp is the same position in
                // barlist. The chapter looked up at initialIndex is the track playAlbum starts.
                barlist.forEachIndexed { index, barentity ->
                    val musicData = MusicData(
                        categoryCache.id,
                        it.introduction ?: "",
                        barentity.duration,
                        it.iconUrl ?: "",
                        barentity.idx,
                        barentity.name,
                        barentity.payStatus,
                        "",
                        barentity.url,
                        barentity.uploadTime,
                        false)
                    musicData.item = barentity
                    temp.add(musicData)
                    // Resume from the last played track of this album
                    if (isAlbumPlayed && !lastPlayedMusicId.isNullOrEmpty()) {
                        // The stored id is a string and is compared with idx as text. If two
                        // entries share an idx, the later index wins.
                        if (lastPlayedMusicId == barentity.idx.toString()) {
                            initialIndex = index
                        }
                    }
                }
                // With no resumable match, playback starts at the first entry.
                if (initialIndex == -1) {
                    initialIndex = 0
                }

                val chapter = barlist?.get(initialIndex)
                // For an AD lock, nothing plays until the ad callback runs. Only the starting
                // entry gets its unlock time saved.
                if (chapter?.lock()== LockType.AD) {
                    AdUnlockDialog.show("Meditation", loadAdCallback = {
                        barlist.get(initialIndex).saveUnlockTime()
                        val mode: PlayingInfoManager.RepeatMode = PlayingInfoManager.RepeatMode.valueOf(
                            CacheControl.musicPlayMode)
                        MusicPlayerManager.setRepeatMode(mode)
                        MusicPlayerManager.currentAlbumId = it.id
                        MusicPlayerManager.currentMeditationCategory = musicList.myHistory?.meditationCategory
                        val play_list = MusicPlayerManager.buildAlbum(categoryCache,it.name,temp)
                        MusicPlayerManager.playAlbum(play_list, initialIndex)
                    }, openFrom = OpenFrom.Meditation ).showIfNotAdded(
                        activity?.supportFragmentManager
                    )
                } else if (chapter?.lock()== LockType.VIP) {
                    (CustomApp.getFlavorCommon()).openSleepPage(recyclerView.context, OpenFrom.MyMusic)
                } else {
                    // valueOf throws IllegalArgumentException if the cached play mode is not a
                    // RepeatMode constant name.
                    val mode: PlayingInfoManager.RepeatMode = PlayingInfoManager.RepeatMode.valueOf(
                        CacheControl.musicPlayMode)
                    MusicPlayerManager.setRepeatMode(mode)
                    MusicPlayerManager.currentAlbumId = it.id
                    MusicPlayerManager.currentMeditationCategory = musicList.myHistory?.meditationCategory
                    val play_list = MusicPlayerManager.buildAlbum(categoryCache,it.name,temp)
                    MusicPlayerManager.playAlbum(play_list, initialIndex)
                }
            }
        }

    }
}

private suspend fun MyMusicHistoryFragment.initStoryList(
    chapters: List<ChapterEntity>,
    it: StoryEntity,
    recyclerView: RecyclerView
) {
    val temp = mutableListOf<MusicData>()
    val category = MusicCategory.STORY
    // These keys are built from the story id. If the played flag is false, any stored last chapter
    // id is ignored.
    val isAlbumPlayed = MMKVUtils.getBoolean("KEY_Play_Music_Album_${it.id}", false, true)
    val lastPlayedMusicId =
        MMKVUtils.getStringOrDefault("KEY_Play_Last_Music_Category_${it.id}", "", true)
    var initialIndex = -1

    // Each chapter maps to one MusicData at the same position, so initialIndex is valid for both
    // chapters and temp.
    chapters.forEachIndexed { index, chapterEntity ->
        val musicData = MusicData(category.id,
            it.introduce ?: "",
            chapterEntity.duration.toInt(),
            it.coverUrl ?: "",
            chapterEntity.idx,
            chapterEntity.title,
            chapterEntity.payStatus,
            "",
            chapterEntity.soundUrl,
            0,
           false)
        musicData.item = chapterEntity
        temp.add(musicData)

        // Resume from the last played chapter of this story
        if (isAlbumPlayed && !lastPlayedMusicId.isNullOrEmpty()) {
            if (lastPlayedMusicId == chapterEntity.idx.toString()) {
                initialIndex = index
            }
        }
    }
    if (initialIndex == -1) {
        initialIndex = 0
    }
    // chapters must be non-empty, because initialIndex is at least 0 and is used directly.
    val chapter = chapters.get(initialIndex)
    // A VIP lock opens the sleep page and starts nothing. An AD lock defers playback to the ad
    // callback.
    if (chapter.lock() == LockType.AD) {
        AdUnlockDialog.show("Meditation", loadAdCallback = {
            chapters.get(initialIndex).saveUnlockTime()
            val mode: PlayingInfoManager.RepeatMode = PlayingInfoManager.RepeatMode.valueOf(
                CacheControl.musicPlayMode)
            MusicPlayerManager.setRepeatMode(mode)
            MusicPlayerManager.currentAlbumId = it.id
            val play_list = MusicPlayerManager.buildAlbum(category,it.name,temp)
            MusicPlayerManager.playAlbum(play_list, initialIndex)
        }, openFrom = OpenFrom.StoryDetails ).showIfNotAdded(
            activity?.supportFragmentManager
        )
    } else if (chapter.lock() == LockType.VIP){
        (CustomApp.getFlavorCommon()).openSleepPage(recyclerView.context,OpenFrom.MyMusic)
    } else {
        val mode: PlayingInfoManager.RepeatMode = PlayingInfoManager.RepeatMode.valueOf(
            CacheControl.musicPlayMode)
        MusicPlayerManager.setRepeatMode(mode)
        MusicPlayerManager.currentAlbumId = it.id
        val play_list = MusicPlayerManager.buildAlbum(category,it.name,temp)
        MusicPlayerManager.playAlbum(play_list, initialIndex)
    }
}
