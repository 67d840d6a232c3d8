package com.library.picker.time

import app.picker.DateTimeChangeListener
import com.library.picker.number.NumberPicker
import java.text.DateFormatSymbols
import java.util.Calendar

/** Keeps a calendar and the pickers bound to its fields in step. */
class DateTimeController : BaseDateTimeController() {
    val calendar: Calendar = Calendar.getInstance()
    var yearPicker: NumberPicker? = null
        private set
    var monthPicker: NumberPicker? = null
        private set
    var dayPicker: NumberPicker? = null
        private set
    var hourPicker: NumberPicker? = null
        private set
    var minutePicker: NumberPicker? = null
        private set
    var secondPicker: NumberPicker? = null
        private set
    var ampPicker: NumberPicker? = null
        private set
    private var callback: ((Long) -> Unit)? = null

    /** Binds [picker] to the field [type] (YEAR ... AM_PM); a null picker leaves the field unbound. */
    override fun createController(type: Int, picker: NumberPicker?): DateTimeController {
        picker ?: return this
        when (type) {
            YEAR -> yearPicker = picker
            MONTH -> monthPicker = picker.apply { setFormatter(DateTimeConfig.pickerStyle) }
            DAY -> dayPicker = picker
            HOUR -> hourPicker = picker
            MINUTE -> minutePicker = picker
            SECOND -> secondPicker = picker
            AM_PM -> ampPicker = picker
            else -> return this
        }
        picker.setOnValueChangedListener(DateTimeChangeListener(this, if (type == AM_PM) 1 else 0))
        refreshPickers()
        return this
    }

    /** Shows the calendar in the pickers; the hour is 1-12 when an AM/PM picker is bound. */
    fun refreshPickers() {
        yearPicker?.setRange(MIN_YEAR, MAX_YEAR, calendar.get(Calendar.YEAR))
        monthPicker?.setRange(1, 12, calendar.get(Calendar.MONTH) + 1)
        dayPicker?.setRange(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        if (ampPicker != null) {
            val hour = calendar.get(Calendar.HOUR)
            hourPicker?.setRange(1, 12, if (hour == 0) 12 else hour)
            ampPicker?.apply {
                displayedValues = null
                setRange(0, 1, calendar.get(Calendar.AM_PM))
                displayedValues = DateFormatSymbols.getInstance().amPmStrings
            }
        } else {
            hourPicker?.setRange(0, 23, calendar.get(Calendar.HOUR_OF_DAY))
        }
        minutePicker?.setRange(0, 59, calendar.get(Calendar.MINUTE))
        secondPicker?.setRange(0, 59, calendar.get(Calendar.SECOND))
    }

    private fun NumberPicker.setRange(min: Int, max: Int, current: Int) {
        minValue = min
        maxValue = max
        value = current.coerceIn(min, max)
    }

    fun notifyChanged() {
        callback?.invoke(calendar.timeInMillis)
    }

    override fun setDefaultMillisecond(time: Long) {
        calendar.timeInMillis = time
        refreshPickers()
    }

    override fun setOnDateTimeChangedListener(callback: ((Long) -> Unit)?) {
        this.callback = callback
    }

    override fun getMillisecond(): Long = calendar.timeInMillis

    companion object {
        const val YEAR = 0
        const val MONTH = 1
        const val DAY = 2
        const val HOUR = 3
        const val MINUTE = 4
        const val SECOND = 5
        const val AM_PM = 6
        const val MIN_YEAR = 1900
        const val MAX_YEAR = 2100
    }
}
