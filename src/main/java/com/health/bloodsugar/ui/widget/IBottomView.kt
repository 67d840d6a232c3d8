/*
 * Contract for a hideable bottom view attached to MainActivity that reports visibility changes and
 * closing.
 */
package com.health.bloodsugar.ui.widget

import com.health.bloodsugar.ui.main.MainActivity

interface IBottomView {
    fun hide()
    fun setOnVisibilityChange(action: (Boolean) -> Unit)
    fun attachToActivity(activity: MainActivity)
    fun setOnCloseListener(action: (Boolean) -> Unit)
}
