/*
 * Routes taps on child views of report list items. In modes 0 and 1 the tap is passed on as a
 * click on the host ReportAnimalView's clAnimalInfo. In any other mode the host is a
 * SleepRecordAssemblyView: the tapped label becomes the only selected one and is marked read, the
 * list is redrawn, the tap is recorded, and viewIoLaunch runs on the IO dispatcher.
 */
package com.health.bloodsugar.ui.main.report.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.health.bloodsugar.dp.table.SnoreLabelEntity
import com.health.bloodsugar.record.play.AudioPlayManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 监听 Item 控件的点击
class ReportItemClickListener(
    val host: ConstraintLayout, val mode: Int
) : OnItemChildClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // For modes 0 and 1 the host must be a ReportAnimalView, or the cast throws
        // ClassCastException.
        if (mode == 0) {
            (host as ReportAnimalView).binding.clAnimalInfo.performClick()
            return
        } else if (mode == 1) {
            (host as ReportAnimalView).binding.clAnimalInfo.performClick()
            return
        }
        // 转化为本类型
        host as SleepRecordAssemblyView
        // Tapping the label that is already selected does nothing, so playback keeps running and
        // the tap is not recorded again.
        if (host.labels[position].isSelect) return

        // 停止音频播放
        AudioPlayManager.getInstance().stopPlay()

        // Only the tapped index stays selected. isRead is set but never cleared, so labels
        // selected earlier stay read.
        host.labels.forEachIndexed { index, snoreLabelEntity ->
            snoreLabelEntity.isSelect
            snoreLabelEntity.isSelect = position == index
            if(snoreLabelEntity.isSelect){
                snoreLabelEntity.isRead = true
            }
        }

        // This is a full refresh because every label's selection may have changed.
        adapter.notifyDataSetChanged()

        SnoreLabelEntity.checkReportRecordingClickTags(
            host.sleepId, host.labels[position].type
        )

        (host.context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            viewIoLaunch(host,position)
        }
    }
}
