/*
 * Reports false through resultCallback when notifications are off for the view's context, and
 * otherwise reports nothing.
 */
package com.health.bloodsugar.ui.widget

import com.health.bloodsugar.notify.NotificationUtils

class NotificationCheckAction(
    private val view: RemindView,
    private val resultCallback: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (!NotificationUtils.areNotificationsOn(view.context)) {
            resultCallback(false)
        }
    }
}
