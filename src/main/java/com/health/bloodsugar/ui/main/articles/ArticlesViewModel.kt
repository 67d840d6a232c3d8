/*
 * Holds the flows that article screens collect: a list of articles and a single, possibly null,
 * article. loadData fills the list off the main thread, and the extension in the sibling file
 * feeds the single-article flow. Both use MutableSharedFlow with no replay, so a collector must
 * already be subscribed or it misses the value.
 */
package com.health.bloodsugar.ui.main.articles

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.health.bloodsugar.data.ArticlesData
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.network.entity.resp.Articles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ArticlesViewModel : ViewModel() {

    /**
     * Public mutable flow; readers should use the read-only view below.
     */
    val mutableArticleListFlow = MutableSharedFlow<ArrayList<Articles>>()
    val articleListFlow = mutableArticleListFlow.asSharedFlow()

    val mutableArticleFlow = MutableSharedFlow<Articles?>()
    val articleFlow = mutableArticleFlow.asSharedFlow()

    init {
        MutableLiveData<String>().value = "This is notifications Fragment"
    }

    /**
     * ALL asks for ids 1 to 5 at once, giving [1, 2, 3, 4, 5]; any other type asks only for its
     * own typeId.
     */
    fun loadData(articlesType: ArticlesType) {
        viewModelScope.launch(Dispatchers.IO) {
            val idList = ArrayList<Int>()
            if (articlesType == ArticlesType.ALL) {
                idList.add(1)
                idList.add(2)
                idList.add(3)
                idList.add(4)
                idList.add(5)
            } else {
                idList.add(articlesType.typeId)
            }
            mutableArticleListFlow.emit(
                ArticlesData.loadArticlesByType(idList.toTypedArray())
            )
        }
    }
}
