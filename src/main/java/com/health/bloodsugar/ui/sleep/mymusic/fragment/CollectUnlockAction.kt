/*
 * Unlock callback that CollectPlayCoroutine passes to the ad unlock dialog. It records the unlock
 * on the chosen bar, then starts the same playback as an unlocked bar, from that bar's position.
 * Being a () -> Unit, it can be handed over wherever a plain function is expected.
 */
package com.health.bloodsugar.ui.sleep.mymusic.fragment

import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.network.entity.resp.MeditationBarEntity
import com.health.bloodsugar.network.entity.resp.MeditationEntity
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.ui.sleep.mymusic.MyMusicRepository.MyCollectCombine
import com.kunminx.player.PlayingInfoManager

class CollectUnlockAction(
    private val list: List<MeditationBarEntity>,
    private val index: Int,
    private val meditation: MeditationEntity,
    private val combine: MyCollectCombine,
    private val type: MusicCategory,
    private val list2: ArrayList<MusicData>
) : () -> Unit {
    override fun invoke() {
        // index must be valid for both list and list2, which CollectPlayCoroutine builds with
        // equal sizes.
        list[index].saveUnlockTime()
        val playMode = PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode)
        MusicPlayerManager.setRepeatMode(playMode)
        MusicPlayerManager.setMusicId(meditation.id)
        MusicPlayerManager.meditationCategory = combine.myCollect?.meditationCategory
        val playingInfo = MusicPlayerManager.createPlayingInfo(type, meditation.name, list2)
        MusicPlayerManager.play(playingInfo, index)
    }
}
