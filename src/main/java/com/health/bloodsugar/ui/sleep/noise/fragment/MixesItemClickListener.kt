/*
 * Handles taps on items of the mixes list. Taps within half a second of the last one are dropped,
 * the tapped mix is marked viewed, and then its lock type picks the route: an ad-unlock dialog
 * whose reward runs the mix's unlock action, the sleep page for VIP locks, or the unlock action
 * right away.
 */
package com.health.bloodsugar.ui.sleep.noise.fragment

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.noise.NoiseRepository

class MixesItemClickListener(
    private val self: WhiteNoiseMixesFragment,
    private val adapter: WhiteNoiseMixesFragment.RvAdapter
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val self = self
        // The last tap time is kept on the fragment, so a tap at 1200 ms after one at 1000 ms is
        // ignored.
        if (System.currentTimeMillis() - self.lastTime <= 500) {
            return

        }
        self.lastTime = System.currentTimeMillis()
        val item = this.adapter.data[position] as WhiteNoiseMixesFragment.NoiseMultiItem?
        item ?: return
        val mixed = item.mixed ?: return

        NoiseRepository.markMixViewed(mixed)

        val unlockAction: (Boolean) -> Unit = {
            mixed.unlockAction(self)
        }
        if (mixed.lock() == LockType.AD) {
            AdUnlockDialog.show(
                "WhiteNoise",
                {
                    // The lock is read again after the ad, and the action runs only if the mix has
                    // not become VIP-locked in the meantime.
                    if (mixed.lock() != LockType.VIP) {
                        unlockAction(true)
                    }
                },
                OpenFrom.WhiteNoise
            ).show(self.requireActivity().supportFragmentManager, "CommonAdUnlockDialog")
        } else if (mixed.lock() == LockType.VIP) {
            CustomApp.flavorCommon.openSleepPage(this.adapter.context, OpenFrom.WhiteNoise)

        } else {
            unlockAction(false)
        }

    }
}
