/*
 * Handles a tap in the music assembly list. It first reports a click event whose key depends on
 * the view's source. For an item with musicData, it builds a play task and branches on lock type:
 * an AD lock passes the task to an unlock dialog along with the adapter and position, VIP opens
 * the VIP screen, and anything else plays at once.
 */
package com.health.bloodsugar.ui.sleep.music.view

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.sleep.OpenFrom

class MusicAssemblyItemClickListener(
    private val assemblyView: MusicAssemblyView,
    private val adapter: MusicAssemblyView.RvAdapter,
    private val context: Context
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only source 2 gets the calendar key; 1 and every other value fall back to the home key.
        val eventKey = if (assemblyView.source == 1) {
            "Home_MusicList_Click"
        } else if (assemblyView.source == 2) {
            "RecordCalendar_Recommended_Click"
        } else {
            "Home_MusicList_Click"
        }
        EventReport.report(eventKey)
        val list = this.adapter.data.filter { it.musicData != null }.map { it.musicData!! }
        // An out-of-range position or an item without musicData ends the click after the event has
        // already been reported.
        this.adapter.data.getOrNull(position)?.let { clickItem ->
            clickItem.musicData?.let {
                val task: () -> Unit = musicRunnable(it, list, MusicPlayerManager, context)
                if (it.lock() == LockType.AD) {
                    // Showing the dialog needs context to be an AppCompatActivity; otherwise the
                    // cast throws ClassCastException.
                    AdUnlockDialog.show(
                        "Aids",
                        musicUnlockCallback(it, this.adapter, position, task),
                        OpenFrom.HealingMuisc
                    )
                        .showIfNotAdded((context as AppCompatActivity).supportFragmentManager)

                } else if (it.lock() == LockType.VIP) {
                    CustomApp.instance.showVip(context,OpenFrom.HealingMuisc)
                } else {
                    task.invoke()
                }
            }
        }
    }

}
