/*
 * Handles a tap on the story list's "More" control by reporting an analytics event and then
 * opening the music main screen on its story category, with "Home" given as the source.
 */
package com.health.bloodsugar.business.story.view

import android.content.Context
import android.view.View
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainActivity
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainCategory
import com.health.bloodsugar.ui.sleep.music.activity.MusicPageLocation

/**
 * "More" button click listener.
 *
 * Does: EventReport("Home_StoryList_More_Click") -> MusicMainActivity.start()
 */
class StoryMoreClickListener(
    private val context: Context
) : Function1<View, Unit> {
    /**
     * The tapped view is ignored; the context passed in at construction starts the activity, and
     * the event is reported before the screen is opened.
     */
    override fun invoke(view: View) {
        // Track analytics event
        EventReport.reportEvent(EventReport, "Home_StoryList_More_Click")
        // Start music main activity
        MusicMainActivity.start(
            context,
            MusicPageLocation(
                mainCategory = MusicMainCategory.STORY,
                fromType = "Home"
            )
        )
    }
}
