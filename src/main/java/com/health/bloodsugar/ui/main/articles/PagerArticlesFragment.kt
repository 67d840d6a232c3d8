/*
 * Shows up to five articles of one type in a RecyclerView. initView reads the type from the
 * arguments, onViewReady asks the view model to load it, and createObserver forwards each list
 * emitted by articleListFlow to updateArticles. A null list hides the list and shows the network
 * error view, whose refresh action loads the data again. The binding exists only between
 * createView and onDestroyView, so every use of it is null-safe.
 */
package com.health.bloodsugar.ui.main.articles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.FragmentPagerArticlesBinding
import com.health.bloodsugar.network.entity.resp.Articles
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.main.articles.widget.ArticlesView.ArticlesMulti
import com.health.bloodsugar.ui.widget.CoverShimmerView
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.launch

class PagerArticlesFragment : BaseFragment<ArticlesViewModel>() {

    private var binding: FragmentPagerArticlesBinding? = null
    /**
     * This is lateinit, so initView must run before onViewReady or the error-view refresh reads
     * it.
     */
    private lateinit var articlesType: ArticlesType
    /**
     * The adapter is built on first access. If the binding is null at that moment, the adapter is
     * never bound to rvData.
     */
    private val articlesAdapter: ArticlesAdapter by lazy {
        val mAdapter = ArticlesAdapter()
        // 1 selects the pager branch of the listener
        mAdapter.setOnItemChildClickListener(ArticlesItemClickListener(mAdapter, 1))
        binding?.rvData?.let {
            mAdapter.bindRecyclerView(it)
        }
        mAdapter
    }

    override fun createObserver() {
        lifecycleScope.launch {
            launch {
                viewModel.articleListFlow
                    .collect { articlesList ->
                        withStarted {
                            updateArticles(articlesList)
                        }
                    }
            }
        }
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        FragmentPagerArticlesBinding.inflate(inflater, parent, false).let {
            binding = it
            return it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewReady() {
        viewModel.loadData(articlesType)
    }

    override fun initView(savedInstanceState: Bundle?) {
        logDebugWithTag("PagerArticlesFragment initData", "BooldLog")
        // If the argument is missing, 0 is passed to fromValue.
        articlesType = ArticlesType.fromValue(arguments?.getInt("articlesType") ?: 0)
        lifecycleScope.launch {
            binding?.netErrorView?.refresh {
                viewModel.loadData(articlesType)
            }
        }
    }

    /**
     * For example, 8 articles give the first 5 rows and 3 articles give 3 rows. An empty but
     * non-null list still shows the list, now with no rows, and hides the error view.
     */
    private fun updateArticles(articles: ArrayList<Articles>?) {
        articles?.let {
            val userList = ArrayList<ArticlesMulti>()
            for (article in it) {
                userList.add(
                    ArticlesMulti(
                        articles = article
                    )
                )
                // The size is checked after each add, so the loop stops once the fifth row is in.
                if (userList.size >= 5) {
                    break
                }
            }
            binding?.rvData?.visibility = View.VISIBLE
            binding?.flNetError?.visibility = View.GONE
            // A new layout manager is set on every update, and the adapter is set again as well.
            val linearLayoutManager = LinearLayoutManager(context)
            binding?.rvData?.layoutManager = linearLayoutManager
            binding?.rvData?.adapter = articlesAdapter
            binding?.rvData?.isNestedScrollingEnabled = true
            articlesAdapter.setList(userList)
        } ?: let {
            binding?.rvData?.visibility = View.GONE
            binding?.flNetError?.visibility = View.VISIBLE
            return
        }
    }

    inner class ArticlesAdapter : BaseDataAdapter<ArticlesMulti>() {

        init {
            // Clicks on view_root go to the child click listener, which is
            // ArticlesItemClickListener with type 1.
            addChildClickViewIds(R.id.view_root)
            addItemType(500, R.layout.item_articles_pager)
        }

        override fun getItemKey(item: ArticlesMulti): String {
            // The key is the row's index turned into text.
            return item.index.toString()
        }

        override fun convert(holder: BaseViewHolder, item: ArticlesMulti) {
            super.convert(holder, item)
            // Clears any tag left on the item view from the row it showed before.
            holder.itemView.tag = null
            item.articles?.run {
                holder.getView<CoverShimmerView>(R.id.iv_image).loadCover(imgUrl)
                holder.setText(R.id.tv_title, title)
                holder.setText(R.id.tv_sub_title, content)
            }
        }
    }

    companion object
}
