/*
 * After a 500 ms pause, opens a music track according to its lock type. An ad-locked track shows
 * the unlock dialog with a PlayMusicUnlockAction, which later calls onUnlocked. A VIP-locked track
 * opens the sleep page. Any other track calls onUnlocked at once.
 */
package com.health.bloodsugar.ui.exit

import androidx.appcompat.app.AppCompatActivity
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.sleep.OpenFrom
import kotlinx.coroutines.delay

class PlayMusicFlow(
    private val fragment: FuncAidsFragment,
    private val data: MusicData,
    private val onUnlocked: () -> Unit
) {
    suspend fun play() {
        delay(500)
        // Prefers the top tracked activity over the fragment's own; requireActivity throws if the
        // fragment is detached.
        val ctx = (CtxActivityManger.getTopActivity() ?: fragment.requireActivity()) as AppCompatActivity
        when (data.lock()) {
            LockType.AD -> {
                AdUnlockDialog.show("Aids", PlayMusicUnlockAction(data, onUnlocked), OpenFrom.HealingMuisc)
                    .showIfNotAdded(ctx.supportFragmentManager)
            }
            LockType.VIP -> {
                CustomApp.getFlavorCommon().openSleepPage(ctx, OpenFrom.HealingMusic)
            }
            else -> {
                onUnlocked()
            }
        }
    }
}
