/*
 * Handles taps on the home white-noise list. A tap either stops a noise that is already selected
 * or starts it, and locked noises go through an ad-unlock dialog or the sleep page first. The
 * debounce timestamp is stored on HomeWhiteNoiseView, so the view and this listener share it. Each
 * accepted tap on a row that holds a noise marks the noise as viewed and reports a click event
 * before it branches.
 */
package com.health.bloodsugar.ui.main.home.view

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.noise.NoiseRepository

class WhiteNoiseItemClickListener(
    private val homeWhiteNoiseView: HomeWhiteNoiseView,
    private val rvAdapter: HomeWhiteNoiseView.RvAdapter,
    private val context: Context,
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Ignore clicks that follow the previous one within 500 ms
        if (System.currentTimeMillis() - homeWhiteNoiseView.lastClickTime > 500) {
            homeWhiteNoiseView.lastClickTime = System.currentTimeMillis()
            // The timestamp is already updated at this point, so a row whose noise is null still
            // opens a new 500 ms window.
            val item = rvAdapter.data[position].noise
            if (item != null) {
                NoiseRepository.markSingleNoiseViewed(item)

                EventReport.reportEvent("Home_WhiteNoise_List_Click")

                // A selected noise counts as playing. Tapping it removes the noise from the player
                // manager by id, deselects it and redraws the row, and no lock check is made.
                if (item.isSelect) {
                    val id = item.id
                    MultiplePlayersManager.removeWhiteNoise(id)
                    item.isSelect = false
                    adapter.notifyItemChanged(position)
                    return
                }

                // The flag passed to playNoise is true only from the ad-unlock callback. Free
                // noises pass false.
                val run: (Boolean) -> Unit = { unlocked ->
                    homeWhiteNoiseView.playNoise(item, unlocked)
                }

                if (item.lock() == LockType.AD) {
                    // For AD-locked noises the row is refreshed only in onUnlock, after
                    // playNoise(item, true) runs.
                    val showDialog = AdUnlockDialog.show(
                        placeId = "WhiteNoise",
                        onUnlock = {
                            run(true)
                            adapter.notifyItemChanged(position)
                        },
                        openFrom = OpenFrom.WhiteNoise,
                    )
                    // The top activity must be a BaseActivity, because the dialog is attached to
                    // its fragment manager.
                    val ctx = CtxActivityManger.getTopActivity() as BaseActivity<*>
                    showDialog.show(ctx.supportFragmentManager, "CommonAdUnlockDialog")
                } else if (item.lock() == LockType.VIP) {
                    // VIP-locked noises are not played here. The user is sent to the sleep page
                    // with WhiteNoise as the source.
                    CustomApp.flavorCommon.openSleepPage(
                        context,
                        OpenFrom.WhiteNoise,
                    )
                } else {
                    run(false)
                }
            }
        }
    }
}
