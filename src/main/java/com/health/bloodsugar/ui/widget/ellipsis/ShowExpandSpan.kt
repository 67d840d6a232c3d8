/*
 * A ClickableSpan that passes each click to an optional listener, and draws its text in the given
 * colour without an underline. ShowExpandTextView uses it for its expand and collapse labels.
 */
package com.health.bloodsugar.ui.widget.ellipsis

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ShowExpandSpan(
    private val context: Context,
    private val textColor: Int,
    private val clickListener: OnAllSpanClickListener?
) : ClickableSpan() {
    override fun onClick(widget: View) {
        clickListener?.onClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = textColor
        ds.isUnderlineText = false
    }

    interface OnAllSpanClickListener {
        fun onClick()
    }
}
