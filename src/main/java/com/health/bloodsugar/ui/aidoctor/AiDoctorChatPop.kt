/*
 * Declares an empty PopupWindow subclass exposing a zero constant as a static field.
 */
package com.health.bloodsugar.ui.aidoctor

import android.widget.PopupWindow

class AiDoctorChatPop : PopupWindow() {
    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
