/*
 * Stores strings in a private preferences file under the enum constant's name, and getInstance
 * caches one instance built on the application context.
 */
package com.report

import android.content.Context

class SharedPref(val context: Context) {

    companion object{
        var instance: SharedPref? = null

        fun getInstance(context: Context): SharedPref =
            instance ?: SharedPref(context.applicationContext).also { instance = it }
    }

    /**
     * Opened lazily on the first putValue call.
     */
    private val sharedPreferences by lazy {
        context.getSharedPreferences("REPORT_SHARED_PREF", Context.MODE_PRIVATE)
    }

    fun putValue(key: SharedPrefKey, value: String) {
        // apply() writes to disk asynchronously.
        sharedPreferences.edit().putString(key.name, value).apply()
    }


}
