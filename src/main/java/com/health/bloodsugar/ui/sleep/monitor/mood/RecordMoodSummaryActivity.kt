/*
 * Shows a month calendar of mood records and lets the user add a mood for the selected day. The
 * month view reports the record count to a text and hands each selected value to the mood list and
 * the tag list. A music section is attached below the lists. Tapping the add button starts
 * RecordMoodActivity with a time built from the selected day.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.health.bloodsugar.databinding.ActivityRecordMoodSummaryBinding
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.sleep.music.view.MusicAssemblyView.Companion.attach
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.setOnSafeClick
import java.util.Calendar

class RecordMoodSummaryActivity :  BaseActivity<BaseViewModel>() {
    companion object {}

    lateinit var mViewBind: ActivityRecordMoodSummaryBinding

    override fun createContentView(): View {
        mViewBind = ActivityRecordMoodSummaryBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun isStatusBarTransparent(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.report("RecordCalendar_Show")
        NewBarUtils.hideStatusBar(this)
        mViewBind.toolbarBack.apply {
            NewBarUtils.fitSystemBarWithMargin(0, this)
            setOnSafeClick {
                finish()
            }
        }
        // The second lambda fills the record count text. The third passes its value to both the
        // mood list and the tag list so they show the same selection.
        mViewBind.monthView.attach(null, {
            mViewBind.recordCountText.text = getString(R.string.App_Sleep_Mood_Text13, it.toString())
        }, {
            mViewBind.recordMoodListView.setup(it)
            mViewBind.tagRecordListView.attach(this, it)
        })
        mViewBind.musicView.run {
            attach(lifecycleScope, 2)
            setTitle(getString2(R.string.App_Push_For_You))
        }
        mViewBind.recordMoodLayout.setOnSafeClick {
            EventReport.report("RecordCalendar_Add_mood_Click")
            // Today keeps the exact current time, while another day keeps its date but takes the
            // current time of day. For example, if it is now 14:30:05.120 and an earlier day is
            // selected, the result is that day at 14:30:05.120.
            val time = if (DateUtils.isSameDay(System.currentTimeMillis(), mViewBind.monthView.mSelectTime)) {
                System.currentTimeMillis()
            } else {
                // 选中的日期沿用当前的时分秒
                val now = Calendar.getInstance()
                now.timeInMillis = System.currentTimeMillis()
                Calendar.getInstance().apply {
                    timeInMillis = mViewBind.monthView.mSelectTime
                    set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY))
                    set(Calendar.MINUTE, now.get(Calendar.MINUTE))
                    set(Calendar.SECOND, now.get(Calendar.SECOND))
                    set(Calendar.MILLISECOND, now.get(Calendar.MILLISECOND))
                }.timeInMillis

            }
            RecordMoodActivity.start(this, 0, RecordTagAndContentActivity.AgentFromType.Calendar, time)
        }
        // Fills the tag list for the current time at startup, before the month view reports any
        // selection.
        val time = System.currentTimeMillis()
        mViewBind.tagRecordListView.attach(this, time)
    }
}
