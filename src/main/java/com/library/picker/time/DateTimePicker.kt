package com.library.picker.time

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.healthapplines.healthsense.bloodsugarhub.R
import com.library.picker.number.NumberPicker

/**
 * A date-time picker made of one NumberPicker per field, laid out by a layout whose pickers have
 * the ids np_datetime_year ... np_datetime_ampm.
 */
class DateTimePicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DateTimeInterface {
    private var controller = DateTimeController()
    private val pickers = HashMap<Int, NumberPicker>()
    private var displayTypes: IntArray? = null
    private var listener: ((Long) -> Unit)? = null

    init {
        setLayout(R.layout.layout_picker_ymdhm)
    }

    /** Lays the pickers out with [layout], keeping the selection and the listener. */
    fun setLayout(@LayoutRes layout: Int) {
        val millis = controller.getMillisecond()
        removeAllViews()
        LayoutInflater.from(context).inflate(layout, this, true)
        pickers.clear()
        controller = DateTimeController()
        controller.setDefaultMillisecond(millis)
        IDS.forEachIndexed { type, id ->
            findViewById<NumberPicker>(id)?.let {
                pickers[type] = it
                controller.createController(type, it)
            }
        }
        controller.setOnDateTimeChangedListener(listener)
        displayTypes?.let { setDisplayType(it) }
    }

    /** Shows only the pickers of [types] (DateTimeController.YEAR ...). */
    fun setDisplayType(types: IntArray) {
        displayTypes = types
        pickers.forEach { (type, picker) -> picker.visibility = if (type in types) View.VISIBLE else View.GONE }
    }

    /** Brings the last shown picker into view inside a scrolling parent. */
    fun scrollLastDisplayGroup() {
        val last = pickers.entries.filter { it.value.visibility == View.VISIBLE }.maxByOrNull { it.key }?.value ?: return
        last.requestRectangleOnScreen(Rect(0, 0, last.width, last.height))
    }

    /** Wheel text at [normalSp], the picked value at [selectedSp]. */
    fun setTextSize(normalSp: Int, selectedSp: Int) =
        pickers.values.forEach { it.setTextSize(normalSp.toFloat(), selectedSp.toFloat()) }

    fun setAgeRange(normalSp: Int, selectedSp: Int) = setTextSize(normalSp, selectedSp)

    override fun setDefaultMillisecond(time: Long) = controller.setDefaultMillisecond(time)

    override fun setOnDateTimeChangedListener(callback: ((Long) -> Unit)?) {
        listener = callback
        controller.setOnDateTimeChangedListener(callback)
    }

    override fun getMillisecond(): Long = controller.getMillisecond()

    private companion object {
        val IDS = intArrayOf(
            R.id.np_datetime_year, R.id.np_datetime_month, R.id.np_datetime_day, R.id.np_datetime_hour,
            R.id.np_datetime_minute, R.id.np_datetime_second, R.id.np_datetime_ampm
        )
    }
}
