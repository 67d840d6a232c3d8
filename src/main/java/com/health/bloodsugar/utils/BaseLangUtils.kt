package com.health.bloodsugar.utils

import java.util.Locale

object BaseLangUtils {
    /** Applies the app language; relaunch restarts the app, otherwise open activities are recreated. */
    fun applyLocale(locale: Locale, relaunch: Boolean) {
        com.blankj.utilcode.util.LanguageUtils.applyLanguage(locale, relaunch)
    }
}
