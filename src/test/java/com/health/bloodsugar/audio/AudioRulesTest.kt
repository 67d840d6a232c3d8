/*
 * Checks MusicData lock rules and MusicPlayerManager playback against Robolectric's shadow media
 * player. It covers which pay status needs which unlock, how long an ad unlock lasts, how previous
 * wraps, how repeat modes cycle, and how story albums report status by the opened item's id. The
 * player is stopped after each test so its shared state does not carry over.
 */
package com.health.bloodsugar.audio

import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.utils.MMKVUtils
import com.kunminx.player.PlayingInfoManager.RepeatMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

/** The player's and the locks' rules that the relaxing-audio pages rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi", instrumentedPackages = ["com.health.bloodsugar.player", "com.health.bloodsugar.ui.sleep", "app.ui.click"])
class AudioRulesTest {
    /**
     * Builds a track in which only the id, pay status and category vary; the other fields are
     * fixed, and the URL points at the local host.
     */
    private fun track(id: Int, payStatus: Int = 0, category: Int = MusicCategory.SOOTHING.id) =
        MusicData(category, "", 60, "", id, "t$id", payStatus, "", "http://127.0.0.1/files/t$id.wav", 0L)

    @After
    fun stop() = MusicPlayerManager.stop()

    @Test
    fun lockedTracksOpenOnlyForTheDayOfTheirUnlock() {
        // Pay status 0 needs no unlock, 1 needs VIP and 2 needs an ad.
        assertEquals(LockType.SKIP, track(1).lock())
        assertEquals(LockType.VIP, track(2, 1).lock())
        val ad = track(3, 2)
        assertEquals(LockType.AD, ad.lock())
        ad.saveUnlockTime()
        assertEquals(LockType.SKIP, ad.lock())
        // Moves track 3's stored unlock time back one day, which lock then reads as expired.
        MMKVUtils.putLong("MusicData_3", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1))
        assertEquals(LockType.AD, ad.lock())
    }

    @Test
    fun playerWrapsBackwardsCyclesRepeatModesAndTellsWhatPlays() {
        // Every media source becomes 60 s long with no preparation delay, so playback starts
        // within the short idle.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val tracks = listOf(track(1), track(2), track(3))
        MusicPlayerManager.setRepeatMode(RepeatMode.LIST_CYCLE)
        MusicPlayerManager.playAlbum(MusicPlayerManager.createAlbum(MusicCategory.SOOTHING, "Soothing", tracks), 0)
        AppDriver.idle(100)
        assertEquals(MusicPlayerManager.MusicStatus.Playing, MusicPlayerManager.getMusicStatus(MusicCategory.SOOTHING.id, 1))
        assertEquals(MusicPlayerManager.MusicStatus.Stop, MusicPlayerManager.getMusicStatus(MusicCategory.SOOTHING.id, 2))
        // From the first of three tracks, previous wraps to the last one, track 3.
        MusicPlayerManager.playPrevious()
        AppDriver.idle(100)
        // musicId is a string, hence "3".
        assertEquals("3", MusicPlayerManager.getCurrentMusic()!!.musicId)
        MusicPlayerManager.pause()
        assertEquals(MusicPlayerManager.MusicStatus.Pause, MusicPlayerManager.getMusicStatus(MusicCategory.SOOTHING.id, 3))

        // Three switches starting from LIST_CYCLE pass through SINGLE_CYCLE and RANDOM and end
        // back at the start.
        val modes = (1..3).map { MusicPlayerManager.switchRepeatMode(); MusicPlayerManager.player.playingInfo.repeatMode }
        assertEquals(listOf(RepeatMode.SINGLE_CYCLE, RepeatMode.RANDOM, RepeatMode.LIST_CYCLE), modes)

        // Stories and meditations are told apart by the item the album was opened for, not by track.
        MusicPlayerManager.currentId = 7
        MusicPlayerManager.playAlbum(MusicPlayerManager.createAlbum(MusicCategory.STORY, "Story", listOf(track(1, category = MusicCategory.STORY.id))), 0)
        AppDriver.idle(100)
        assertEquals(MusicPlayerManager.MusicStatus.Playing, MusicPlayerManager.getMusicStatus(MusicCategory.STORY.id, 7))
        assertEquals(MusicPlayerManager.MusicStatus.Stop, MusicPlayerManager.getMusicStatus(MusicCategory.STORY.id, 1))
        MusicPlayerManager.stop()
        assertEquals(MusicPlayerManager.MusicStatus.Stop, MusicPlayerManager.getMusicStatus(MusicCategory.STORY.id, 7))
    }
}
