/*
 * Holds one LiveData whose Unit values only signal that something changed.
 */
package com.health.bloodsugar.ui.healthtest

import androidx.lifecycle.MutableLiveData

class UIAdapterObserver {
    val updates = MutableLiveData<Unit>()
}
