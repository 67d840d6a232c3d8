package com.health.bloodsugar.player

import com.health.bloodsugar.event.SleepTimerEvent

import android.media.AudioManager

import androidx.camera.camera2.interop.d_2
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.Utils
import com.common.android.flowbus.observeEvent
import com.health.bloodsugar.business.meditation.MeditationRepository
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.ui.sleep.music.dialog.MusicTimerType
import com.kunminx.player.PlayingInfoManager
import com.kunminx.player.b
import com.kunminx.player.bean.dto.ChangeMusic
import com.kunminx.player.bean.dto.PlayingMusic
import com.kunminx.player.helper.MediaPlayerHelper

import com.ui.basers.appScope

import java.util.Collections
import java.util.Timer

import kotlin.concurrent.timer

object MusicPlayerManager {

    val musicPlayer = b<MusicAlbumItem, MusicAlbumItem.Music, MusicAlbumItem.Artist>()

    val stopEvent = MutableLiveData<Unit>()

    init {
        // 初始化播放器
        val applicationContext = Utils.getApp()?.applicationContext
        // Player setup runs only when an application context exists; the lock callback is set
        // either way.
        if (applicationContext != null) {
            musicPlayer.k = d_2(applicationContext, 16)
            MediaPlayerHelper.c().y = applicationContext.assets
            musicPlayer.p = applicationContext.getSystemService("audio") as AudioManager?
            MediaPlayerHelper.c().u.addAll(ArrayList())
            MediaPlayerHelper.c().v.a.setVolume(1.0f, 1.0f)
        }
        musicPlayer.l = LockCallback()

        // Each SleepTimerEvent restarts the sleep timer with the current settings.
        observeEvent<SleepTimerEvent>(appScope) {
            startSleepTimer()
        }
    }

    fun stop() {
        if (isPlaying() || musicPlayer.b_4 && !musicPlayer.d) {
            pendingPosition = null
            meditationCategory = null
            musicPlayer.d = true
            musicPlayer.c = false
            MediaPlayerHelper.c().v.a.stop()
            MediaPlayerHelper.c().v.a.reset()
            musicPlayer.p.abandonAudioFocus(musicPlayer.q)
            val playingInfo = musicPlayer.a
            if (playingInfo.b == null) {
                musicPlayer.d()
            }
            musicPlayer.h.postValue(musicPlayer.o)
            musicPlayer.e = true
            musicPlayer.l(-1, true)
            MediaPlayerHelper.c().x = 1000
            MediaPlayerHelper.B.w = null
            musicPlayer.k?.b(false)
        }
        // Posted on every call, even when nothing was stopped; observers receive null.
        stopEvent.postValue(null)
    }

    var pendingPosition: Int? = null

    fun createAlbum(
        category: MusicCategory?,
        title: String?,
        data: List<MusicData>
    ): MusicAlbumItem {

        val musicList = ArrayList<MusicAlbumItem.Music>()
        data.forEach {
            // The last argument is it.item, or the MusicData itself when item is null.
            musicList.add(
                MusicAlbumItem.Music(
                    it.id.toString(),
                    it.iconUrl,
                    it.url,
                    it.name,
                    MusicAlbumItem.Artist(),
                    it.duration,
                    it.payStatus,
                    it.item ?: it
                )
            )
        }
        // A null category yields the id string "null".
        val albumId = category?.id.toString()
        MusicAlbumItem.Artist()
        val musicAlbumItem = MusicAlbumItem(
            albumId,
            title,
            musicList
        )
        return musicAlbumItem
    }

    fun playAlbum(album: MusicAlbumItem, index: Int) {
        // The other manager is stopped and its stop event posted before this album starts.
        MultiplePlayersManager.stop()
        MultiplePlayersManager.stopEvent.postValue(null)
        musicPlayer.g()
        val playingInfo = musicPlayer.a
        playingInfo.g = album
        val playList = playingInfo.e
        playList.clear()
        playList.addAll(playingInfo.g.v)
        val shuffleList = playingInfo.f
        shuffleList.clear()
        shuffleList.addAll(playList)
        // Only shuffleList is shuffled; playList keeps the album's order.
        Collections.shuffle(shuffleList)
        playingInfo.d(index)
        musicPlayer.l(index, true)
        musicPlayer.i(index)

        // Resetting lastPlayingTime restarts the sleep-timer window.
        CacheControl.lastPlayingTime = System.currentTimeMillis()
        startSleepTimer()
    }

    fun getPauseResult2(): MutableLiveData<Boolean> {
        return musicPlayer.pauseResult
    }

    fun getPlayingMusicResult2(): MutableLiveData<PlayingMusic<MusicAlbumItem, MusicAlbumItem.Music, MusicAlbumItem.Artist>> {
        return musicPlayer.playingMusicResult
    }

