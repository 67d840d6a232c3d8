// Stand-in for the KunMinX music player library (not served): plays an album's tracks on MediaPlayerHelper, follows the
// repeat mode, asks the lock callback before a track plays, and reports each change as LiveData and as a Flow.
package com.kunminx.player

import android.media.AudioManager
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.kunminx.player.bean.base.BaseAlbumItem
import com.kunminx.player.bean.base.BaseArtistItem
import com.kunminx.player.bean.base.BaseMusicItem
import com.kunminx.player.bean.dto.ChangeMusic
import com.kunminx.player.bean.dto.PlayingMusic
import com.kunminx.player.bean.dto.StopMusic
import com.kunminx.player.contract.ILockCallback
import com.kunminx.player.contract.IServiceNotifier
import com.kunminx.player.helper.MediaPlayerHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** LiveData whose every value also goes out on flow. */
class FlowLiveData<T> : MutableLiveData<T>() {
    private val events = MutableSharedFlow<T>(extraBufferCapacity = 64)
    val flow: SharedFlow<T> get() = events

    override fun setValue(value: T) {
        if (Looper.myLooper() != Looper.getMainLooper()) return postValue(value)
        super.setValue(value)
        events.tryEmit(value)
    }
}

class PlayerController<B : BaseAlbumItem<M, A>, M : BaseMusicItem<A>, A : BaseArtistItem> {
    @JvmField val playingInfo = PlayingInfoManager<B, M, A>()
    @JvmField var serviceNotifier: IServiceNotifier? = null
    @JvmField var lockCallback: ILockCallback? = null
    @JvmField var audioManager: AudioManager? = null
    @JvmField var audioFocusListener = AudioManager.OnAudioFocusChangeListener { focus ->
        if (focus == AudioManager.AUDIOFOCUS_LOSS && isPlaying()) pauseAudio()
    }
    @JvmField var isPaused = false
    /** True while no track is loaded: before the first play and after a stop. */
    @JvmField var isStopped = true
    @JvmField var isLoading = false
    /** Set when the current track was changed and must be loaded anew by playAudio(). */
    @JvmField var isChangingPlayingMusic = false
    @JvmField val stopMusic = StopMusic()
    /** The last progress report. */
    @JvmField var currentPlayingMusic = PlayingMusic(ChangeMusic(null, null, null, null), 0, 0, "00:00", "00:00")

    @JvmField val changeMusicResult = FlowLiveData<ChangeMusic>()
    @JvmField val playingMusicResult = FlowLiveData<PlayingMusic>()
    @JvmField val pauseResult = FlowLiveData<Boolean>()
    @JvmField val loadingResult = FlowLiveData<Boolean>()
    @JvmField val playModeResult = FlowLiveData<Enum<*>>()
    @JvmField val stopResult = FlowLiveData<StopMusic>()
    val musicChangeLiveData get() = changeMusicResult
    val playingMusicFlow get() = playingMusicResult.flow
    val playingFlow get() = playingMusicResult.flow
    val pauseResultFlow get() = pauseResult.flow
    val playStateFlow get() = pauseResult.flow
    val loadingFlow get() = loadingResult.flow
    val stopMusicFlow get() = stopResult.flow

    private val helper = MediaPlayerHelper.getInstance()

    init {
        helper.listener = object : MediaPlayerHelper.Listener {
            override fun onPrepared() {
                isLoading = false
                loadingResult.setValue(false)
                pauseResult.setValue(false)
            }

            override fun onCompletion() {
                if (playingInfo.repeatMode == PlayingInfoManager.RepeatMode.SINGLE_CYCLE) playCurrent(true) else playNext()
            }

            override fun onError() {
                isLoading = false
                loadingResult.setValue(false)
            }

            override fun onProgress(position: Int, duration: Int) {
                val music = changeMusic() ?: return
                val playing = PlayingMusic(music, position, duration, formatTime(position / 1000), formatTime(duration / 1000))
                currentPlayingMusic = playing
                playingMusicResult.setValue(playing)
            }
        }
    }

    fun getCurrentPlayingMusic(): M? = playingInfo.getCurrentPlayingMusic()

    private fun changeMusic(): ChangeMusic? {
        val m = getCurrentPlayingMusic() ?: return null
        return ChangeMusic(playingInfo.album?.albumId, m.musicId, m.title, m.coverImg)
    }

    /** Moves to album index (-1: stay); when changing, the next playAudio() loads it and the observers are told. */
    fun changeMusic(index: Int, changing: Boolean) {
        if (index >= 0) playingInfo.setAlbumIndex(index)
        isChangingPlayingMusic = changing
        if (changing) changeMusic()?.let { changeMusicResult.postValue(it) }
    }

    private fun playCurrent(autoPlay: Boolean) {
        val music = getCurrentPlayingMusic() ?: return
        val play = Runnable {
            playingInfo.currentMusic = music
            isChangingPlayingMusic = false
            isStopped = false
            isPaused = false
            isLoading = true
            loadingResult.setValue(true)
            changeMusic()?.let { changeMusicResult.setValue(it) }
            serviceNotifier?.notifyService(true)
            @Suppress("DEPRECATION")
            audioManager?.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
            helper.play(music.url)
        }
        if (lockCallback?.checkLock(play, autoPlay) != true) play.run()
    }

    val isPlaying: Boolean
        @JvmName("isPlayingNow") get() = isPlaying()

    fun selectIndex(index: Int) = playAudio(index)

    /** Plays the album's track at index. */
    fun playAudio(index: Int) {
        changeMusic(index, true)
        playAudio()
    }

    /** Resumes the loaded track, or loads the current one when it changed or none is loaded. */
    fun playAudio() {
        if (isChangingPlayingMusic || isStopped || !helper.resume()) {
            playCurrent(false)
            return
        }
        isPaused = false
        pauseResult.setValue(false)
    }

    fun pauseAudio() {
        helper.pause()
        isPaused = true
        pauseResult.setValue(true)
    }

    fun playNext() {
        val list = playingInfo.playingList
        if (list.isEmpty()) return
        playingInfo.playIndex = (playingInfo.playIndex + 1) % list.size
        playingInfo.albumIndex = playingInfo.originPlayingList.indexOf(list[playingInfo.playIndex])
        playCurrent(true)
    }

    /** Seconds as mm:ss. */
    fun formatTime(seconds: Int) = String.format("%02d:%02d", seconds / 60, seconds % 60)

    companion object {
        @JvmStatic
        fun isPlaying() = MediaPlayerHelper.getInstance().isPlaying()
    }
}
