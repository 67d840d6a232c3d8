package com.library.picker.time

/** A date-time selection in epoch milliseconds. */
interface DateTimeInterface {
    fun setDefaultMillisecond(time: Long)
    fun setOnDateTimeChangedListener(callback: ((Long) -> Unit)?)
    fun getMillisecond(): Long
}
