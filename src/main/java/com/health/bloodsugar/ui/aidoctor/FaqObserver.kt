/*
 * Holds one LiveData that carries a single FAQ entity to observers.
 */
package com.health.bloodsugar.ui.aidoctor

import androidx.lifecycle.MutableLiveData
import com.health.bloodsugar.dp.table.AiDoctorFaqEntity

class FaqObserver {
    val faqLiveData = MutableLiveData<AiDoctorFaqEntity>()
}
