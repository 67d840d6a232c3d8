/*
 * Records an article as read by adding its id as a string to the shared read history and saving
 * it, skipping null articles and ids already present.
 */
package com.health.bloodsugar.ui.sleep.article

import androidx.lifecycle.viewModelScope
import com.health.bloodsugar.network.entity.resp.SleepArticles
import kotlinx.coroutines.launch

fun FaqDetailViewModel.setRead(it: SleepArticles?) {
    it ?: return
    viewModelScope.launch {
        val ids = SleepArticlesRepository.readedIds
        if (ids.contains(it.id.toString()) == false) {
            ids.add(it.id.toString())
            SleepArticlesRepository.setReadedIds(ids)
        }
    }
}
