/*
 * Handles the guide's star tap by hiding the tip layout, notifying the activity and logging the
 * event. Unlike the "no more" tap, it sets no cache or MMKV flag.
 */
package com.health.bloodsugar.ui.sleep.monitor

import android.view.View
import com.health.bloodsugar.databinding.LayoutSleepTipBinding
import com.health.bloodsugar.track.EventReport

internal class GuideStarClick(
    private val binding: LayoutSleepTipBinding,
    private val activity: SleepMonitorActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        binding.root.visibility = View.GONE
        activity.dismissSleepTips()
        EventReport.reportEvent("RecordeSleep_Guide_Star_Click")
    }

}
