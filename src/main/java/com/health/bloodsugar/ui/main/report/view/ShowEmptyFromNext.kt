/*
 * Calls the view's showAllEmpty with false and does nothing else.
 */
package com.health.bloodsugar.ui.main.report.view

internal fun showEmptyFromNext(view: SleepRecordAssemblyView) {
    view.showAllEmpty(false)
}
