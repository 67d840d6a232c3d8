/*
 * Text view that reveals a string three characters at a time, every 50 ms, in a coroutine on the
 * hosting AppCompatActivity's lifecycleScope. When the loop ends it shows the full text and calls
 * the completion callback. Text from the database, or for an article or report, appears at once.
 * Detaching cancels the job and calls the stored callback, and reattaching after any progress
 * shows the whole string.
 */
package com.health.bloodsugar.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.health.bloodsugar.utils.logDebugWithTag
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TypingAnimTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private lateinit var mText: String
    private var charIndex: Int = 0

    var job: Job? = null
    var complete: (() -> Unit)? = null

    fun animateText(
        text: String,
        fromDb: Boolean,
        isArticleOrReport: Boolean,
        complete: (() -> Unit)?
    ) {
        // Cancels any running reveal, so two loops never write to this view at once.
        job?.cancel()
        if (fromDb || isArticleOrReport) {
            this.mText = text
            setText(text)
            return
        } else {
            delay = 50L
            this.mText = text
            charIndex = 0
            setText("")
            this.complete = complete
            // Without an AppCompatActivity context, the full text is shown at once and complete is
            // not called.
            val activity = context as? AppCompatActivity
            if (activity != null) {
                job = activity.lifecycleScope.launch {

                    // For 7 characters, charIndex goes to 3 and then 6, showing 3 and then 6
                    // characters (the end is capped at lastIndex 6). Then 6 > 4 ends the loop, and
                    // the full text is set below. Strings shorter than 3 characters skip the loop.
                    while (charIndex <= mText.length - INCREATE_STEP) {
                        charIndex += INCREATE_STEP
                        setText(
                            mText.subSequence(
                                0,
                                charIndex.coerceAtMost(mText.lastIndex)
                            )
                        )
                        logDebugWithTag("textview1>>>run", "devuser")
                        delay(delay)
                    }

                    setText(mText)
                    complete?.invoke()
                }
            } else {
                setText(mText)
            }
        }

    }

    val INCREATE_STEP = 3
    private var delay = 50L


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Show the full text if the animation was interrupted
        if (::mText.isInitialized && charIndex > 0) {
            setText(mText)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stop the animation when detached
        job?.cancel()
        complete?.invoke()
        logDebugWithTag("textview>>>" + (if (::mText.isInitialized) mText else "还未初始化"), "devuser")

    }
}
