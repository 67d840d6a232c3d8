/*
 * Forces the bold style on a text view once, at construction.
 */
package com.ui.basers.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A TextView that always draws its text in the bold style of its font family. */
open class BoldTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Runs after the XML attributes are applied, so the family chosen there is kept; a later
     * setTypeface call replaces the bold.
     */
    init {
        setTypeface(typeface, Typeface.BOLD)
    }
}
