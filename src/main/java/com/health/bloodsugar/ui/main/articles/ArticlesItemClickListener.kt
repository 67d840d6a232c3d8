/*
 * Opens the details screen for the article behind a clicked row. The type flag given at
 * construction picks which adapter class the stored adapter is cast to. Type 0 is the
 * CommonArticlesFragment list and opens the details with the News source. Any other value is the
 * pager list and uses the Home source. In both cases the row at the clicked position is read as an
 * ArticlesMulti, and a row whose articles field is null opens nothing.
 */
package com.health.bloodsugar.ui.main.articles

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.main.articles.widget.ArticlesView

/**
 * The type must match the class of the adapter passed in, or the cast in onItemChildClick throws.
 */
class ArticlesItemClickListener(private val adapter: BaseDataAdapter<*>, private val type: Int) :
    OnItemChildClickListener {

    /**
     * The adapter parameter is not used; this.adapter refers to the adapter stored at
     * construction.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            // 0: list of CommonArticlesFragment, otherwise the pager list
            0 -> {
                (this.adapter as CommonArticlesFragment.ArticlesAdapter).run {
                    (data[position] as ArticlesView.ArticlesMulti).articles?.run {

                        // If the adapter has no context, nothing is started.
                        context?.let {
                            ArticleDetailsActivity.start(it, this, ArticleDetailsActivity.Companion.Source.News)
                        }
                    }
                }
            }

            else -> {
                (this.adapter as PagerArticlesFragment.ArticlesAdapter).run {
                    (data[position] as ArticlesView.ArticlesMulti).articles?.run {

                        ArticleDetailsActivity.start(context, this, ArticleDetailsActivity.Companion.Source.Home)
                    }
                }
            }
        }

    }
}
