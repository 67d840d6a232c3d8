/*
 * View click action that leaves all play/pause switching to the activity's togglePlayback; the
 * view is unused.
 */
package com.health.bloodsugar.ui.news

import android.view.View

internal class VoiceTogglePlayCallback(private val activity: NewsDetailsActivity2) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.togglePlayback()
    }
}
