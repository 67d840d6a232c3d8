/*
 * Handles child clicks in the horoscope screen's list, reading the clicked row from the activity's
 * mAdapter rather than from the adapter given to the callback. Only rows whose itemType is 500 and
 * that hold a recommend entry act. The entry's dataType chooses between the sleep FAQ detail, the
 * article detail with the Recommend source, a news detail opened through openRecommendNews on an
 * IO coroutine, and the horoscope article detail. Each branch except the news one first marks the
 * entry read through HoroscopeRepository.
 */
package com.health.bloodsugar.ui.horoscope

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.health.bloodsugar.network.entity.resp.Articles
import com.health.bloodsugar.network.entity.resp.SleepArticles
import com.health.bloodsugar.ui.main.articles.ArticleDetailsActivity
import com.health.bloodsugar.ui.sleep.article.SleepFaqDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HoroscopeItemClickListener(private val activity: HoroscopeActivity) :
    OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Rows of any other itemType drop through this when without effect.
        when (activity.mAdapter.getItem(position).itemType) {
            // item type of the recommendation entries
            500 -> {
                // A null recommend skips the click. Inside run, bare names such as id and title
                // are the entry's fields.
                activity.mAdapter.getItem(position).recommend?.run {
                    when (dataType) {
                        1 -> {
                            HoroscopeRepository.markAsRead(this)
                            // The entry is converted positionally into a SleepArticles, with 0 as
                            // the fourth argument.
                            SleepFaqDetailActivity.startFromSleep(
                                activity, SleepArticles(
                                    content,
                                    id,
                                    imgUrl,
                                    0,
                                    title,
                                    type,
                                    updateTime
                                )
                            )
                        }

                        2 -> {
                            HoroscopeRepository.markAsRead(this)
                            // When rebuilding Articles from the entry, bgColor is left null and 0
                            // is passed as the eighth argument.
                            ArticleDetailsActivity.start(
                                context = activity,
                                articles = Articles(
                                    id = id,
                                    type = type,
                                    imgUrl = imgUrl,
                                    quote = quote,
                                    bgColor = null,
                                    title = title,
                                    content = content,
                                    0,
                                    updateTime = updateTime
                                ),
                                source = ArticleDetailsActivity.Companion.Source.Recommend
                            )
                        }

                        3 -> activity.lifecycleScope.launch(Dispatchers.IO) {
                            // Inside the coroutine lambda `this` is the CoroutineScope, so
                            // this@run is needed to name the recommend entry.
                            openRecommendNews(this@run, activity)
                        }

                        4 -> {
                            HoroscopeRepository.markAsRead(this)
                            activity.mAdapter.data.mapNotNull { it.recommend }
                            HoroscopeArticleDetailActivity.start(activity, this)
                        }

                        else -> {}
                    }
                }
            }
        }

    }
}
