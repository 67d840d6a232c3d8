/*
 * Reports analytics events for the save-tip dialog, each tagged with the activity's open source
 * and two style values read at report time. VipTipDialog calls these hooks: onShow on display,
 * onClose for the close icon, onHide for the don't-remind toggle, onDismiss for the VIP button and
 * onClick for the main button.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import com.health.bloodsugar.track.EventReport

/**
 * 保存提示弹窗的埋点上报
 */
class RecordMoodAgentReport(private val activity: RecordTagAndContentActivity) :
    IAgentReport {


    override fun onClose() {
        EventReport.report(
            "Mood_EditMood_Save_Close_Click",
            "from" to activity.getOpenFrom().source,
            "Style1" to activity.getStyle1(),
            "Style2" to activity.getStyle2()
        )
    }

    override fun onShow() {
        EventReport.report(
            "Mood_EditMood_Save_Show",
            "from" to activity.getOpenFrom().source,
            "Style1" to activity.getStyle1(),
            "Style2" to activity.getStyle2()
        )
    }

    override fun onClick() {
        EventReport.report(
            "Mood_EditMood_Save_Got_it_Click",
            "from" to activity.getOpenFrom().source,
            "Style1" to activity.getStyle1(),
            "Style2" to activity.getStyle2()
        )
    }

    /**
     * Sent on every toggle of the don't-remind option, whether it turns on or off.
     */
    override fun onHide() {
        EventReport.report(
            "Mood_EditMood_Save_DontRemind_Click",
            "from" to activity.getOpenFrom().source,
            "Style1" to activity.getStyle1(),
            "Style2" to activity.getStyle2()
        )
    }

    override fun onDismiss() {
        EventReport.report(
            "Mood_EditMood_Save_VIP_Click",
            "from" to activity.getOpenFrom().source,
            "Style1" to activity.getStyle1(),
            "Style2" to activity.getStyle2()
        )
    }


}
