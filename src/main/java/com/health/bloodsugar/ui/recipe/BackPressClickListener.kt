/*
 * Makes a view click run the supplied back-press callback's handling directly.
 */
package com.health.bloodsugar.ui.recipe

import android.view.View
import androidx.activity.OnBackPressedCallback

class BackPressClickListener(private val backCallback: OnBackPressedCallback) : View.OnClickListener {
    override fun onClick(view: View?) {
        backCallback.handleOnBackPressed()
    }
}
