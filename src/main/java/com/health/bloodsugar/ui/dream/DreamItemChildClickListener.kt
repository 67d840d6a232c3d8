/*
 * Routes a tap on a child view of a dream list row according to the dream's lock type. Ad-locked
 * dreams get an unlock dialog, VIP-locked dreams open the sleep page, and every other dream opens
 * the detail screen directly. The click event is logged before the row is checked, so a row
 * without a dream is logged but otherwise ignored.
 */
package com.health.bloodsugar.ui.dream

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.sleep.OpenFrom

class DreamItemChildClickListener(
    private val dreamAdapter: DreamView.DreamAdapter,
    private val source: DreamDetailActivity.Source
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        EventReport.logEvent("Home_DreamList_Click")
        val item = dreamAdapter.data[position]
        item.dream?.let {
            if (it.lock() == LockType.AD) {
                val adUnlockDialog = AdUnlockDialog.show(
                    "DreamAnalysis",
                    onUnlock = DreamUnlockAction(it, dreamAdapter, position, source),
                    openFrom = OpenFrom.DreamAnalysis
                )
                // This requires the adapter's context to be an AppCompatActivity, because any
                // other context fails the cast.
                adUnlockDialog.showIfNotAdded((dreamAdapter.context as AppCompatActivity).supportFragmentManager)
            } else if (it.lock() == LockType.VIP) {
                CustomApp
                    .getFlavorCommon()
                    .openSleepPage(dreamAdapter.context, OpenFrom.DreamAnalysis)
            } else {
                // The source given to this listener is passed on to the detail screen unchanged.
                DreamDetailActivity.start(dreamAdapter.context, it, source)
            }
        }
    }
}
