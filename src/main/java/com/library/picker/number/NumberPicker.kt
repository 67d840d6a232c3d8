package com.library.picker.number

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.EditText

/** The framework's wheel picker, with single-value listener and formatter interfaces. */
open class NumberPicker : android.widget.NumberPicker {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun interface OnValueChangeListener {
        fun onValueChange(newValue: Int)
    }

    fun interface Formatter {
        fun format(value: Int): String
    }

    /** [listener] hears each new value picked by the user. */
    fun setOnValueChangedListener(listener: OnValueChangeListener?) =
        setOnValueChangedListener(listener?.let { l -> android.widget.NumberPicker.OnValueChangeListener { _, _, v -> l.onValueChange(v) } })

    /** The picked value shows as [formatter] writes it (the framework's input filter, which keeps digits only while no
     *  displayed values are set, is dropped, or a month name would show blank). */
    fun setFormatter(formatter: Formatter?) {
        if (formatter != null) for (i in 0 until childCount) (getChildAt(i) as? EditText)?.filters = arrayOf()
        setFormatter(formatter?.let { f -> android.widget.NumberPicker.Formatter { f.format(it) } })
    }

    /** Wheel text at [normalSp], the picked value at [selectedSp] (the wheel size needs Android 10). */
    fun setTextSize(normalSp: Float, selectedSp: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, normalSp, resources.displayMetrics)
        }
        for (i in 0 until childCount) (getChildAt(i) as? EditText)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSp)
    }
}
