/*
 * Holds a LiveData string seeded with fixed text, which HealthFragment shows onscreen.
 */
package com.health.bloodsugar.ui.main.health

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HealthViewModel : ViewModel() {

    val textData = MutableLiveData<String>().apply {
        value = "This is notifications Fragment"
    }
}
