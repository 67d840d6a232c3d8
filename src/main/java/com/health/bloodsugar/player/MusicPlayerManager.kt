/*
 * Drives one shared audio player for music, story and meditation tracks, and keeps a sleep timer
 * that pauses it after a chosen period. On first use the object wires the controller to a
 * background service, the asset manager, audio focus and a lock callback. It also restarts the
 * timer whenever a timer event arrives. Every call that starts playback records
 * CacheControl.lastPlayingTime and restarts the timer, which checks once a minute against that
 * time. playAlbum and resume also stop MultiplePlayersManager first. The alias members near the
 * end forward to the same controller, LiveData, flows and fields, so a change made through one
 * name shows through every other.
 */
package com.health.bloodsugar.player

import com.health.bloodsugar.event.MusicTimerChangeEvent
import com.health.bloodsugar.event.SleepTimerEvent

import android.media.AudioManager

import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import android.content.ServiceConnection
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
import com.kunminx.player.PlayerController
import com.kunminx.player.bean.dto.ChangeMusic
import com.kunminx.player.bean.dto.PlayingMusic
import com.kunminx.player.contract.ILockCallback
import com.kunminx.player.contract.IServiceNotifier
import com.kunminx.player.helper.MediaPlayerHelper

import com.ui.basers.appScope

import java.util.Collections
import java.util.Timer

import kotlin.concurrent.timer
import kotlinx.coroutines.flow.map

object MusicPlayerManager {

    /**
     * The single controller behind every alias below; its playingInfo holds the album, both play
     * lists and the indexes that playAlbum and playPrevious rewrite.
     */
    val musicPlayer = PlayerController<MusicAlbumItem, MusicAlbumItem.Music, MusicAlbumItem.Artist>()

    /**
     * Posted with null at the end of every stop() call, whether or not anything was playing.
     */
    val stopEvent = MutableLiveData<Unit>()

    init {
        // 初始化播放器
        val applicationContext = Utils.getApp()?.applicationContext
        // Without an application context the service, asset, audio-focus and volume wiring is
        // skipped, but the lock callback and event observers are still set up.
        if (applicationContext != null) {
            musicPlayer.serviceNotifier = IServiceNotifier { start ->
                val intent = Intent(applicationContext, MusicPlayerService::class.java)
                if (start) applicationContext.startService(intent) else applicationContext.stopService(intent)
            }
            MediaPlayerHelper.getInstance().assetManager = applicationContext.assets
            // "audio" is the value of Context.AUDIO_SERVICE; the nullable cast leaves audioManager
            // null rather than throwing when no service comes back.
            musicPlayer.audioManager = applicationContext.getSystemService("audio") as AudioManager?
            MediaPlayerHelper.getInstance().mediaPlayer.setVolume(1.0f, 1.0f)
        }
        musicPlayer.lockCallback = LockCallback()

        observeEvent<SleepTimerEvent>(appScope) {
            startSleepTimer()
        }
        // A timer chosen on the player counts from the choice, also while a track plays.
        observeEvent<MusicTimerChangeEvent>(appScope) {
            CacheControl.lastPlayingTime = System.currentTimeMillis()
            startSleepTimer()
        }
    }

    @JvmStatic
    fun stop() {
        // && binds tighter, so this reads isPlaying() || (isPaused && !isStopped); a player that
        // is already stopped skips straight to posting stopEvent.
        if (isPlaying() || musicPlayer.isPaused && !musicPlayer.isStopped) {
            pendingPosition = null
            meditationCategory = null
            musicPlayer.isStopped = true
            musicPlayer.isLoading = false
            // Calling stop() and then reset() returns the Android MediaPlayer to its idle state,
            // where a new data source can be set.
            MediaPlayerHelper.getInstance().mediaPlayer.stop()
            MediaPlayerHelper.getInstance().mediaPlayer.reset()
            musicPlayer.audioManager?.abandonAudioFocus(musicPlayer.audioFocusListener)
            val playingInfo = musicPlayer.playingInfo
            if (playingInfo.currentMusic == null) {
                musicPlayer.getCurrentPlayingMusic()
            }
            musicPlayer.stopResult.postValue(musicPlayer.stopMusic)
            musicPlayer.isPaused = true
            musicPlayer.changeMusic(-1, true)
            MediaPlayerHelper.getInstance().progressInterval = 1000
            MediaPlayerHelper.getInstance().playingPath = null
            musicPlayer.serviceNotifier?.notifyService(false)
        }
        stopEvent.postValue(null)
    }

