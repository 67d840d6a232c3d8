/*
 * View click listener that forwards the click to the given back-pressed callback's handler.
 */
package com.health.bloodsugar.ui.main.articles

import android.view.View
import androidx.activity.OnBackPressedCallback

internal class BackPressedClick(
    private val callback: OnBackPressedCallback
) : (View) -> Unit {
    override fun invoke(view: View) = callback.handleOnBackPressed()
}
