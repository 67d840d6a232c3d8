package com.health.bloodsugar.utils

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationManagerCompat

object DeviceUtils {
    fun isScreenLocked(context: Context): Boolean =
        (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked

    /** Whether notifications may open a full-screen activity. */
    fun canShowFullScreen(context: Context) = NotificationManagerCompat.from(context).canUseFullScreenIntent()

    fun canShowPushActivity(context: Context) = canShowFullScreen(context)

    fun canShowPush(context: Context) = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Opens the soft keyboard for the view that has focus. */
    fun showKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
