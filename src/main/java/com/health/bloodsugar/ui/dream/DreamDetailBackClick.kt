/*
 * Turns an OnBackPressedCallback into a view click handler, so tapping a view runs the same back
 * handling.
 */
package com.health.bloodsugar.ui.dream

import android.view.View
import androidx.activity.OnBackPressedCallback

class DreamDetailBackClick(private val callback: OnBackPressedCallback) : (View) -> Unit {
    override fun invoke(view: View) {
        callback.handleOnBackPressed()
    }
}
