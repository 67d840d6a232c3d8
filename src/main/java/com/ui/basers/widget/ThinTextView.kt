/*
 * Sets the light sans-serif face on every instance at construction.
 */
package com.ui.basers.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A TextView that draws its text in the light sans-serif face. */
open class ThinTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        // Runs after the XML attributes are applied, so it replaces any family or textStyle set
        // there.
        typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
    }
}
