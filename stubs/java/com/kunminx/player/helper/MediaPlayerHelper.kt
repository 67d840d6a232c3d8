// Stand-in for the KunMinX music player library (not served): the one MediaPlayer, playing a URL, file path or "asset://" path and reporting progress.
package com.kunminx.player.helper

import android.content.res.AssetManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

/**
 * One shared MediaPlayer, handed out by getInstance: play resets it and prepares the source
 * asynchronously, the prepared callback starts playback and sets the flag that isPlaying, pause,
 * resume and seekTo check, and a main-thread tick reports the position every progressInterval
 * milliseconds while it plays.
 */
class MediaPlayerHelper private constructor() {
    interface Listener {
        fun onPrepared()

        fun onCompletion()

        fun onError()

        fun onProgress(position: Int, duration: Int)
    }

    @JvmField val mediaPlayer = MediaPlayer()
    @JvmField var assetManager: AssetManager? = null
    /** Milliseconds between progress reports. */
    @JvmField var progressInterval = 1000
    /** The source loaded in the player; null once it is let go. */
    @JvmField var playingPath: String? = null
    @JvmField var listener: Listener? = null
    private var prepared = false
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            if (prepared && mediaPlayer.isPlaying) listener?.onProgress(mediaPlayer.currentPosition, mediaPlayer.duration)
            handler.postDelayed(this, progressInterval.toLong())
        }
    }

    init {
        mediaPlayer.setOnPreparedListener {
            prepared = true
            it.start()
            listener?.onPrepared()
        }
        mediaPlayer.setOnCompletionListener { if (prepared) listener?.onCompletion() }
        mediaPlayer.setOnErrorListener { _, _, _ ->
            prepared = false
            listener?.onError()
            true
        }
    }

    fun play(path: String) {
        handler.removeCallbacks(tick)
        mediaPlayer.reset()
        prepared = false
        playingPath = path
        try {
            if (path.startsWith("asset://") && assetManager != null) {
                assetManager!!.openFd(path.removePrefix("asset://")).use { mediaPlayer.setDataSource(it.fileDescriptor, it.startOffset, it.length) }
            } else {
                mediaPlayer.setDataSource(path)
            }
            mediaPlayer.prepareAsync()
            handler.post(tick)
        } catch (e: Exception) {
            listener?.onError()
        }
    }

    fun isPlaying() = prepared && mediaPlayer.isPlaying

    fun pause() {
        if (isPlaying()) mediaPlayer.pause()
    }

    /** Returns false when nothing is loaded. */
    fun resume(): Boolean {
        if (!prepared || playingPath == null) return false
        mediaPlayer.start()
        return true
    }

    fun seekTo(position: Int) {
        if (prepared) mediaPlayer.seekTo(position)
    }

    companion object {
        private val helper by lazy { MediaPlayerHelper() }

        @JvmStatic
        fun getInstance() = helper
    }
}
