/*
 * Click handler for collecting the meditation item at the given index. It logs the click as coming
 * from Meditation and adds the item under the activity's category.
 */
package com.health.bloodsugar.business.meditation.ui

import android.view.View
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.sleep.mymusic.MyMusicRepository

internal class CollectClickListener(
    private val index: Int,
    private val activity: MeditationDetailsActivity
)  : (View) -> Unit {
    override fun invoke(it: View) {
        EventReport.logEventWithParams("Collect_Click", "From" to "Meditation")
        MyMusicRepository.addCollect(index, MusicCategory.MEDITATION, activity.category)
        // Runs after addCollect so the refreshed view shows the new collection state.
        activity.updateCollectView(index)
    }
}
