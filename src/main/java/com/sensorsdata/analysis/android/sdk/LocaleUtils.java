/*
 * Reads the first locale of the system configuration rather than the app's own, and falls back to
 * the JVM default when the list gives none.
 */
package com.sensorsdata.analysis.android.sdk;

import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

public final class LocaleUtils {
    /** The device locale. */
    public static Locale getLocale() {
        Locale locale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
        return locale != null ? locale : Locale.getDefault();
    }
}
