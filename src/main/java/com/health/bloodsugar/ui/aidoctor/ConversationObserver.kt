/*
 * Pairs two LiveData holders of conversation entities that producers post to and observers watch.
 */
package com.health.bloodsugar.ui.aidoctor

import androidx.lifecycle.MutableLiveData
import com.health.bloodsugar.dp.table.AIDoctorConversationEntity

class ConversationObserver {
    val selectedLiveData = MutableLiveData<AIDoctorConversationEntity>()
    val updatedLiveData = MutableLiveData<AIDoctorConversationEntity>()
}
