/*
 * Carries whether the soft keyboard is shown and its height.
 */
package com.health.bloodsugar.ui.widget.aidoctor

data class SoftKeyboradEvant( val isShow: Boolean,
    val height:Int)
