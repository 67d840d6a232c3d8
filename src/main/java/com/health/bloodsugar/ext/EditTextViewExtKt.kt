/*
 * Attaches a TextWatcher that passes the text to the callback after each edit; each call adds one
 * more watcher.
 */
package com.health.bloodsugar.ext

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText

fun AppCompatEditText.afterTextChange(afterTextChanged: (txt: String) -> Unit) {
	val textWatcher = object : TextWatcher {
		override fun beforeTextChanged(text: CharSequence?, star: Int, count: Int, after: Int) {
		}

		override fun onTextChanged(text: CharSequence?, star: Int, before: Int, count: Int) {
		}

		override fun afterTextChanged(editable: Editable?) {
			// A null Editable yields the text "null", not an empty string.
			val text = editable.toString()
			afterTextChanged.invoke(text)
		}

	}
	addTextChangedListener(textWatcher)
}
