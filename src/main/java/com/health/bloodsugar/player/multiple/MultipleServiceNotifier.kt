/*
 * Binds MultiplePlayerService through MultiplePlayersManager's shared connection when playback
 * starts and unbinds it when playback stops.
 */
package com.health.bloodsugar.player.multiple

import android.content.Context
import android.content.Intent
import com.health.bloodsugar.player.multiple.constract.IMultipleServiceNotifier

/**
 * Keeps MultiplePlayerService (the white-noise media notification) bound while the mixer is in
 * use and lets it go once the mixer is cleared.
 */
class MultipleServiceNotifier(private val context: Context) : IMultipleServiceNotifier {
    override fun onPlayingChanged(isPlaying: Boolean) {
        val intent = Intent(context, MultiplePlayerService::class.java)
        try {
            if (isPlaying) {
                // BIND_AUTO_CREATE starts the service if it is not running and keeps it alive
                // while this binding holds.
                context.bindService(intent, MultiplePlayersManager.serviceConnection, Context.BIND_AUTO_CREATE)
            } else {
                context.unbindService(MultiplePlayersManager.serviceConnection)
            }
        } catch (e: Exception) {
            // unbindService throws when the connection is not bound.
        }
    }
}
