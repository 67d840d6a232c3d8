/*
 * Holds process-wide SDK state: an application that callers may set, an initialized check, and a
 * context getter. The check passes when SdkManager has either of its two loaders. The getter
 * returns the stored application itself, or else finds one by reflection, stores it, and returns
 * its application context.
 */
package com.mitavio.sdk.api

import android.app.Application
import android.content.Context
import com.mitavio.sdk.SdkManager

object OMAdSdk {
    @JvmField
    var application: Application? = null

    @JvmStatic
    fun isSdkInitialized(): Boolean {
        return SdkManager.adLoader != null || SdkManager.fallbackLoader != null
    }

    // Without a stored application, it is looked up through the framework's hidden accessors.
    @JvmStatic
    @get:JvmName("getContext")
    val context: Context?
        get() {
            return if (application != null) {
                application
            } else {
                var app: Application? = null
                try {
                    val atClass = Class.forName("android.app.ActivityThread")
                    // If the call yields null, the cast throws, the catch swallows it, and the
                    // lookup moves on to AppGlobals.
                    app = atClass.getMethod("currentApplication").invoke(null) as Application
                } catch (ignore: Exception) {
                }
                if (app == null) {
                    try {
                        val atClass = Class.forName("android.app.AppGlobals")
                        app = atClass.getMethod("getInitialApplication").invoke(null) as Application
                    } catch (ignore: Exception) {
                    }
                }
                // Storing the result lets later reads skip reflection. A failed lookup stores
                // null, so the next read tries again.
                application = app
                app?.applicationContext
            }

        }
}
