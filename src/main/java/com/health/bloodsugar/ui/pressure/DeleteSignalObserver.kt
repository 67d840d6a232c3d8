/*
 * On each delete signal, it waits until the activity is started, then calls showInters and
 * finishes this activity inside that call's callback.
 */
package com.health.bloodsugar.ui.pressure

import androidx.lifecycle.withStarted

internal suspend fun PressureAddActivity.observeDeleteSignal() {
    viewModel.deleteSignalFlow.collect {
        lifecycle.withStarted {
            showInters("BP_Record_Delete") {
                finish()
            }
        }
    }
}
