/*
 * Handles taps on the child views of a BMI history row. Tapping the background opens the result
 * page for that row's record, and tapping any other child view asks for delete confirmation in a
 * dialog. Rows with no BMI record are ignored.
 */
package com.health.bloodsugar.ui.bmi

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.health.bloodsugar.ui.dialog.CommonTipsDialog
import com.healthapplines.healthsense.bloodsugarhub.R

class HistoryItemChildClickListener(
    private val adapter: BMIHistoryListActivity.HistoryAdapter,
    private val activity: BMIHistoryListActivity
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read from the adapter passed to the constructor, not from the adapter given
        // as the callback parameter.
        val item = this.adapter.getItem(position)
        val bmiRecord = item.bmiBean
        if (bmiRecord != null) {
            if (view.id == R.id.iv_bg) {
                BMICalculateResultActivity.start(activity, bmiRecord.weightEntity)
            } else {
                val title = activity.getString(R.string.App_Ai25)
                val content = activity.getString(R.string.App_DeleteDialoge_Content)
                val cancel = activity.getString(R.string.App_Cancel)
                val delete = activity.getString(R.string.App_Delete)
                val dialog = CommonTipsDialog(title, content)
                dialog.setCancel(cancel, HistoryNoOpAction())
                // Confirming runs DeleteBmiRecordAction for this row's record, using the host
                // activity.
                dialog.setConfirm(delete, DeleteBmiRecordAction(activity, bmiRecord))
                dialog.showIfNotAdded(activity.supportFragmentManager)
            }
        }
    }
}
