/*
 * Loads AI doctor FAQ entries, and in requestData also saved conversations, cache-first. Each
 * request posts the list read from the local database, then fetches from the server, writes the
 * fresh list back and posts it again. Observers may therefore see the cached list and then the
 * server list; since postValue keeps only the latest pending value, two quick posts can merge into
 * one.
 */
package com.health.bloodsugar.ui.aidoctor

import androidx.lifecycle.MutableLiveData
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.AIDoctorConversationEntity
import com.health.bloodsugar.dp.table.AiDoctorFaqEntity
import com.health.bloodsugar.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AiDoctorHomeViewModel : BaseViewModel() {
    /**
     * Holds the LiveData the screen observes; created lazily and shared by both request methods.
     */
    class UiObserver {
        val faqLiveData = MutableLiveData<List<AiDoctorFaqEntity>>()
        val conversationLiveData = MutableLiveData<List<AIDoctorConversationEntity>>()
    }

    val repository by lazy { AiDoctorRepository() }
    val ui by lazy { UiObserver() }

    fun requestData(lifecycleScope: CoroutineScope) {
        lifecycleScope.launch {
            val conversation = repository.loadConversationFromLocal()
            ui.conversationLiveData.postValue(conversation)

            // 有对话时最多显示6条问答，无对话时全部显示
            val count = if (conversation.isNotEmpty()) 6 else Int.MAX_VALUE

            val localQa = SQLDatabase.getDatabase().aiDoctorFaqDao.queryAllFaq().take(count)
            ui.faqLiveData.postValue(localQa)

            val result = repository.loadHistoryQaFromServer()
            // On a server error the cached list stays as the last posted value and the database is
            // left untouched.
            if (result.exception != null) {
                return@launch
            }
            result.data?.apply {
                SQLDatabase.getDatabase().aiDoctorFaqDao.insertOrUpdate(list.toMutableList())
                ui.faqLiveData.postValue(list.take(count))
            }
        }
    }


    /**
     * Same cache-then-server flow as requestData without conversations or a cap;
     * take(Int.MAX_VALUE) keeps every entry.
     */
    fun requestFaqData(lifecycleScope: CoroutineScope) {
        lifecycleScope.launch {
            val localQa = SQLDatabase.getDatabase().aiDoctorFaqDao.queryAllFaq()
            ui.faqLiveData.postValue(localQa.take(Int.MAX_VALUE))

            val result = repository.loadHistoryQaFromServer()
            if (result.exception != null) {
                return@launch
            }
            result.data?.apply {
                SQLDatabase.getDatabase().aiDoctorFaqDao.insertOrUpdate(list.toMutableList())
                ui.faqLiveData.postValue(list.take(Int.MAX_VALUE))
            }
        }
    }
}
