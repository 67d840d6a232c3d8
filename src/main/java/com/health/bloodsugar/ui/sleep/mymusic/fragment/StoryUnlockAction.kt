/*
 * Story counterpart of CollectUnlockAction: records the unlock on the chosen chapter, then plays
 * list2 from index with the cached repeat mode and the story's id.
 */
package com.health.bloodsugar.ui.sleep.mymusic.fragment

import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.network.entity.resp.ChapterEntity
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.network.entity.resp.StoryEntity
import com.health.bloodsugar.player.MusicPlayerManager
import com.kunminx.player.PlayingInfoManager

class StoryUnlockAction(
    private val list: List<ChapterEntity>,
    private val index: Int,
    private val story: StoryEntity?,
    private val type: MusicCategory,
    private val list2: ArrayList<MusicData>
) : () -> Unit {
    override fun invoke() {
        list[index].saveUnlockTime()
        val playMode = PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode)
        MusicPlayerManager.setRepeatMode(playMode)
        MusicPlayerManager.setMusicId(story?.id)
        // story must be non-null here. setMusicId above accepts null, but the !! throws on a null
        // story, after the unlock time has already been saved.
        val playingInfo = MusicPlayerManager.createPlayingInfo(type, story!!.name, list2)
        MusicPlayerManager.play(playingInfo, index)
    }
}
