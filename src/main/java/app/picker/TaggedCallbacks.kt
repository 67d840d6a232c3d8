package app.picker

import com.library.picker.number.NumberPicker
import java.text.DateFormatSymbols
import java.util.Locale

/**
 * Month formatter for the date pickers; [mode] is kept from the shared callback class.
 */
class TaggedCallbacks(val mode: Int) : NumberPicker.Formatter {

    // NumberPicker.Formatter.format -- months 1..12 as abbreviated names
    override fun format(value: Int): String {
        // Values outside 1..12 are shown as plain digits, for example 0 gives "0".
        var s = value.toString()
        if (value in 1..12) {
            // Symbols are built on every call from the current default locale, so names follow
            // locale changes.
            val months = DateFormatSymbols(Locale.getDefault()).months
            // The months array is zero-based, so picker value 3 reads index 2. In an English
            // locale "March" is cut to "Mar"; names of three letters or fewer stay whole.
            val monthName = months.asList()[value - 1]
            s = if (monthName.length > 3) monthName.substring(0, 3) else monthName
        }
        return s
    }
}
