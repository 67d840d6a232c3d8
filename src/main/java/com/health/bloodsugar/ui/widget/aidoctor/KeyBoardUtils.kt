package com.health.bloodsugar.ui.widget.aidoctor

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Soft keyboard of an input box.
 */
object KeyBoardUtils {

    fun hide(context: Context, editText: EditText) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    fun closeKeyBoard(context: Context, editText: EditText) = hide(context, editText)
}
