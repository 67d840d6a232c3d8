/*
 * Click handler that passes every click to the activity's togglePlayback, ignoring the clicked
 * view.
 */
package com.health.bloodsugar.ui.news

import android.view.View

internal class VoiceToggleClickCallback(private val activity: NewsDetailsActivity2) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.togglePlayback()
    }
}
