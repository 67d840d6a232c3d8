/*
 * Reveals text one character per 50 ms step while keeping the whole string laid out, by painting
 * the not-yet-typed tail in a fully transparent color. Typing runs in the hosting activity's
 * lifecycle scope and is cancelled on detach. On reattach the full text is redrawn once typing had
 * started.
 */
package com.health.bloodsugar.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.min

class TypingOccSpaceAnimTextView : AppCompatTextView {

    private lateinit var mText: String
    private var typedCount = 0
    val INCREATE_STEP = 1
    private var delay: Long = 50
    var job: Job? = null
    var complete: (() -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (::mText.isInitialized && typedCount > 0) {
            setText(mText)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
        // Each animateText call clears complete, so it only fires if it is assigned afterwards.
        complete?.invoke()
    }

    companion object {

        @JvmStatic
        fun TypingOccSpaceAnimTextView.animateText(text: String) {
            this.delay = 50
            this.mText = text
            this.typedCount = 0

            setText(Html.fromHtml("<font color='0'>${this.mText}</font>"))
            this.complete = null
            job?.cancel()
            if (context is AppCompatActivity) {
                job = (context as AppCompatActivity).lifecycleScope.launch {
                    // For "abc" the steps show "a", then "ab", then "ab" again, because the prefix
                    // is capped at length minus 1. The loop exits at count 3, and the final
                    // setText shows all three. An empty string skips the loop.
                    while (typedCount <= mText.length - INCREATE_STEP) {
                        typedCount += INCREATE_STEP
                        val stringBuilder =
                            mText.subSequence(0, min(typedCount, (mText.length - 1)))
                        val spannable =
                            SpannableString(mText)
                        spannable.setSpan(
                            ForegroundColorSpan(Color.argb(0, 255, 255, 255)),
                            stringBuilder.length,
                            spannable.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        setText(spannable)
                        delay(delay)
                    }
                    setText(mText)
                }
            } else {
                // Without an AppCompatActivity there is no lifecycle scope, so the full text
                // appears at once.
                setText(this.mText)
            }
        }
    }
}
