/*
 * Registers itself as a keyboard listener on the given KeyboardStateHelper as soon as it is
 * constructed, and keeps the context.
 */
package com.health.bloodsugar.ui.widget.aidoctor

import android.content.Context
import android.widget.EditText

class ViewSwitcher(
    context: Context,
    keyboardStateHelper: KeyboardStateHelper,
    editText: EditText,
) : KeyboardStateHelper.KeyBoardListener {

    private val context:Context = context
    init {
        keyboardStateHelper.listeners.add(this)
    }

    override fun onKeyboardChanged(height: Int, isShow: Boolean) {
    }

}
