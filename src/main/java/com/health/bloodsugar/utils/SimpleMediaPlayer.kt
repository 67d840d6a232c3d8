/*
 * Plays one audio path at a time through a single MediaPlayer and reports progress in whole
 * seconds on the main thread. play resets the player, prepares it asynchronously and starts it in
 * the prepared callback after passing the duration to onStart. A Handler runnable then posts the
 * current position to onSeek every second while audio plays. pause stops the sound but leaves that
 * runnable posting, while release cancels it and frees the player for good.
 */
package com.health.bloodsugar.utils

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import java.io.IOException

class SimpleMediaPlayer {
    val mediaPlayer = MediaPlayer()
    val handler = Handler(Looper.getMainLooper()) // 用于更新播放时间的 Handler
    var progressRunnable: Runnable? = null // 更新播放时间的 Runnable
    /**
     * Set true as soon as play is called, before preparation finishes, so it reflects the
     * requested state rather than confirmed playback.
     */
    var playing = false
    fun play(
        path: String,
        onStart: (Int) -> Unit = {},
        onSeek: (Int) -> Unit = {},
        onCompletion: () -> Unit = {}
    ) {
        try {
            // reset returns a reused player to the idle state, which setDataSource requires.
            mediaPlayer.reset()
            mediaPlayer.setDataSource(path)
            mediaPlayer.prepareAsync()
            mediaPlayer.setOnPreparedListener { mp ->
                val duration = mediaPlayer.duration / 1000 // 获取总时长，转换为秒
                onStart.invoke(duration) // 回调函数
                mp.start()


            }
            mediaPlayer.setOnCompletionListener { onCompletion.invoke() }
            // 移除旧的定时任务，并用本次的回调重新创建
            progressRunnable?.let { handler.removeCallbacks(it) }
            progressRunnable = object : Runnable {
                override fun run() {
                    if (mediaPlayer.isPlaying) {
                        val currentPosition = mediaPlayer.currentPosition / 1000 // 获取当前播放时间，转换为秒
                        onSeek.invoke(currentPosition) // 回调函数，返回当前播放时间
                    }
                    // Reposts itself whether or not audio is playing, so it keeps ticking through
                    // pauses until release or the next play removes it.
                    handler.postDelayed(this, 1000) // 每 1 秒更新一次
                }
            }

            // 开启定时任务
            progressRunnable?.let { handler.postDelayed(it, 0) }
            playing = true
        } catch (e: IOException) {
            e.printStackTrace()
            // An IOException from setDataSource ends in onCompletion, so callers handle it like
            // the end of playback.
            onCompletion.invoke() // 确保播放结束回调
        }
    }

    /** Plays path once and calls onCompletion when it ends. */
    fun playDefaults(path: String, onCompletion: () -> Unit) = play(path, onCompletion = onCompletion)

    fun pause() {
        if (mediaPlayer.isPlaying) mediaPlayer.pause()
        playing = false
    }

    /** Stops the progress reports and frees the player; it cannot play afterwards. */
    fun release() {
        progressRunnable?.let { handler.removeCallbacks(it) }
        mediaPlayer.release()
        playing = false
    }
}
