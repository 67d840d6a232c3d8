/*
 * Turns a collected story album into a chapter playlist and either starts playback or opens an
 * unlock path when the chosen chapter is locked. load() suspends while the chapter list is
 * fetched, then launches on the fragment's lifecycle scope on the main thread. There it builds
 * MusicData entries, reads the saved resume keys and picks one of three branches: the ad-unlock
 * dialog, the VIP sleep page, or the player. The player's repeat mode and current story id are set
 * before play is called.
 */
package com.health.bloodsugar.ui.sleep.mymusic.fragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.business.story.StoryRepository
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.model.LockType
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
import kotlin.jvm.internal.Ref

internal class StoryPlayLoader(
    private val owner: MyMusicCollectFragment,
    private val view: RecyclerView
) {

    suspend fun load(combine: MyMusicRepository.MyCollectCombine) {
        // Returns without doing anything when the entry carries no story, or when the chapter list
        // is null or empty, so chapters[startIndex] below always indexes a non-empty list.
        val story = combine.storyEntity ?: return
        val chapters = StoryRepository.getChapterList(combine.myCollect.id)?.takeIf { it.isNotEmpty() } ?: return
        owner.lifecycleScope.launch(Dispatchers.Main) {
            val category = MusicCategory.STORY
            val playlist = mutableListOf<MusicData>()
            // Resume from the last played chapter of this album, if one was saved
            val isPlay: Boolean = MMKVUtils.getBoolean("KEY_Play_Music_Album_${story.id}", false, true)
            // The saved chapter is used only when the album flag is true and this string is
            // non-empty.
            val chapterIndex: String? =
                MMKVUtils.getStringOrDefault("KEY_Play_Last_Music_Category_${story.id}", "", true)
            var startIndex = -1
            chapters.forEachIndexed { index, item ->
                val musicData = MusicData(
                    category.id,
                    story.introduce ?: "",
                    item.duration.toInt(),
                    story.coverUrl ?: "",
                    item.idx,
                    item.title,
                    item.payStatus,
                    "",
                    item.soundUrl,
                    0L
                ).apply {
                    this.item = item
                }
                playlist.add(musicData)
                if (isPlay && !chapterIndex.isNullOrEmpty()) {
                    // The saved chapter is matched against each chapter's idx as text: a stored
                    // "3" selects the chapter whose idx is 3, at whatever list position it sits.
                    if (chapterIndex == "${item.idx}") {
                        startIndex = index
                    }
                }
            }
            // With no match, startIndex stays -1 and playback falls back to the first chapter.
            if (startIndex == -1) {
                startIndex = 0
            }
            if (chapters[startIndex].lock() == LockType.AD) {
                val adUnlockDialog = AdUnlockDialog.show(
                    "Meditation",
                    StoryUnlockAction(chapters, startIndex, story, category, ArrayList(playlist)),
                    OpenFrom.StoryDetails
                )
                adUnlockDialog.showIfNotAdded(owner.activity?.supportFragmentManager)
            } else if (chapters[startIndex].lock() == LockType.VIP) {
                // A VIP-locked chapter opens the sleep page instead of playing.
                CustomApp.flavorCommon.openSleepPage(view.context, OpenFrom.HealingMusic)
            } else {
                // valueOf throws IllegalArgumentException if the cached mode string names no
                // RepeatMode constant.
                val playMode = PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode)
                MusicPlayerManager.setRepeatMode(playMode)
                MusicPlayerManager.currentStoryId = story.id
                MusicPlayerManager.play(MusicPlayerManager.buildPlayList(category, story.name, playlist), startIndex)
            }
        }
    }
}
