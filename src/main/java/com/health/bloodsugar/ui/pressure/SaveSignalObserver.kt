/*
 * On each save signal, once the activity is started, it opens PressureResultActivity with the
 * record and then finishes; pressureEntity must be non-null.
 */
package com.health.bloodsugar.ui.pressure

import androidx.lifecycle.withStarted

internal suspend fun PressureAddActivity.observeSaveSignal() {
    viewModel.saveSignalFlow.collect {
        lifecycle.withStarted {
            PressureResultActivity.start(this, pressureEntity!!)
            finish()
        }
    }
}
