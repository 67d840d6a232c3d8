/*
 * On click, raises a dialog's number input by one, as a Float or an Int depending on the type of
 * the dialog's default value, and caps the result at step.
 */
package com.health.bloodsugar.ui.dialog

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import kotlin.math.min

class IncrementClickListener(val dialog: CommonInputDialog<*>, input: AppCompatEditText, val step: Float) : View.OnClickListener {
    val input: EditText = input
    val mDelta = 1
    override fun onClick(view: View) {

        val result:String

        // a step of -1 means the value has no upper limit
        when(dialog.defaultValue){
            is Float ->{
                // Blank input counts as 1, so a click on an empty field shows 2; text that isn't a
                // number throws NumberFormatException.
                val floatValue = if (input.text?.trim()?.isEmpty() == true) 1f else input.text.toString().toFloat()
                // Example: step 10 and text 9.5 give min(10, 10.5), shown as 10.0.
                result = if (step != -1f) min(step,(floatValue + mDelta)).toString() else (floatValue + mDelta).toString()
            }
            else ->{
                val intValue = if (input.text?.trim()?.isEmpty() == true) 1 else input.text.toString().toInt()
                result = if (step != -1f) min(step.toInt(),(intValue + mDelta)).toString() else (intValue + mDelta).toString()
            }
        }

        input.setText(result)
        input.setSelection(input.text?.length ?: 0)

    }
}
