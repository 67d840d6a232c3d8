/*
 * Turns a view click into a direct call to the wrapped OnBackPressedCallback's
 * handleOnBackPressed, ignoring the view.
 */
package com.health.bloodsugar.ui.glucose

import android.view.View
import androidx.activity.OnBackPressedCallback

internal class BackPressClick(private val callback: OnBackPressedCallback) : (View) -> Unit {
    override fun invoke(view: View) {
        callback.handleOnBackPressed()
    }
}
