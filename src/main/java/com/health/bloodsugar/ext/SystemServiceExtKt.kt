/*
 * Looks up the NotificationManager system service for a context, returning null when the platform
 * supplies none.
 */
package com.health.bloodsugar.ext

import android.app.NotificationManager
import android.content.Context
import androidx.core.content.ContextCompat

fun Context.getNotificationManager(): NotificationManager? {
    return ContextCompat.getSystemService(
        this,
        NotificationManager::class.java
    )
}
