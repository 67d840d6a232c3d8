/*
 * Reads the first locale of the system configuration, which a locale set on the app's own
 * resources does not change, and falls back to the JVM default.
 */
package com.ui.basers.util

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.Locale

object LocaleUtils {
    /** The device locale, whatever locale the app has been switched to. */
    @JvmStatic
    fun getSystemLocale(): Locale =
        ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0] ?: Locale.getDefault()
}
