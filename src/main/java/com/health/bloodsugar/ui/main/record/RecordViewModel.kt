/*
 * Declares an empty ViewModel for the record screen that holds no state.
 */
package com.health.bloodsugar.ui.main.record

import androidx.lifecycle.ViewModel

class RecordViewModel : ViewModel() {

}
