/*
 * Keeps one shared media player, vibrator and wake lock for ringing alarms. playSound and
 * startVibration first stop what they started before, and acquireWakeLock returns while a lock is
 * held, so repeated calls never stack players, vibrations or locks. stop undoes all three.
 */
package com.health.bloodsugar.ui.sleep.alarm

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import com.health.bloodsugar.CTX
import java.io.File

/**
 * Rings the bedtime and wake-up alarms: the chosen sound looped on the alarm stream, an
 * optional vibration, and a wake lock while the alarm shows.
 */
object AlarmSoundPlay {
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    private var vibrator: Vibrator? = null
    private var wakeLock: PowerManager.WakeLock? = null

    /** An empty url is the "None" sound: nothing plays. A downloaded sound plays from its file. */
    fun playSound(context: Context, url: String?) {
        stopPlayback()
        if (url.isNullOrEmpty()) return
        val file = File(AlarmAndSplashResource.getSoundFilePath(url))
        try {
            mediaPlayer = MediaPlayer().apply {
                setAudioAttributes(
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
                )
                // A downloaded file with content plays from disk. Otherwise the url itself goes to
                // the player, so a missing or empty file falls back to the url.
                if (file.exists() && file.length() > 0) setDataSource(file.absolutePath) else setDataSource(context, android.net.Uri.parse(url))
                setOnCompletionListener(AlarmSoundCompletionListener(0))
                // Playback starts only when the asynchronous preparation completes, so playSound
                // returns before any sound.
                setOnPreparedListener { it.start() }
                prepareAsync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure, the partly built player is released and the field is cleared.
            stopPlayback()
        }
    }

    fun isPlaying(): Boolean = try {
        mediaPlayer?.isPlaying == true
    } catch (e: Exception) {
        false
    }

    fun startVibration(context: Context) {
        stopVibration()
        val v = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        vibrator = v
        // The waveform is 0 ms delay, 800 ms on and 800 ms off; repeat index 0 loops it until
        // cancel.
        v.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 800, 800), 0))
    }

    fun stopVibration() {
        vibrator?.cancel()
        vibrator = null
    }

    fun stopPlayback() {
        val player = mediaPlayer ?: return
        // The field is cleared before the release, so isPlaying then reports false and a second
        // stopPlayback does nothing.
        mediaPlayer = null
        try {
            // Removing the completion listener keeps it from running while the player is stopped.
            player.setOnCompletionListener(null)
            if (player.isPlaying) player.stop()
        } catch (e: Exception) {
        }
        player.release()
    }

    /** Keeps the CPU and screen awake for up to ten minutes while the alarm rings. */
    @Suppress("DEPRECATION")
    fun acquireWakeLock() {
        // A lock that is still held is kept and not acquired again.
        if (wakeLock?.isHeld == true) return
        val pm = CTX.getApp().getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = pm.newWakeLock(
            PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP, "bloodsugar:alarm"
        ).apply { acquire(10 * 60 * 1000L) }
    }

    fun releaseWakeLock() {
        wakeLock?.let { if (it.isHeld) it.release() }
        wakeLock = null
    }

    /** Silences the alarm completely. */
    fun stop() {
        stopPlayback()
        stopVibration()
        releaseWakeLock()
    }
}
