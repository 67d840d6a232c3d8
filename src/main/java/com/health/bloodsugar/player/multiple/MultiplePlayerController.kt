/*
 * Drives all MediaPlayers held by MultipleMediaPlayersHelper as one unit. play() only installs a
 * helper progress listener, and players actually start in startWithFocus(), which asks for audio
 * focus and starts each idle player on an IO coroutine. The flags paused, stopRequested and idle
 * are shared by every method and decide how resume() restarts playback. State changes go to the UI
 * through uiObserver.playingState (true from pause(), false when playback starts) and to the
 * service through serviceNotifier. audioManager must be assigned before startWithFocus() runs,
 * because it is dereferenced with !!.
 */
package com.health.bloodsugar.player.multiple

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener
import android.media.MediaPlayer
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.health.bloodsugar.player.multiple.constract.IMultiplePlayController
import com.health.bloodsugar.player.multiple.constract.IMultipleServiceNotifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class MultiplePlayerController : IMultiplePlayController {

    /**
     * Set by pause() and cleared when playback starts; resume() calls startWithFocus() only while
     * this is true.
     */
    var paused = false
    /**
     * Cleared by play(); while true, resume() runs a full stop-and-prepare cycle and regained
     * focus skips resume().
     */
    var stopRequested = false
    /**
     * True at construction and after clear(); play(), pause() and a granted startWithFocus() set
     * it false.
     */
    var idle = true
    var serviceNotifier: IMultipleServiceNotifier? = null
    var audioManager: AudioManager? = null
    var focusRequest: AudioFocusRequest? = null
    val uiObserver by lazy {
        UIMultipleMediaObserver()
    }

    class UIMultipleMediaObserver {
        val updateEvent = MutableLiveData<Unit>()
        /**
         * Has no buffer, so clear() emits into it from a coroutine with the suspending emit.
         */
        val clearEvents = MutableSharedFlow<Boolean>()
        val clearEventsFlow = clearEvents.asSharedFlow()
        /**
         * The buffer of 10 lets tryEmit from non-suspending code succeed while up to ten values
         * wait for slow collectors.
         */
        val playingState = MutableSharedFlow<Boolean>(extraBufferCapacity = 10)
        val playingStateFlow = playingState.asSharedFlow()
    }

    override fun play() {
        stopRequested = false
        // Replaces the helper's shared listener, so players start only when the helper reports
        // PREPARE or buffering end; play() itself starts no player.
        MultipleMediaPlayersHelper.progressListener = object : MultipleMediaPlayersHelper.MultipleMediaPlayerHelperCallBack {
            override fun onProgressCallback(state: MultipleMediaPlayersHelper.CallBackState?, vararg args: Any) {
                if (state == MultipleMediaPlayersHelper.CallBackState.PREPARE) {
                    startWithFocus()
                } else if (state == MultipleMediaPlayersHelper.CallBackState.INFO) {
                    // args[0] is taken as the player and args[1] as the info code; shorter
                    // argument lists are ignored.
                    if (args.size >= 2) {
                        val mediaPlayer = args[0]
                        val what = args[1]
                        if (mediaPlayer is MediaPlayer) {
                            if (what == 702) { // MEDIA_INFO_BUFFERING_END
                                startWithFocus()
                            }
                        }
                    }
                }
            }
        }

        paused = false
        idle = false
        // Reports playing to the UI and the service right away, before any player has started.
        uiObserver.playingState.tryEmit(false)
        serviceNotifier?.onPlayingChanged(true)
    }

    val isActive get() = isPlaying()

    /**
     * True as soon as any one player reports playing; with no players it returns false.
     */
    override fun isPlaying(): Boolean {
        MultipleMediaPlayersHelper.players.forEach {
            if (it.value.isPlaying()) {
                return true
            }
        }
        return false
    }

    override fun pause() {
        MultipleMediaPlayersHelper.players.forEach {
            it.value.player.pause()
        }
        paused = true
        idle = false
        // Emits true to the UI but still passes true to onPlayingChanged, so the service keeps an
        // active session while paused.
        uiObserver.playingState.tryEmit(true)
        serviceNotifier?.onPlayingChanged(true)
    }

    override fun resume() {
        // Stops every player, prepares them again off the main thread, then re-arms the prepare listener
        // through play().
        if (stopRequested) { // stop all players and start them again
            MultipleMediaPlayersHelper.players.forEach {
                it.value.player.stop()
            }
            // Preparing is launched and not awaited, so play() below runs immediately and its
            // PREPARE callback later calls startWithFocus(); prepare errors are swallowed.
            GlobalScope.launch(Dispatchers.IO) {
                MultipleMediaPlayersHelper.players.forEach {
                    if (!it.value.isPlaying()) {
                        try {
                            it.value.player.prepareAsync()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            play()
            return
        }

        // Only restarts after pause(). After play(), playback waits for the helper callbacks.
        if (paused) {
            startWithFocus()
        }
    }

    /**
     * Builds a fresh focus request on every call and keeps it in focusRequest so the listener can
     * later abandon that same request.
     */
    fun startWithFocus() {
        focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
            setAudioAttributes(AudioAttributes.Builder().run {
                setUsage(AudioAttributes.USAGE_MEDIA)
                setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                build()
            })
            setOnAudioFocusChangeListener(focusChangeListener)
            build()
        }

        // If focus is refused, nothing starts and the flags keep their values.
        if (audioManager!!.requestAudioFocus(focusRequest!!) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // Players already playing are skipped, so repeated calls from PREPARE and
            // buffering-end callbacks do not restart them.
            GlobalScope.launch(Dispatchers.IO) {
                MultipleMediaPlayersHelper.players.forEach {
                    if (!it.value.isPlaying()) {
                        try {
                            it.value.player.start()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            paused = false
            idle = false
            uiObserver.playingState.tryEmit(false)
            serviceNotifier?.onPlayingChanged(true)
        }
    }

    override fun clear() {
        MultipleMediaPlayersHelper.releaseAll()
        idle = true
        serviceNotifier?.onPlayingChanged(false)
        // Launched on the SupervisorJob scope, so a failing emit does not cancel later clear()
        // emissions.
        scope.launch {
            uiObserver.clearEvents.emit(true)
        }
    }


    /**
     * Gain resumes unless stopRequested; permanent loss pauses and gives up focus; transient loss
     * only pauses and keeps the request so a later gain resumes playback. Other focus changes are
     * ignored.
     */
    private val focusChangeListener = object : OnAudioFocusChangeListener {
        override fun onAudioFocusChange(focusChange: Int) {
            Log.d("", "=AudioFocusListener= onAudioFocusChange $focusChange")
            if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                if (!stopRequested) {
                    resume()
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                pause()
                abandonAudioFocus()
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                pause()
            }
        }

        private fun abandonAudioFocus() {
            if (audioManager != null && focusRequest != null) {
                audioManager!!.abandonAudioFocusRequest(focusRequest!!)
            }
        }
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

}