    var pendingPosition: Int? = null

    /**
     * Wraps each MusicData in a Music keyed by its id as text, with an empty Artist, keeping its
     * item or the MusicData itself when item is null; empty data gives an album with no tracks.
     */
    fun createAlbum(
        category: MusicCategory?,
        title: String?,
        data: List<MusicData>
    ): MusicAlbumItem {

        val musicList = ArrayList<MusicAlbumItem.Music>()
        data.forEach {
            musicList.add(
                MusicAlbumItem.Music(
                    it.id.toString(),
                    it.name,
                    it.url,
                    it.iconUrl,
                    MusicAlbumItem.Artist(),
                    it.duration,
                    it.payStatus,
                    it.item ?: it
                )
            )
        }
        // A null category yields the text "null"; category id 7 yields "7", the form
        // getMusicStatus compares against categoryId.toString().
        val albumId = category?.id.toString()
        MusicAlbumItem.Artist()
        val musicAlbumItem = MusicAlbumItem(
            albumId,
            title,
            musicList
        )
        return musicAlbumItem
    }

    /**
     * Replaces the whole queue: it copies the album's tracks in order into originPlayingList and
     * in random order into shufflePlayingList, then selects and plays index.
     */
    fun playAlbum(album: MusicAlbumItem, index: Int) {
        MultiplePlayersManager.stop()
        MultiplePlayersManager.stopEvent.postValue(null)
        musicPlayer.pauseAudio()
        val playingInfo = musicPlayer.playingInfo
        playingInfo.album = album
        val playList = playingInfo.originPlayingList
        playList.clear()
        playList.addAll(playingInfo.album.musics)
        val shuffleList = playingInfo.shufflePlayingList
        shuffleList.clear()
        shuffleList.addAll(playList)
        Collections.shuffle(shuffleList)
        playingInfo.setAlbumIndex(index)
        musicPlayer.changeMusic(index, true)
        musicPlayer.playAudio(index)

        // Starting an album resets the sleep-timer baseline, so a 30-minute timer counts 30
        // minutes from this call.
        CacheControl.lastPlayingTime = System.currentTimeMillis()
        startSleepTimer()
    }

    fun getPauseResult2(): MutableLiveData<Boolean> {
        return musicPlayer.pauseResult
    }

    fun getPlayingMusicResult2(): MutableLiveData<PlayingMusic> {
        return musicPlayer.playingMusicResult
    }

    fun getChangeMusicResult2(): MutableLiveData<ChangeMusic> {
        return musicPlayer.changeMusicResult
    }

    fun getPlayingAlbum(): MusicAlbumItem? {
        return musicPlayer.playingInfo.album as MusicAlbumItem?
    }

    /**
     * getCurrentPlayingMusic() is asked first, and playingInfo.currentMusic is used only when that
     * returns null.
     */
    fun getCurrentMusic(): MusicAlbumItem.Music? {
        // Falls back to getCurrentPlayingMusic() when playingInfo.currentMusic is null.
        return (musicPlayer.getCurrentPlayingMusic() ?: musicPlayer.playingInfo.currentMusic) as MusicAlbumItem.Music?
    }

    @JvmStatic
    fun pause() {
        musicPlayer.pauseAudio()
    }

