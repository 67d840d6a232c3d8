/*
 * Shows the recordings of one sleep session in a SleepRecordAssemblyView, using a sleep id and
 * time range read from intent extras. The top-bar buttons open snore feedback for the view's
 * current sleepId, open SleepMyRecordActivity, or flip the list's sort order and refresh it.
 * Playback through AudioPlayManager stops on every pause. On every resume the list reloads and the
 * upload button's visibility is rechecked.
 */
package com.health.bloodsugar.ui.record.activity

import android.os.Bundle
import android.view.View
import com.health.bloodsugar.databinding.ActivitySleepSoundBinding
import com.health.bloodsugar.record.play.AudioPlayManager
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.main.report.view.SleepRecordAssemblyView
import com.health.bloodsugar.ui.sleep.snore.activity.SnoreFeedbackActivity
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.hjq.permissions.XXPermissions
import com.ui.basers.onClick

class SleepSoundActivity : BaseActivity<BaseViewModel>() {

    private lateinit var mViewBind: ActivitySleepSoundBinding

    companion object {

    }
    override fun observeNetworkState() {
        super.observeNetworkState()
        // This reads mViewBind, so it must run after createContentView has assigned the binding.
        mViewBind.sleepRecordView.observeEvents(this)
    }

    override fun createContentView(): View {
        mViewBind = ActivitySleepSoundBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun isImmersive(): Boolean = true

    override fun isStatusBarDarkFont(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        // Any missing extra becomes 0 for the id, start time and end time.
        val sleepId=intent.getLongExtra("intent_key_sleep_id",0)
        val startTime=intent.getLongExtra("intent_key_start_time",0)
        val endTime=intent.getLongExtra("intent_key_end_time",0)
        NewBarUtils.fitSystemBarWithMarginDefault(mViewBind.llyBack)
        mViewBind.ivBack.onClick { onBackPressed() }

        val rightTopBar = mViewBind.includeRightTop
        rightTopBar.ivUpload.onClick {

            // This uses the sleepId held by the view, not the local sleepId read from the intent.
            SnoreFeedbackActivity.startActivity(this, mViewBind.sleepRecordView.sleepId)


        }
        rightTopBar.ivRecord.onClick {

            SleepMyRecordActivity.startActivity(this)

        }
        rightTopBar.ivSort.onClick {

            // The icon is chosen from reverse before it is flipped. If reverse is true,
            // svg_sort_time_up is shown and reverse then becomes false. refreshRecordList then
            // redraws the list in the new order.
            rightTopBar.ivSort.setImageResource(
                if (mViewBind.sleepRecordView.reverse!!) {
                    R.drawable.svg_sort_time_up
                } else {
                    R.drawable.svg_sort_time_down
                }
            )
            mViewBind.sleepRecordView.reverse=!mViewBind.sleepRecordView.reverse!!

            mViewBind.sleepRecordView.refreshRecordList(null)
        }
        // Set before the first refresh, so the first load uses reverse = true and the first tap on
        // ivSort switches it to false.
        mViewBind.sleepRecordView.reverse=true

        SleepRecordAssemblyView.refreshWithDefaults(mViewBind.sleepRecordView, 1, sleepId, startTime, endTime, false, 228)
        EventReport.reportEvent("Report_RecordingPage_Show")
    }

    override fun onPause() {
        super.onPause()
        // Stopping here ends playback whenever the screen leaves the foreground, including when
        // ivRecord or ivUpload opens another activity.
        AudioPlayManager.getInstance().stopPlay()
    }

    override fun onResume() {
        super.onResume()
        val sleepRecordView = mViewBind.sleepRecordView
        // false is passed only when the adapter was showing the permission tip and RECORD_AUDIO is
        // now granted. Every other case passes true.
        if (sleepRecordView.rvAdatper.showPermissionTip && XXPermissions.isGranted(this, "android.permission.RECORD_AUDIO")) {
            sleepRecordView.reload(null, false)
        } else {
            sleepRecordView.reload(null, true)
        }
        // This runs on every resume, so the icon is rechecked after returning from
        // SnoreFeedbackActivity. It is visible only when the callback receives true.
        mViewBind.sleepRecordView.checkAllUpload {
            mViewBind.includeRightTop.ivUpload.visibility=if(it) View.VISIBLE else View.GONE
        }
    }
}
