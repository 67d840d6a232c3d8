/*
 * Opens the article details screen, marked as coming from Info, when a child view inside an item
 * of the article list is clicked.
 */
package com.health.bloodsugar.ui.main.info.widget

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.health.bloodsugar.ui.main.articles.ArticleDetailsActivity

class ArticleItemClickListener(
    private val adapter: InfoArticleView.DataAdapter,
    private val context: Context,
) : OnItemChildClickListener {

    override fun onItemChildClick(
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Reads the item from the adapter captured at construction, not the callback's adapter,
        // and casts it to MultiItem; an item with no article opens nothing.
        val article = (adapter.data[position] as InfoArticleView.MultiItem).article
        article?.let {
            ArticleDetailsActivity.start(context, article, ArticleDetailsActivity.Companion.Source.Info)
        }
    }

}
