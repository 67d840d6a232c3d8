/*
 * Calls the view's setupLabelList directly, with no checks or arguments of its own.
 */
package com.health.bloodsugar.ui.main.report.view

internal fun setupLabelListFromNext(view: SleepRecordAssemblyView) {
    view.setupLabelList()
}