    /**
     * Cancels MultiplePlayersManager's own countdown and stops that player before this one
     * resumes, then restarts the timer from now.
     */
    @JvmStatic
    fun resume() {
        MultiplePlayersManager.countdownTimer?.cancel()
        MultiplePlayersManager.stop()
        musicPlayer.playAudio()

        CacheControl.lastPlayingTime = System.currentTimeMillis()

        MusicPlayerManager.startSleepTimer()
    }

    /**
     * Asks PlayerController at class level rather than the musicPlayer instance; stop,
     * startSleepTimer and getMusicStatus all rely on this answer.
     */
    fun isPlaying(): Boolean {
        return PlayerController.isPlaying()
    }

    @JvmStatic
    fun playNext() {
        musicPlayer.playNext()

        CacheControl.lastPlayingTime = System.currentTimeMillis()

        MusicPlayerManager.startSleepTimer()
    }

    @JvmStatic
    fun playPrevious() {
        // Steps albumIndex back with wrap-around: with 5 tracks, index 0 becomes 4 and index 3
        // becomes 2.
        val playingInfo = musicPlayer.playingInfo
        if (playingInfo.albumIndex == 0) {
            playingInfo.albumIndex = playingInfo.playingList.size - 1
        } else {
            playingInfo.albumIndex = playingInfo.albumIndex - 1
        }
        // playIndex becomes the position in playingList of the track now chosen by albumIndex, or
        // -1 if indexOf does not find it.
        playingInfo.playIndex = playingInfo.playingList.indexOf(playingInfo.getCurrentPlayingMusic())
        musicPlayer.changeMusic(-1, true)
        musicPlayer.playAudio()

        CacheControl.lastPlayingTime = System.currentTimeMillis()

        MusicPlayerManager.startSleepTimer()
    }

    fun setRepeatMode(repeatMode: PlayingInfoManager.RepeatMode) {
        musicPlayer.playingInfo.repeatMode = repeatMode
    }

    /**
     * Cycles LIST_CYCLE to SINGLE_CYCLE to RANDOM; any other mode returns to LIST_CYCLE, and the
     * result is posted to playModeResult.
     */
    fun switchRepeatMode() {
        val playingInfo = musicPlayer.playingInfo
        val mode = playingInfo.repeatMode
        if (mode == PlayingInfoManager.RepeatMode.LIST_CYCLE) {
            playingInfo.repeatMode = PlayingInfoManager.RepeatMode.SINGLE_CYCLE
        } else if (mode == PlayingInfoManager.RepeatMode.SINGLE_CYCLE) {
            playingInfo.repeatMode = PlayingInfoManager.RepeatMode.RANDOM
        } else {
            playingInfo.repeatMode = PlayingInfoManager.RepeatMode.LIST_CYCLE
        }
        musicPlayer.playModeResult.postValue(playingInfo.repeatMode)
    }

    var countdownTimer: Timer? = null

    fun startSleepTimer() {
        countdownTimer?.cancel()
        val timerType = MusicTimerType.valueOf(CacheControl.musicTimerType)
        // valueOf throws if the stored name matches no MusicTimerType. With CANCEL and nothing
        // playing, no timer is made; with CANCEL while playing, a timer still runs but every tick
        // returns early.
        if (timerType == MusicTimerType.CANCEL && !MusicPlayerManager.isPlaying()) {
            return
        }
        // kotlin.concurrent.timer runs the block at once and then every 60 000 ms on a background
        // Timer thread, so pause() below runs off the main thread.
        countdownTimer = timer(period = 60000L) {
            // Ordinals 1, 2 and 3 give 15, 30 and 60 minutes; any other ordinal keeps ticking
            // without ever pausing.
            val minute = when (timerType.ordinal) {
                1 -> 15
                2 -> 30
                3 -> 60
                else -> return@timer
            }
            // 定时时间内继续播放
            val currentTime = System.currentTimeMillis()
            // Playback goes on while now lies in [lastPlayingTime, lastPlayingTime + minutes × 60
            // 000). For 15 minutes the window is 900 000 ms, so the pause comes on the first tick
            // at or after its end, up to about a minute late.
            if (currentTime in CacheControl.lastPlayingTime until CacheControl.lastPlayingTime + minute * 60 * 1000) {
                return@timer
            }
            // The timer cancels itself before pausing and removes notification 8000; the next call
            // that starts playback makes a new timer.
            countdownTimer?.cancel()
            pause()
            NotificationManagerCompat.from(Utils.getApp())
                .cancel(8000)
        }
    }

