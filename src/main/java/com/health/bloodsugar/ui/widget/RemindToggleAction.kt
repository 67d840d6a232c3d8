/*
 * Handles a switch decision: true runs grantedCallback to start enabling, and false forces the
 * view's switch back off.
 */
package com.health.bloodsugar.ui.widget

import kotlinx.coroutines.Job

class RemindToggleAction(
    private val grantedCallback: () -> Job,
    private val view: RemindView,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            grantedCallback()
        } else {
            view.binding.switchView.isChecked = false
        }
    }
}
