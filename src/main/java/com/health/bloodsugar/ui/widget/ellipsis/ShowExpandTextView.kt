/*
 * A text view that shows its content cut to a few lines, ending in "..." and a tappable expand
 * label, or shows it in full with a tappable collapse label. setContent is the entry point. Either
 * it measures the text after layout in setExpandText, or it reuses a cut text the caller cached
 * earlier. The shared fields expand, truncatedText and originText decide what showCollapsedText
 * and showExpandedText draw. onTouchEvent finds the ShowExpandSpan under the finger and calls its
 * onClick itself. The view stays invisible until the first version that fits is on screen.
 */
package com.health.bloodsugar.ui.widget.ellipsis

import android.content.Context
import android.graphics.Typeface
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.health.bloodsugar.CTX
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.healthapplines.healthsense.bloodsugarhub.R

import kotlin.jvm.JvmOverloads

class ShowExpandTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * This is the line limit for the collapsed form, not the TextView's own limit; it is 2 when no
     * attributes are given or the attribute is missing.
     */
    private var maxLines = 0
    /**
     * This is put before the content in every form and shown bold in colour t1.
     */
    private var prefix = ""
    private var expandText = getString2(R.string.App_More)
    private var collapseText = getString2(R.string.App_RecipeContent31)
    private var linkColor = ContextCompat.getColor(
        CtxActivityManger.getTopActivity() ?: CTX.application.applicationContext,
        R.color.c5
    )
    var expand = false
    /**
     * This holds the collapsed text, prefix included; null or empty means it still has to be
     * measured.
     */
    private var truncatedText: String? = null
    /**
     * This holds the prefix plus the content, the full text that the expanded form shows.
     */
    var originText: CharSequence? = null
    private var spanTouched = false
    private var pressedSpan: ShowExpandSpan? = null
    /**
     * This gets the cut text after measuring, so the caller can pass it back later as lastContent.
     */
    var cutOffAction: ((String) -> Unit)? = null
    /**
     * This gets the requested expand state; when collapsed, the view expands only if it returns
     * true.
     */
    var clickAction: ((Boolean) -> Boolean)? = null

    init {
        if (null != attrs) {
            val typedArray =
                context.obtainStyledAttributes(attrs, com.health.bloodsugar.R.styleable.styleableSet15)
            // The styled attributes are read by index: the line limit, then the prefix, expand
            // label, collapse label and link colour.
            maxLines = typedArray.getInt(3, 2)
            prefix = typedArray.getString(2) ?: ""
            expandText = typedArray.getString(0)
                ?: getString2(R.string.App_More)
            collapseText =
                typedArray.getString(4) ?: collapseText
            linkColor = typedArray.getColor(1, linkColor)
            typedArray.recycle()
        } else {
            maxLines = 2
        }

        // The view stays hidden so the untrimmed text never flashes before setExpandText trims it.
        visibility = View.INVISIBLE
    }

    /**
     * post delays the measuring until the view has a layout, so lineCount and layout hold real
     * values.
     */
    private fun setExpandText(content: CharSequence?) {
        originText = prefix + content
        text = originText
        post {
            val view = this@ShowExpandTextView
            val lines = view.lineCount
            // Trimming happens only when there are more lines than the limit; a limit below 1
            // turns it off.
            if (1 <= view.maxLines && view.maxLines < lines) {
                var shutInLines: Int
                try {
                    // This is the width the suffix "..." plus the expand label needs at the end of
                    // the last visible line.
                    val width = PaintUtils.getTextWidth(view.paint, "..." + view.expandText)
                    shutInLines = width
                    // If the suffix would reach the edge, the text is cut 5 characters before the
                    // end of the last allowed line. Example: the line ends at offset 80 with its
                    // right edge at 300 px, the suffix is 60 px and the width is 340 px, so 360 >=
                    // 340 and the text keeps offsets 0 to 75.
                    if (view.layout.getLineRight(view.maxLines - 1) + shutInLines.toFloat() >= view.layout.width) {
                        val ellipsizeOffset = 5
                        val displayText = view.text.subSequence(
                            0,
                            view.layout.getLineEnd(view.maxLines - 1) - ellipsizeOffset
                        )
                        view.text = displayText
                        shutInLines = PaintUtils.getTextWidth(view.paint, "..." + view.expandText)
                        // The layout of the shortened text is checked again, and 4 more characters
                        // are cut if the suffix still does not fit; the next check cuts 3 more.
                        if (view.layout.getLineRight(view.maxLines - 1) + shutInLines.toFloat() >= view.layout.width) {
                            val ellipsizeOffset1 = 4
                            val displayText1 = view.text.subSequence(
                                0,
                                view.layout.getLineEnd(view.maxLines - 1) - ellipsizeOffset1
                            )
                            view.text = displayText1
                        }
                        shutInLines = PaintUtils.getTextWidth(view.paint, "..." + view.expandText)
                        if (view.layout.getLineRight(view.maxLines - 1) + shutInLines.toFloat() >= view.layout.width) {
                            val ellipsizeOffset2 = 3
                            val displayText2 = view.text.subSequence(
                                0,
                                view.layout.getLineEnd(view.maxLines - 1) - ellipsizeOffset2
                            )
                            view.text = displayText2
                        }
                    } else {
                        // The suffix fits, so the text is cut exactly at the end of the last
                        // allowed line.
                        val displayText = view.text.subSequence(0, view.layout.getLineEnd(view.maxLines - 1))
                        view.text = displayText
                    }
                    // The last character is dropped whenever a line break appears anywhere in the
                    // text; when the cut ends a paragraph, that character is the line break that
                    // getLineEnd includes.
                    if (view.text.contains("\n") && view.text.length >= 1) {
                        view.text = view.text.subSequence(0, view.text.length - 1)
                    }
                    // The cut text is saved so later collapses reuse it instead of measuring
                    // again.
                    view.truncatedText = view.text.toString()
                    view.cutOffAction?.also { it(view.text.toString()) }
                    view.showCollapsedText()
                } catch (e: Exception) {
                }
            } else if (view.prefix.isNotEmpty()) {
                // Text that needs no trimming keeps its full content, and only the prefix gets its
                // styling.
                val spannableString = SpannableString(view.originText)
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            CtxActivityManger.getTopActivity() ?: CTX.application.applicationContext,
                            R.color.t1
                        )
                    ), 0, view.prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    view.prefix.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                view.text = spannableString
            }
            // This runs after either branch, including after an exception was swallowed.
            view.visibility = View.VISIBLE
        }
    }

    /**
     * The touch point becomes layout coordinates: padding is taken off and scroll added. The
     * character offset under it is then found, and the first ShowExpandSpan covering that offset
     * is returned, or null.
     */
    fun findExpandSpan(view: TextView, spannable: Spannable, event: MotionEvent): ShowExpandSpan? {
        var x = event.x.toInt()
        var y = event.y.toInt()
        x -= view.totalPaddingLeft
        y -= view.totalPaddingTop
        x += view.scrollX
        y += view.scrollY
        val layout = layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())
        val expandSpans = spannable.getSpans(off, off, ShowExpandSpan::class.java)
        return if (expandSpans == null || expandSpans.isEmpty()) null else expandSpans[0]
    }

    fun showCollapsedText() {
        // The expand span runs from the last match of expandText to the end, so the same words
        // earlier in the content are not made clickable.
        val stringBuilder = StringBuilder().append(truncatedText).append("...").append(expandText)
        val spannableString = SpannableString(stringBuilder)
        if (prefix.isNotEmpty()) {
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        CtxActivityManger.getTopActivity() ?: CTX.application.applicationContext,
                        R.color.t1
                    )
                ), 0, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        spannableString.setSpan(
            ShowExpandSpan(context, linkColor, object : ShowExpandSpan.OnAllSpanClickListener {
                override fun onClick() {
                    // A null clickAction gives null, which is not true, so the view then never
                    // expands.
                    if (clickAction?.invoke(!expand) == true) {
                        expand = !expand
                        showExpandedText()
                    }
                }
            }),
            stringBuilder.lastIndexOf(expandText),
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text = spannableString
    }

    /**
     * This draws the full text with the collapse label added, and places the collapse span from
     * the last match of collapseText to the end.
     */
    fun showExpandedText() {
        val content = originText.toString()
        val stringBuilder = StringBuilder(content).append(collapseText)
        val spannableString = SpannableString(stringBuilder)
        if (prefix.isNotEmpty()) {
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        CtxActivityManger.getTopActivity() ?: CTX.application.applicationContext,
                        R.color.t1
                    )
                ), 0, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        spannableString.setSpan(
            ShowExpandSpan(context, linkColor, object : ShowExpandSpan.OnAllSpanClickListener {
                override fun onClick() {
                    expand = !expand
                    // With no cached cut text, the view measures again; the prefix is removed
                    // first because setExpandText adds it back.
                    if (truncatedText.isNullOrEmpty()) setExpandText(originText.toString().removePrefix(prefix)) else showCollapsedText()
                    // The result of the callback is ignored here, since collapsing always goes
                    // ahead.
                    clickAction?.invoke(expand)
                }
            }),
            stringBuilder.lastIndexOf(collapseText),
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text = spannableString
    }

    /**
     * A non-empty lastContent is a cut text reported earlier through cutOffAction, and it lets a
     * collapsed view skip measuring.
     */
    fun setContent(content: String?, lastContent: String?, expand: Boolean, cutOffAction: (String) -> Unit, clickAction: (Boolean) -> Boolean) {
        this.expand = expand
        truncatedText = lastContent
        if (expand) {
            originText = prefix+content
            showExpandedText()
            visibility = View.VISIBLE
        } else {
            if (lastContent.isNullOrEmpty()) {
                setExpandText(content)
            } else {
                showCollapsedText()
                visibility = View.VISIBLE
            }
        }
        // These are set after drawing, but the posted measuring and the span clicks read them only
        // later, when they run.
        this.cutOffAction = cutOffAction
        this.clickAction = clickAction
    }


    /**
     * The view handles span clicks itself without calling super. It returns true only for gestures
     * that began on a span, so other touches pass on to the parent.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // this is important. it is add last touched spannable into selectable spannable
        // so that if user touched down on a spannable, move to another spannable, then release
        // the spannable he first touched will not become 'clicked'.
        val text = text
        val spannable = Spannable.Factory.getInstance().newSpannable(text)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedSpan = findExpandSpan(this, spannable, event)
                if (null != pressedSpan) {
                    Selection.setSelection(spannable, spannable.getSpanStart(pressedSpan), spannable.getSpanEnd(pressedSpan))
                    spanTouched = true
                } else {
                    spanTouched = false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val span = findExpandSpan(this, spannable, event)
                // Moving off the pressed span cancels the click, and moving back onto it does not
                // bring the click back.
                if (null != pressedSpan) {
                    if (span !== pressedSpan) {
                        pressedSpan = null
                        Selection.removeSelection(spannable)
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // The click fires on release only if the span pressed at the start is still
                // pressed.
                pressedSpan?.also {
                    it.onClick(this)
                }
                pressedSpan = null
                Selection.removeSelection(spannable)
            }
        }

        return spanTouched

    }
}
