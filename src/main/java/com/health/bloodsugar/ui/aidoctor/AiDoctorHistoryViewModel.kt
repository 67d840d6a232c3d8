/*
 * Loads AI doctor conversations from the local repository into LiveData and deletes them, running
 * both jobs in the lifecycle coroutine scope the caller passes in. After a delete it broadcasts an
 * event carrying the conversation id, shows a toast and reloads, so observers receive the new
 * list.
 */
package com.health.bloodsugar.ui.aidoctor

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.bloodsugar.dp.table.AIDoctorConversationEntity
import com.health.bloodsugar.event.AiDoctorConversationDeleteEvent
import com.health.bloodsugar.ui.base.BaseViewModel
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.launch

class AiDoctorHistoryViewModel : BaseViewModel() {

    private val repository: AiDoctorRepository by lazy {
        AiDoctorRepository()
    }

    class UiObserver {
        val conversations = MutableLiveData<List<AIDoctorConversationEntity>>()
    }

    val ui: UiObserver by lazy { UiObserver() }

    fun requestData(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch {
            // postValue lets the list reach observers on the main thread, whatever thread the
            // repository call finishes on.
            ui.conversations.postValue(repository.loadConversationFromLocal())
        }
    }

    fun deleteConversation(lifecycleScope: LifecycleCoroutineScope, conversation: AIDoctorConversationEntity) {
        lifecycleScope.launch {
            repository.deleteConversation(conversation)
            // The delete event is broadcast only for conversations with an id, but the toast and
            // the reload run either way.
            conversation.id?.let {
                ApplicationScopeViewModelProvider.a().e(
                    AiDoctorConversationDeleteEvent(it),
                    AiDoctorConversationDeleteEvent::class.java.name)
            }
            ToastUtils.showShort(R.string.App_Delete3)
            // Reloading is what removes the row from the history list, because the adapter only
            // changes when conversations emits.
            requestData(lifecycleScope)
        }
    }

}
