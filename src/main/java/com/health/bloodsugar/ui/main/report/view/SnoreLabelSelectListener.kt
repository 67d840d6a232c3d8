/*
 * Handles taps on the snore-type labels inside one feedback item. The tapped label becomes the
 * only selected one, and its type is written into the record's file entity. The label list is
 * redrawn, and the enclosing item is marked selected in the outer RvAdapter.
 */
package com.health.bloodsugar.ui.main.report.view

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.health.bloodsugar.dp.table.SnoreLabelEntity
import com.health.bloodsugar.model.SleepRecordPlayBean
import com.health.bloodsugar.ui.main.report.view.SleepRecordFeedbackAssemblyView.RvAdapter
import com.health.bloodsugar.ui.main.report.view.SleepRecordFeedbackAssemblyView.SleepRecordPlayData

class SnoreLabelSelectListener(
    val labels: ArrayList<SnoreLabelEntity>,
    val recordPlayBean: SleepRecordPlayBean,
    val adapter: RvAdapter,
    val item: SleepRecordPlayData,
    val adoptView: ImageView
) : OnItemChildClickListener {
    override fun onItemChildClick(
        snoreLabelAdapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // A repeated tap on the current label is ignored, so snoreType and the item selection stay
        // unchanged.
        if (labels[position].isSelect) return

        // Clearing every label and then setting one keeps exactly one selected.
        labels.forEach {
            it.isSelect = false
        }
        labels[position].isSelect = true

        recordPlayBean.fileEntity.snoreType=labels[position].type;
        // snoreLabelAdapter is the label list's adapter passed in by the library. It is separate
        // from the outer adapter updated next.
        snoreLabelAdapter.notifyDataSetChanged()
        adapter.setItemSelected(item, adoptView, true)
    }
}
