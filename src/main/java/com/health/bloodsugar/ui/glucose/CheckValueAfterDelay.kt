package com.health.bloodsugar.ui.glucose

import com.health.bloodsugar.data.BloodGlucoseData
import kotlinx.coroutines.delay

// Applies the typed value only if the input and the unit are still the same after the delay.
internal suspend fun checkValueAfterDelay(
    delayMillis: Long,
    expectedText: String,
    activity: GlucoseAddActivity,
    expectedUnit: BloodGlucoseData.Unit,
) {
    // Checks the value only once the input has stayed the same for the whole delay, so it is not
    // run on every keystroke.
    delay(delayMillis)
    // An empty field is compared as "0", the same text ValueTextWatcher treats an empty input as.
    val currentText = activity.binding.valueInput.text.toString().run {
        if (isEmpty()) "0" else this
    }
    if (expectedText != currentText) return
    if (expectedUnit != BloodGlucoseData.currentUnit) return

    // Text that fails both parses, such as a lone ",", is applied as 0.
    val value = try {
        expectedText.toFloat()
    } catch (_: Exception) {
        try {
            expectedText.toInt().toFloat()
        } catch (_: Exception) {
            0f
        }
    }
    activity.entity?.value = BloodGlucoseData.normalizeValue(value)
    activity.refreshValueText()
    activity.refreshSaveState()
}
