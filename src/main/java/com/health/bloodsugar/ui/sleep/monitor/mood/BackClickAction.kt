/*
 * Routes a back-button view click to the given back-press callback, so both share one handling
 * path.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import android.view.View
import androidx.activity.OnBackPressedCallback

/**
 * 返回按钮点击
 */
class BackClickAction(private val callback: OnBackPressedCallback) :
    (View) -> Unit {
    override fun invoke(it: View) {
        callback.handleOnBackPressed()
    }
}
