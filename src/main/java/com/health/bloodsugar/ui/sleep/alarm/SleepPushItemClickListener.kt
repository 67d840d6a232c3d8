/*
 * Turns an item click on a sleep push screen into a jump to the splash screen, first storing the
 * SLEEP_RECORDING push type as JSON under key_push_type in the activity's own intent.
 */
package com.health.bloodsugar.ui.sleep.alarm

import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.ui.base.BaseActivity

class SleepPushItemClickListener(private val activity: BaseActivity<*>, private val type: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0, 1 -> {
                // Types 0 and 1 need a SleepReportPushActivity, any other type a
                // SleepRecordingPushActivity; a mismatch throws ClassCastException.
                activity as SleepReportPushActivity
                activity.intent.putExtra("key_push_type", GsonUtils.toJson(PushType.SLEEP_RECORDING))
                activity.navigateToSplash(false)
            }
            else -> {
                activity as SleepRecordingPushActivity
                activity.intent.putExtra("key_push_type", GsonUtils.toJson(PushType.SLEEP_RECORDING))
                activity.goToSplash(false)
            }
        }
    }
}
