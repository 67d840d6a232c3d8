package com.health.bloodsugar.ui.rate.record

import android.content.Context
import android.content.SharedPreferences
import com.health.bloodsugar.CTX

/** The app's "system_config" preferences. */
fun getSystemConfigSp(): SharedPreferences =
    CTX.getApp().getSharedPreferences("system_config", Context.MODE_PRIVATE)
