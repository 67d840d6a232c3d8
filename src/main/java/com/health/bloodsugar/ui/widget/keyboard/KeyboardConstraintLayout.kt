/*
 * Makes a ConstraintLayout react to keyboard visibility reports from a KeyboardStateHelper. Its
 * listener sends visibility and height to the keyBoardChange callback when one is set. Otherwise
 * it pads the layout's bottom by the largest height seen, and sets that padding back to zero on
 * hide. The helper is created in init when the context is a FragmentActivity, or later through
 * setupKeyboardHelper. onFinishInflate, and setupKeyboardHelper with autoFindEdit, hand the first
 * nested EditText to a ViewSwitcher. onMeasure asks the helper to measure on every pass, and
 * onDetachedFromWindow unregisters the listener, both guarded by an isInitialized check.
 */
package com.health.bloodsugar.ui.widget.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.health.bloodsugar.ui.widget.aidoctor.KeyboardStateHelper
import com.health.bloodsugar.ui.widget.aidoctor.ViewSwitcher
import kotlin.math.max

class KeyboardConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        const val initialKeyBoarHeight = 0
    }

    /**
     * Only ever grows while the keyboard is visible, and nothing here resets it, so it keeps the
     * largest height reported.
     */
    var keyBoarHeight = initialKeyBoarHeight
    private lateinit var keyboardStateHelper: KeyboardStateHelper
    /**
     * Receives (visible, height); while it is non-null the layout's padding is left untouched.
     */
    var keyBoardChange: ((state:Boolean,keyboard:Int) ->Unit)? = null
    private val keyboardListener =  object : KeyboardStateHelper.KeyBoardListener{
        override fun onKeyboardChanged(`val`: Int, isVisible: Boolean) {
            if (keyBoardChange != null) {
                if (isVisible) {
                    // Example: the stored value is 0 and a report of 820 stores 820; a later
                    // report of 780 keeps 820, so the callback still gets 820.
                    keyBoarHeight = max(keyBoarHeight,`val`)
                    keyBoardChange?.invoke(true,keyBoarHeight)
                }else{
                    // On hide the reported value is passed on as is, not the stored maximum.
                    keyBoardChange?.invoke(false,`val`)
                }
            }else {
                if (isVisible) {
                    keyBoarHeight = max(keyBoarHeight, `val`)
                    setPadding(paddingLeft, paddingTop, paddingRight, keyBoarHeight)
                } else {
                    // The bottom padding goes back to 0 whatever value the hide report carries.
                    setPadding(paddingLeft, paddingTop, paddingRight, 0)
                }
            }
        }


    }
    /**
     * The helper is set up automatically only for a FragmentActivity context, with autoFindEdit
     * false, so no ViewSwitcher is made here.
     */
    init {
        if (context is FragmentActivity) {
            setupKeyboardHelper(context, false)
        }
    }

    /**
     * Depth-first search in child order: the first EditText wins, even over one nested in an
     * earlier sibling's later branch; returns null when the tree holds none.
     */
    fun findEditText(viewGroup: ViewGroup): EditText? {
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is EditText) {
                return child
            } else if (child is ViewGroup) {
                val editText = findEditText(child)
                if (editText != null) {
                    return editText
                }
            }
        }
        return null
    }

    /**
     * 关联上activity
     */
    fun setupKeyboardHelper(context: FragmentActivity, autoFindEdit: Boolean) {
        // Replaces any helper already created in init.
        keyboardStateHelper = KeyboardStateHelper(context)
        keyboardStateHelper.listeners.add(keyboardListener)
        val findEditText = findEditText(this)
        if (autoFindEdit && findEditText != null) {
            ViewSwitcher(context, keyboardStateHelper, findEditText)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The guard is needed because reading an uninitialised lateinit property throws, which
        // happens when the context was not a FragmentActivity and setupKeyboardHelper never ran.
        if (::keyboardStateHelper.isInitialized) {
            keyboardStateHelper.listeners.remove(keyboardListener)
        }
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        val findEditText = findEditText(this)
        // A ViewSwitcher is built only if the helper already exists and an EditText is found; the
        // instance is not stored here.
        if (::keyboardStateHelper.isInitialized && findEditText != null) {
            ViewSwitcher(context, keyboardStateHelper, findEditText)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (::keyboardStateHelper.isInitialized) {
            // Runs before the layout's own measure on each pass.
            keyboardStateHelper.measureKeyboard()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
