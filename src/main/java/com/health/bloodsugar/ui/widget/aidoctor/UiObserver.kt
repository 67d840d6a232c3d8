/*
 * Holds three LiveData values, one each for a Boolean, a String and a Unit signal.
 */
package com.health.bloodsugar.ui.widget.aidoctor

import androidx.lifecycle.MutableLiveData

class UiObserver {
    val booleanData = MutableLiveData<Boolean>()
    val stringData = MutableLiveData<String>()
    val unitData = MutableLiveData<Unit>()
}
