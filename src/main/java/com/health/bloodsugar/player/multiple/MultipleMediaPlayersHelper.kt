/*
 * Registry of looping MediaPlayers keyed by source path, each prepared asynchronously and
 * reporting through one shared progressListener. addPlayer creates and prepares a player, and
 * resetPlayer reloads the same source from scratch. releaseAll stops and frees every player and
 * empties the map. The listener receives a state plus loose arguments whose shape depends on the
 * event.
 */
package com.health.bloodsugar.player.multiple

import android.media.MediaPlayer
import java.util.concurrent.ConcurrentHashMap

/** The white-noise players, one looping MediaPlayer per sound path, all played together. */
object MultipleMediaPlayersHelper {

    enum class CallBackState { PREPARE, COMPLETE, ERROR, INFO }

    interface MultipleMediaPlayerHelperCallBack {
        fun onProgressCallback(state: CallBackState?, vararg args: Any)
    }

    class Player(val path: String) {
        val mediaPlayer = MediaPlayer()
        val player get() = mediaPlayer
        /**
         * Set to true only by the prepared callback and cleared on error or reset. It guards
         * isPlaying so an unprepared player is never queried.
         */
        var prepared = false

        fun isPlaying() = prepared && mediaPlayer.isPlaying
    }

    /** Keyed by the sound's path or URL. */
    val players = ConcurrentHashMap<String, Player>()
    val playerMap get() = players

    var progressListener: MultipleMediaPlayerHelperCallBack? = null

    /** Adds and prepares the player of path unless it is already there. */
    fun addPlayer(id: Int, path: String) {
        // A path already in the map is ignored, so one sound never gets a second player.
        if (players.containsKey(path)) return
        val p = Player(path)
        players[path] = p
        prepare(p)
    }

    private fun prepare(p: Player) {
        val mp = p.mediaPlayer
        mp.isLooping = true
        // Listeners are attached before setDataSource so that even an immediate failure reaches
        // progressListener.
        mp.setOnPreparedListener {
            p.prepared = true
            progressListener?.onProgressCallback(CallBackState.PREPARE, it)
        }
        mp.setOnInfoListener { player, what, extra ->
            progressListener?.onProgressCallback(CallBackState.INFO, player, what, extra)
            // Returning false leaves the info event unconsumed.
            false
        }
        mp.setOnCompletionListener { progressListener?.onProgressCallback(CallBackState.COMPLETE, it) }
        mp.setOnErrorListener { player, what, extra ->
            p.prepared = false
            progressListener?.onProgressCallback(CallBackState.ERROR, player, what, extra)
            // Returning true marks the error as handled, so MediaPlayer does not also fire
            // OnCompletion.
            true
        }
        try {
            mp.setDataSource(p.path)
            mp.prepareAsync()
        } catch (e: Exception) {
            // A synchronous setup failure reports (player, exception) instead of (player, what,
            // extra), so listeners must accept both shapes.
            progressListener?.onProgressCallback(CallBackState.ERROR, mp, e)
        }
    }

    /** Loads the sound of key again from the start. */
    fun resetPlayer(id: Int, key: String) {
        val p = players[key] ?: return
        p.prepared = false
        try {
            // reset returns the player to idle so prepare can set the source again. An
            // IllegalStateException from reset is ignored.
            p.mediaPlayer.reset()
        } catch (e: IllegalStateException) {
        }
        prepare(p)
    }

    fun releaseAll() {
        for ((path, p) in players) {
            try {
                if (p.isPlaying()) p.mediaPlayer.stop()
                p.mediaPlayer.release()
            } catch (e: IllegalStateException) {
            }
            // ConcurrentHashMap's weakly consistent iterator allows removal during this loop.
            players.remove(path)
        }
    }
}
