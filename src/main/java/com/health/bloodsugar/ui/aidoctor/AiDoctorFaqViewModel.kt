/*
 * Loads FAQ entries and publishes them through ui.faqList for whichever screen observes it.
 * requestData runs in the caller's lifecycle scope, so the work stops when that owner is
 * destroyed.
 */
package com.health.bloodsugar.ui.aidoctor

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.AiDoctorFaqEntity
import com.health.bloodsugar.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class AiDoctorFaqViewModel : BaseViewModel() {
    private val repository by lazy { AiDoctorRepository() }

    class UiObserver {
        val faqList = MutableLiveData<List<AiDoctorFaqEntity>>()
    }

    val ui by lazy { UiObserver() }

    fun requestData(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch {
            // show the cached list first, then refresh it from the server
            val localList = SQLDatabase.getDatabase().aiDoctorFaqDao.queryAllFaq()
            ui.faqList.postValue(localList)

            // On failure nothing more is posted and the cached list stays on screen. On success
            // the server list is saved locally so the next load starts from it.
            repository.loadHistoryQaFromServer().onSuccess {
                SQLDatabase.getDatabase().aiDoctorFaqDao
                    .insertOrUpdate(it.list.toMutableList())
                ui.faqList.postValue(it.list)
            }
        }
    }
}
