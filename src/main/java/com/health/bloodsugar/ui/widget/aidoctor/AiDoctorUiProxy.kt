/*
 * Lets the host decide when the input panel intercepts touches.
 */
package com.health.bloodsugar.ui.widget.aidoctor

interface AiDoctorUiProxy{

  fun isInterceptingTouch(): Boolean

}