    var meditationCategory: MeditationRepository.MeditationCategory? = null

    @JvmStatic
    fun togglePlayPause() {

        // selfEvent is true when this call starts playback; only then are the baseline and timer
        // reset, and pausing leaves the running timer in place.
        val selfEvent = !isPlaying()
        if (MusicPlayerManager.isPlaying()) {
            pause()
        } else {
            musicPlayer.playAudio()
        }
        if (selfEvent) {
            CacheControl.lastPlayingTime = System.currentTimeMillis()

            MusicPlayerManager.startSleepTimer()
        }
    }


    // The names the callers use for the same player, its state and its actions.
    val player get() = musicPlayer
    val playerController get() = musicPlayer
    val controller get() = musicPlayer
    /**
     * Each of these names returns the one PlayerState object, whose getters read the controller
     * afresh on every access.
     */
    val state get() = PlayerState
    val playerState get() = PlayerState
    val playerModel get() = PlayerState
    val playerViewModel get() = PlayerState
    val playerFlows get() = PlayerState
    val playState get() = PlayerState
    val event get() = PlayerState
    val instance get() = PlayerState

    object PlayerState {
        val changeLiveData get() = musicPlayer.changeMusicResult
        val changeMusicLiveData get() = musicPlayer.changeMusicResult
        val onChangeMusic get() = musicPlayer.changeMusicResult
        val playingMusicFlow get() = musicPlayer.playingMusicFlow
        /** True while playing, false once paused. */
        val playingFlow get() = musicPlayer.pauseResultFlow.map { !it }
        val isPlayingFlow get() = playingFlow
        val onPlayOrPause get() = playingFlow
        val stopFlow get() = musicPlayer.stopMusicFlow
        val stopMusicFlow get() = musicPlayer.stopMusicFlow
        val onStop get() = musicPlayer.stopMusicFlow
        val eventFlow get() = musicPlayer.stopMusicFlow
        val autoPlayFlow get() = musicPlayer.loadingFlow
        val isLoading get() = musicPlayer.isLoading
        val autoPlayDefault get() = musicPlayer.isLoading
        val playing get() = musicPlayer.isLoading
        val isStopped get() = musicPlayer.isStopped
        val released get() = musicPlayer.isStopped
        /**
         * Inside PlayerState this calls the outer isPlaying() function, so it gives the same
         * answer as MusicPlayerManager.isPlaying().
         */
        val isPlaying get() = isPlaying()
    }

    val changeMusic get() = musicPlayer.changeMusicResult
    val mCurrentPlayMusic get() = musicPlayer.changeMusicResult.flow
    val playingMusic get() = musicPlayer.playingMusicFlow
    val pauseMusic get() = musicPlayer.pauseResultFlow
    val stopMusic get() = musicPlayer.stopMusicFlow

    var serviceConnection: ServiceConnection? = null

    /** Id of the item being played: the track for music, the meditation or story for those. */
    var currentId: Int? = null
    /**
     * Each alias delegates to currentId through a property reference, so writing any of these
     * names changes the one value getMusicStatus compares for stories and meditations.
     */
    var currentAlbumId by ::currentId
    var currentPlayId by ::currentId
    var currentMusicId by ::currentId
    var playingMusicId by ::currentId
    var playingAlbumId by ::currentId
    var currentStoryId by ::currentId
    var meditationId by ::currentId
    var currentMeditationCategory by ::meditationCategory
    var playingCategory by ::meditationCategory

