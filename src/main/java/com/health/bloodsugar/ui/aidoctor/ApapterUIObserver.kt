/*
 * Bundles seven LiveData holders that carry chat events to observers: a text, a count, single
 * messages for copy, delete and retry, and a message paired with an Int.
 */
package com.health.bloodsugar.ui.aidoctor

import androidx.lifecycle.MutableLiveData
import com.health.bloodsugar.dp.table.AIDoctorMessageEntity
import kotlin.Pair

class ApapterUIObserver {
    val textLiveData = MutableLiveData<String>()
    val messageLiveData = MutableLiveData<AIDoctorMessageEntity>()
    val countLiveData = MutableLiveData<Int>()
    val messageIndexLiveData = MutableLiveData<Pair<AIDoctorMessageEntity, Int>>()
    val copyLiveData = MutableLiveData<AIDoctorMessageEntity>()
    val deleteLiveData = MutableLiveData<AIDoctorMessageEntity>()
    val retryLiveData = MutableLiveData<AIDoctorMessageEntity>()
}
