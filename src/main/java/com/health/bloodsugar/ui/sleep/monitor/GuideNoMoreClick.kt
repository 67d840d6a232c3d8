/*
 * Handles the guide's "no more" tap. It marks sleep tips as shown in both the in-memory cache and
 * MMKV storage, hides the tip layout, logs the event and tells the activity the tips are
 * dismissed.
 */
package com.health.bloodsugar.ui.sleep.monitor

import android.view.View
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.LayoutSleepTipBinding
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.utils.MMKVUtils

internal class GuideNoMoreClick(
    private val binding: LayoutSleepTipBinding,
    private val activity: SleepMonitorActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        CacheControl.sleepShowTips = true
        MMKVUtils.putBoolean("sleep_sleep_show_tips", true, false)
        binding.root.visibility = View.GONE
        EventReport.reportEvent("RecordeSleep_Guide_Nomore_Click")
        activity.dismissSleepTips()
    }


}
