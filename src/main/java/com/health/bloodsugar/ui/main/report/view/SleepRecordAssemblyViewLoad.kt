/*
 * Loads the AI snore labels from SleepConfigRepository, passing null, as a suspend extension on
 * SleepRecordAssemblyView.
 */
package com.health.bloodsugar.ui.main.report.view

import com.health.bloodsugar.ui.sleep.snore.SleepConfigRepository

suspend fun SleepRecordAssemblyView.loadSleepConfigForEmpty() {
    SleepConfigRepository.loadAiLabel(null)
}