    fun getChangeMusicResult2(): MutableLiveData<ChangeMusic<MusicAlbumItem, MusicAlbumItem.Music, MusicAlbumItem.Artist>> {
        return musicPlayer.changeMusicResult
    }

    fun getPlayingAlbum(): MusicAlbumItem? {
        return musicPlayer.a.g as MusicAlbumItem?
    }

    fun getCurrentMusic(): MusicAlbumItem.Music? {
        // Falls back to musicPlayer.d() when playingInfo.b is null.
        return (musicPlayer.a.b ?: musicPlayer.d()) as MusicAlbumItem.Music?
    }

    fun pause() {
        musicPlayer.g()
    }

    fun resume() {
        // Before resuming, the other manager's countdown is cancelled and that manager is stopped.
        MultiplePlayersManager.countdownTimer?.cancel()
        MultiplePlayersManager.stop()
        musicPlayer.h()

        CacheControl.lastPlayingTime = System.currentTimeMillis()

        MusicPlayerManager.startSleepTimer()
    }

    fun isPlaying(): Boolean {
        return b.f()
    }

    fun playNext() {
        musicPlayer.j()

        CacheControl.lastPlayingTime = System.currentTimeMillis()

        MusicPlayerManager.startSleepTimer()
    }

    fun playPrevious() {
        val playingInfo = musicPlayer.a
        // Wraps from the first entry to the last, e.g. with size 5, index 0 becomes 4.
        if (playingInfo.a == 0) {
            playingInfo.a = playingInfo.c().size - 1
        } else {
            playingInfo.a = playingInfo.a - 1
        }
        playingInfo.c = playingInfo.c().indexOf(playingInfo.a())
        musicPlayer.l(-1, true)
        musicPlayer.h()

        CacheControl.lastPlayingTime = System.currentTimeMillis()

        MusicPlayerManager.startSleepTimer()
    }

    fun setRepeatMode(repeatMode: PlayingInfoManager.RepeatMode) {
        musicPlayer.a.d = repeatMode
    }

    fun switchRepeatMode() {
        val playingInfo = musicPlayer.a
        val mode = playingInfo.d
        // Cycles LIST_CYCLE to SINGLE_CYCLE to RANDOM to LIST_CYCLE; any other mode becomes
        // LIST_CYCLE.
        if (mode == PlayingInfoManager.RepeatMode.LIST_CYCLE) {
            playingInfo.d = PlayingInfoManager.RepeatMode.SINGLE_CYCLE
        } else if (mode == PlayingInfoManager.RepeatMode.SINGLE_CYCLE) {
            playingInfo.d = PlayingInfoManager.RepeatMode.RANDOM
        } else {
            playingInfo.d = PlayingInfoManager.RepeatMode.LIST_CYCLE
        }
        musicPlayer.j.postValue(playingInfo.d)
    }

    var countdownTimer: Timer? = null

    fun startSleepTimer() {
        // Cancelling first means repeated calls never leave two timers pausing playback.
        countdownTimer?.cancel()
        val timerType = MusicTimerType.valueOf(CacheControl.musicTimerType)
        // With timing off and nothing playing, no timer is created.
        if (timerType == MusicTimerType.CANCEL && !MusicPlayerManager.isPlaying()) {
            return
        }
        // The first tick runs at once, then one runs every minute. Each tick pauses only once the
        // chosen window since lastPlayingTime has passed, e.g. 30 minutes is 1,800,000 ms.
        countdownTimer = timer(period = 60000L) {
            // Ordinals other than 1–3 end only the current tick, so the timer keeps firing and
            // never pauses.
            val minute = when (timerType.ordinal) {
                1 -> 15
                2 -> 30
                3 -> 60
                else -> return@timer
            }
            // 定时时间内继续播放
            val currentTime = System.currentTimeMillis()
            // The range is half-open: playback stamped at T pauses at the first tick at or after T
            // + minute * 60,000.
            if (currentTime in CacheControl.lastPlayingTime until CacheControl.lastPlayingTime + minute * 60 * 1000) {
                return@timer
            }
            // The timer cancels itself from inside its own task, so the pause and notification
            // cancel happen once.
            countdownTimer?.cancel()
            pause()
            NotificationManagerCompat.from(Utils.getApp())
                .cancel(8000)
        }
    }

    var meditationCategory: MeditationRepository.MeditationCategory? = null

    fun togglePlayPause() {

        // This is read before toggling because isPlaying() flips afterwards. The timer window
        // restarts only when playback starts.
        val selfEvent = !isPlaying()
        if (MusicPlayerManager.isPlaying()) {
            pause()
        } else {
            musicPlayer.h()
        }
        if (selfEvent) {
            CacheControl.lastPlayingTime = System.currentTimeMillis()

            MusicPlayerManager.startSleepTimer()
        }
    }

}
