/*
 * Routes child clicks on recommendation rows in the article detail list to the matching detail
 * screen. The row is read from the adapter given to the constructor, not from the one passed to
 * the callback. Only rows of type 530 that carry a recommend entry react, and that entry's
 * dataType picks the target. Types 1, 2 and 4 mark the entry read in HoroscopeRepository before
 * opening a screen, while type 3 hands it to the activity's openNewsDetail on an IO coroutine.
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

class FaqDetailItemClickListener(
    private val adapter: HoroscopeArticleDetailActivity.FaqDetailAdapter,
    private val activity: HoroscopeArticleDetailActivity
) :
    OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The callback parameter of the same name shadows the constructor field, so `this.` is
        // what selects the field.
        when (this.adapter.getItem(position).type) {
            // item type of the recommendation entries
            530 -> {
                // Inside run, `this` is the recommend entry, so bare names such as id and title
                // read its fields; a null entry makes the click do nothing.
                this.adapter.getItem(position).recommend?.run {
                    when (dataType) {
                        1 -> {
                            HoroscopeRepository.markAsRead(this)
                            // The entry's fields are copied positionally into a SleepArticles,
                            // with 0 passed as the fourth argument.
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
                            // The Articles is rebuilt from the entry with bgColor null and 0 as
                            // the eighth argument, and is tagged with the Recommend source.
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

                        // Runs on lifecycleScope, so the job is cancelled if the activity is
                        // destroyed. This branch makes no markAsRead call of its own.
                        3 -> activity.lifecycleScope.launch(Dispatchers.IO) {
                            activity.openNewsDetail(this@run)
                        }

                        4 -> {
                            HoroscopeRepository.markAsRead(this)
                            // Opens a new instance of this detail screen. It fetches the row again
                            // by position and asserts that its recommend is non-null, which the
                            // enclosing run had just checked.
                            HoroscopeArticleDetailActivity.start(
                                activity,
                                this@FaqDetailItemClickListener.adapter.getItem(position).recommend!!
                            )
                        }

                        else -> {}
                    }
                }
            }
            else -> {}
        }

    }
}
