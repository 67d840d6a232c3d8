/*
 * Singleton click listener that toggles music playback on every tap.
 */
package com.health.bloodsugar.ui.sleep.monitor

import android.view.View
import com.health.bloodsugar.player.MusicPlayerManager

internal object MusicPlayClick : (View) -> Unit {

    override fun invoke(p1: View) {
        MusicPlayerManager.togglePlayback()
    }

}
