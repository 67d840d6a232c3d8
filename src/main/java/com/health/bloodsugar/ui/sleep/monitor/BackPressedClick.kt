/*
 * Click listener that passes a view tap into the back-pressed callback, so the tap behaves like
 * pressing back.
 */
package com.health.bloodsugar.ui.sleep.monitor

import android.view.View
import androidx.activity.OnBackPressedCallback

internal class BackPressedClick(
    private val callback: OnBackPressedCallback
) : (View) -> Unit {

    override fun invoke(p1: View) {
        callback.handleOnBackPressed()
    }

}