    fun setMusicId(id: Int?) {
        currentId = id
    }

    val isPreparing get() = musicPlayer.isLoading
    fun musicPlayerPlaying() = isPlaying()
    fun musicPlayerLoading() = musicPlayer.isLoading
    /**
     * stop() sets both isPaused and isStopped, so this returns false after a stop.
     */
    fun isPaused() = musicPlayer.isPaused && !musicPlayer.isStopped

    fun currentMusic() = getCurrentMusic()
    fun currentItem() = getCurrentMusic()
    fun getCurrentItem() = getCurrentMusic()
    fun getCurrentAlbum() = getPlayingAlbum()
    fun currentAlbum() = getPlayingAlbum()
    fun currentAlbumItem() = getPlayingAlbum()
    fun getCurrentAlbumItem() = getPlayingAlbum()
    fun getPlayList(): List<MusicAlbumItem.Music> = getPlayingAlbum()?.musics ?: emptyList()
    fun getPlaylist() = getPlayList()
    val playList @JvmName("playListValue") get() = getPlayList()

    fun buildPlayList(category: MusicCategory?, categoryTitle: String?, musicUrls: List<MusicData>) =
        createAlbum(category, categoryTitle, musicUrls)
    fun createPlayList(category: MusicCategory?, title: String?, data: List<MusicData>) = createAlbum(category, title, data)
    fun createPlayingInfo(category: MusicCategory?, title: String?, data: List<MusicData>) = createAlbum(category, title, data)
    fun buildAlbum(category: MusicCategory?, title: String?, data: List<MusicData>) = createAlbum(category, title, data)

    fun play(album: MusicAlbumItem, index: Int) = playAlbum(album, index)
    fun startPlaying(album: MusicAlbumItem, index: Int) = playAlbum(album, index)
    fun startPlayList(album: MusicAlbumItem, index: Int) = playAlbum(album, index)
    fun loadAlbum(album: MusicAlbumItem, index: Int) = playAlbum(album, index)

    @JvmStatic
    fun togglePlay() = togglePlayPause()
    fun togglePlayback() = togglePlayPause()
    fun resumePlay() = resume()
    fun pauseMusic() = pause()
    @JvmStatic
    fun playAudio() = resume()
    @JvmStatic
    fun pauseAudio() = pause()
    @JvmStatic
    fun clear() = stop()

    /** A page that can show the unlock flow puts its own check in while it is in front. */
    fun setLockCallback(callback: ILockCallback?) {
        musicPlayer.lockCallback = callback
    }

    fun setDefaultLockCallback() {
        musicPlayer.lockCallback = LockCallback()
    }

    enum class MusicStatus { Playing, Pause, Stop }

    /** How the item id of category categoryId stands in the player. */
    fun getMusicStatus(categoryId: Int, id: Int): MusicStatus {
        // Stories and meditations are matched by currentId, which is set through setMusicId or its
        // aliases; other categories are matched by the current track's musicId as text.
        val byAlbum = categoryId == MusicCategory.STORY.id || categoryId == MusicCategory.MEDITATION.id
        // Take ordinary category 5 and id 12: a player that is not stopped, with album "5" and
        // current musicId "12", gives Playing while isPlaying() is true and Pause otherwise. Any
        // mismatch gives Stop.
        val current = !musicPlayer.isStopped && getPlayingAlbum()?.albumId == categoryId.toString() &&
                (if (byAlbum) currentId == id else getCurrentMusic()?.musicId == id.toString())
        return if (!current) MusicStatus.Stop else if (isPlaying()) MusicStatus.Playing else MusicStatus.Pause
    }

    fun getStatus(categoryId: Int, id: Int) = getMusicStatus(categoryId, id)
}
