package app.picker

import com.library.picker.number.NumberPicker
import com.library.picker.time.BaseDateTimeController
import com.library.picker.time.DateTimeController
import java.util.Calendar

/**
 * Value-change listener for the pickers of a [DateTimeController].
 *
 * Mode 0 rebuilds the calendar from all pickers; any other mode
 * writes the new value into the AM/PM field.
 */
class DateTimeChangeListener (
    val controller: DateTimeController,
    val mode: Int
) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(newValue: Int) {
        when (mode) {
            // In this mode newValue is ignored. The whole state is reread from the pickers.
            0 -> {
                // Updates entire calendar state from all picker widgets.
                controller.calendar.clear()

                // Update year
                controller.yearPicker?.value?.let {
                    // The calendar was just cleared, so any field without a picker keeps
                    // Calendar's cleared default, such as year 1970.
                    controller.calendar.set(Calendar.YEAR, it)
                }

                // Update month
                controller.monthPicker?.value?.let {
                    // Picker months are 1..12 and Calendar.MONTH is 0..11, so picker value 3
                    // becomes 2.
                    controller.calendar.set(Calendar.MONTH, it - 1)
                }

                // Update day (clamp to valid range for new month/year)
                val year = controller.yearPicker?.value
                // Without a month picker this passes -1.
                val month = (controller.monthPicker?.value ?: 0) - 1
                val daysInMonth = controller.getDaysInMonth(year, month)
                val dayPicker = controller.dayPicker
                // This clamps the day to the new month. Day 31 becomes 30 after switching to a
                // 30-day month.
                if (dayPicker != null && dayPicker.value >= daysInMonth) {
                    dayPicker.value = daysInMonth
                }
                dayPicker?.value?.let {
                    controller.calendar.set(Calendar.DAY_OF_MONTH, it)
                }

                // Update hour (adjust for AM/PM if present)
                val hour = controller.hourPicker?.value
                if (controller.ampPicker != null) {
                    val actualHour = hour ?: 1
                    // AM/PM value 1 is PM. PM maps 12 to 12 and 1 to 13; AM maps 12 to 0. A
                    // missing hour picker counts as 1.
                    if (controller.ampPicker?.value ?: 0 == 1) {
                        // PM
                        controller.calendar.set(
                            Calendar.HOUR_OF_DAY,
                            if (actualHour == 12) actualHour else actualHour + 12
                        )
                    } else {
                        // AM
                        controller.calendar.set(
                            Calendar.HOUR_OF_DAY,
                            if (actualHour == 12) 0 else actualHour
                        )
                    }
                } else {
                    // With no AM/PM picker the hour is 24-hour, and a missing hour picker gives 0.
                    controller.calendar.set(Calendar.HOUR_OF_DAY, hour ?: 0)
                }

                // Update minutes
                controller.minutePicker?.value?.let {
                    controller.calendar.set(Calendar.MINUTE, it)
                }

                // Update seconds
                controller.secondPicker?.value?.let {
                    controller.calendar.set(Calendar.SECOND, it)
                }

                controller.refreshPickers()
                controller.notifyChanged()
            }

            else -> {
                // AM/PM picker changed
                controller.calendar.set(Calendar.AM_PM, newValue)
                // Only AM_PM changes here, where Calendar uses 0 for AM and 1 for PM. The other
                // pickers are not refreshed.
                controller.notifyChanged()
            }
        }
    }
}
