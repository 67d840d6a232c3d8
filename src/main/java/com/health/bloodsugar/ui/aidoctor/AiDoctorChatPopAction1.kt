/*
 * A View click handler whose body only reads the popup's constant.
 */
package com.health.bloodsugar.ui.aidoctor

import android.view.View

class AiDoctorChatPopAction1: (View) -> Unit {
    override fun invoke(p1: View) {
        AiDoctorChatPop.DEFAULT_VALUE
    }

}
