/*
 * Installs LockCallbackImpl as MusicPlayerManager's lock callback, first waiting 500 ms when the
 * view was opened from Home.
 */
package com.health.bloodsugar.ui.sleep.music.view

import android.content.Context
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.utils.logDebug
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun resumeLockCheck(
    scope: CoroutineScope,
    controlView: MusicPlayControlViewNew,
    context: Context,
) {
    if (controlView.openFrom == OpenFrom.Home) {
        delay(500)
    }
    // If the scope is no longer active at this point, nothing is logged or installed.
    if (scope.isActive) {
        logDebug("ILockCallback==========================ON_RESUME===${controlView.openFrom}")
        // Checks the lock state of the current item before playback continues
        MusicPlayerManager.setLockCallback(
            LockCallbackImpl(controlView, context)
        )
    }
}
