/*
 * Holds the state of a guide detail screen as LiveData: loadDetail fetches one guide by id and
 * publishes its content or an error code, while recommendList is filled by the loadRecommend
 * extension.
 */
package com.health.bloodsugar.ui.sleep.article

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.common.android.coroutinehttp.lib.ApiException
import com.health.bloodsugar.model.InfoDetailBean
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.entity.req.SleepArticleReq
import com.health.bloodsugar.network.entity.resp.SleepArticles
import com.health.bloodsugar.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class FaqDetailViewModel : BaseViewModel() {

    val errorCode = MutableLiveData<Int>()
    val content = MutableLiveData<String?>()
    val recommendList = MutableLiveData<ArrayList<InfoDetailBean<SleepArticles>>>()

    fun loadDetail(article: SleepArticles?) {
        // A null article starts no request and leaves all LiveData untouched.
        if (article == null) {
            return
        }
        viewModelScope.launch {
            val resp = NetApi.instance.requestWithNetApi {
                getSleepGuideDetail(SleepArticleReq(id = article.id))
            }
            if (resp.exception == null) {
                resp.data?.let {
                    // The title is written into the passed article itself rather than into
                    // LiveData; a missing guide gives empty strings.
                    article.title = it.guide?.title ?: ""
                    content.value = it.guide?.content ?: ""
                }
            }
            resp.exception?.let {
                if (it is ApiException) {
                    // ApiException codes are passed on as they are; any other failure becomes -1.
                    errorCode.value = it.code
                } else {
                    errorCode.value = -1
                }
            }
        }
    }

}
