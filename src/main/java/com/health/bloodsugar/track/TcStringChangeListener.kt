/*
 * Calls readTcString only when the IABTCF_TCString key changes; any other key, including a null
 * key, is ignored.
 */
package com.health.bloodsugar.track

import android.content.SharedPreferences
import android.util.Log

class TcStringChangeListener(val readTcString: () -> Unit) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "IABTCF_TCString") {
            Log.w("UMP-Report", "IABTCF_TCString changed")
            readTcString()
            return
        }
    }
}
