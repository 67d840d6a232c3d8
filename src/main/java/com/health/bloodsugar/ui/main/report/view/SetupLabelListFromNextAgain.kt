/*
 * Forwards to the view's setupLabelList with no checks or arguments added.
 */
package com.health.bloodsugar.ui.main.report.view

internal fun setupLabelListFromNextAgain(view: SleepRecordAssemblyView) {
    view.setupLabelList()
}
