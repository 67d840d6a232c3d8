/*
 * Singleton click listener that toggles music playback, the same call MusicPlayClick makes.
 */
package com.health.bloodsugar.ui.sleep.monitor

import android.view.View
import com.health.bloodsugar.player.MusicPlayerManager

internal object MusicStopClick : (View) -> Unit {

    override fun invoke(p1: View) {
        MusicPlayerManager.togglePlayback()
    }

}
