/*
 * Makes a view click run the given back-press callback, as if back were pressed.
 */
package com.health.bloodsugar.ui.walk

import android.view.View
import androidx.activity.OnBackPressedCallback

internal class BackClickAction(private val callback: OnBackPressedCallback) : (View) -> Unit {
    override fun invoke(view: View) {
        callback.handleOnBackPressed()
    }
}
