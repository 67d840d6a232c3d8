/*
 * Adapts an OnBackPressedCallback into a view click handler, so tapping the view runs the same
 * back handling.
 */
package com.health.bloodsugar.business.meditation.ui

import android.view.View
import androidx.activity.OnBackPressedCallback

internal class BackPressClickListener(
    private val callback: OnBackPressedCallback
): (View) -> Unit {
    override fun invoke(it: View) {
        callback.handleOnBackPressed()
    }
}
