/*
 * An EditText that never opens the soft keyboard: it tells the framework it is not a text editor
 * and offers no input connection to input methods.
 */
package com.health.bloodsugar.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

public class NoKeyboardEditText extends AppCompatEditText {


    public NoKeyboardEditText(Context context) {
        super(context);
    }

    public NoKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoKeyboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning false here and null below keeps IME input from reaching this field; text can still
     * be set in code.
     */
    @Override
    public final boolean onCheckIsTextEditor() {
        return false;
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return null;
    }


}
