/*
 * One page of articles for the ArticlesType passed in its arguments. When the view is created,
 * pull-to-refresh and the error view's retry are both wired to refresh, and a first load starts
 * with the spinner showing. refresh loads articles into viewInfo within the fragment's
 * lifecycleScope. When loading finishes, the spinner stops and the error layout is shown if the
 * callback reports false. InfoFragment also calls refresh when this page is selected while it has
 * no items.
 */
package com.health.bloodsugar.ui.main.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.FragmentInfoSubBinding
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.main.articles.ArticlesViewModel
import com.health.bloodsugar.ui.main.record.ICheckAdShow
import com.health.bloodsugar.utils.logD
import com.ui.basers.click

class InfoSubFragment : BaseFragment<ArticlesViewModel>(), ICheckAdShow {
    companion object {
    }

    var binding: FragmentInfoSubBinding? = null

    /**
     * Read once from the arguments. It is null when the arguments or key are missing or hold
     * another type, and then initView returns before wiring anything.
     */
    val _iArticlesType: ArticlesType? by lazy {
        arguments?.getSerializable("key_Type") as? ArticlesType
    }
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        binding = FragmentInfoSubBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initView(savedInstanceState: Bundle?) {
        _iArticlesType ?: return
        binding?.let { binding: FragmentInfoSubBinding ->
            binding.swipeRefresh.setOnRefreshListener { refresh(binding) }
            binding.viewNetError.click {
                binding.swipeRefresh.isRefreshing = true
                refresh(binding)
            }
        }
        binding?.let {
            it.swipeRefresh.isRefreshing = true
            it.flNetError.visibility = View.GONE
            refresh(it)
        }
    }

    /**
     * _iArticlesType must be non-null here, or the !! throws.
     */
    fun refresh(binding: FragmentInfoSubBinding) {
        binding.flNetError.visibility = View.GONE
        binding.viewInfo.loadArticles(
            lifecycleScope = lifecycleScope,
            articlesType = this._iArticlesType!!,
        ) {
            binding.swipeRefresh.isRefreshing = false
            // A true result hides the error layout; a false result shows it.
            binding.flNetError.isVisible = !it
        }
    }

    /**
     * Delegates to viewInfo.load() only while the view exists.
     */
    override fun loadAd() {
        binding?.let { binding ->
            logD("==checkRefreshData==", "BooldLog")
            binding.viewInfo.load()
        }
    }

    override fun setAdVisible(visible: Boolean) {
    }

    /**
     * Always reports false, and getArticlesType returns null whatever this page's type is.
     */
    override fun isAdLoaded(): Boolean {
        return false
    }

    override fun getArticlesType(): ArticlesType? {
        return null
    }

    fun onItemShown() {
    }

    override fun onHidden() {
    }
}
