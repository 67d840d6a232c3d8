/*
 * Stores the Application in a lateinit field of the companion object and exposes it under many
 * names, every accessor going through getApp. Reading any of them before init throws
 * UninitializedPropertyAccessException.
 */
package com.health.bloodsugar

import android.annotation.SuppressLint
import android.app.Application

/**
 * Holds the Application for code that has no Context at hand. Every accessor below returns the
 * same instance, set once by CustomApp through init.
 */
class CTX {
    @SuppressLint("StaticFieldLeak")
    companion object {
        private lateinit var sApp: Application

        /**
         * Refers to the companion object itself, so it can be passed as a value;
         * g_2.getLayoutDirection takes a CTX.Companion.
         */
        @JvmField
        val companion = this

        /** Height of the main bottom navigation, saved once it is laid out. */
        @JvmField
        var bottomHeight = 0

        @JvmStatic
        fun init(app: Application) {
            // A later call replaces the stored application for every accessor.
            sApp = app
        }

        @JvmStatic
        fun getApp(): Application = sApp

        @JvmStatic
        fun getApplication() = getApp()

        @JvmStatic
        fun getContext() = getApp()

        @JvmStatic
        fun getAppContext() = getApp()

        @JvmStatic
        fun getInstance() = getApp()

        fun application() = getApp()
        fun context() = getApp()
        fun appContext() = getApp()
        fun instance() = getApp()
        fun get() = getApp()

        val app: Application @JvmName("app") get() = getApp()
        val application: Application @JvmName("applicationValue") get() = getApp()
        val context: Application @JvmName("contextValue") get() = getApp()
        val appContext: Application @JvmName("appContextValue") get() = getApp()
        val instance: Application @JvmName("instanceValue") get() = getApp()
        val ctx: Application get() = getApp()
        val mContext: Application get() = getApp()
    }
}
