/*
 * Shows one recommended sleep article, cached in a FuncViewModel scoped to the host activity so
 * the choice survives resumes. Both onResume and initData run the same load. If nothing is cached,
 * they fetch recommendations with limit 10 and pick one at random on the IO dispatcher. Then, on
 * the main thread, they bind the cover through Glide, the title and the content, and hide the
 * empty placeholder. Tapping the card opens SleepFaqActivity when an article is cached, then calls
 * closeAction.
 */
package com.health.bloodsugar.ui.exit

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.health.bloodsugar.databinding.FragmentFuncScienceBinding
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.exit.viewmodel.FuncViewModel
import com.health.bloodsugar.ui.sleep.article.SleepArticlesRepository
import com.health.bloodsugar.ui.sleep.article.SleepFaqActivity
import com.ui.basers.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FuncScienceFragment : BaseFragment<FuncViewModel>(), GoFuncMainAction {

    /**
     * The ViewModel is obtained from the activity's ViewModelProvider, so sleepArticles is shared
     * by every fragment of that activity that asks for it this way.
     */
    override fun createViewModel(): FuncViewModel {
        return ViewModelProvider(requireActivity()).get(FuncViewModel::class.java)
    }

    /**
     * The host assigns this before the card can be tapped. Reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var closeAction: (() -> Unit)
    var binding: FragmentFuncScienceBinding? = null
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentFuncScienceBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(Dispatchers.IO) {
            // A random article is fetched only when none is cached, so later resumes rebind the
            // same article.
            if (viewModel.sleepArticles == null) {
                val p = SleepArticlesRepository.getRecommendList(10, null)
                viewModel.sleepArticles = p.second.random()
            }
            withContext(Dispatchers.Main) {
                // Binding is skipped when either the binding or the article is null.
                val v = binding ?: return@withContext
                val a = viewModel.sleepArticles ?: return@withContext
                // The empty-state placeholder is hidden only once an article is available to show.
                v.includeEmpty.root.isVisible = false
                v.ivCover.let {
                    Glide.with(it).load(a.imgUrl).into(it)
                }
                v.tvTitle2.text = a.title
                v.tvSubTitle.text = a.content
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding?.clContent?.onClick {
            viewModel.sleepArticles?.let { a ->
                hostActivity.let { c ->
                    val isSleepArticles = a.type == 2
                    val i = Intent(c, SleepFaqActivity::class.java)
                    i.putExtra("KEY_IS_SLEEP_ARTICLES", isSleepArticles)
                    c.startActivity(i)
                }
            }
            // This is called even when no article is cached and nothing was opened.
            closeAction()
        }
        // This repeats the load done in onResume. When the article is already cached, it only
        // rebinds the views.
        lifecycleScope.launch(Dispatchers.IO) {
            if (viewModel.sleepArticles == null) {
                val p = SleepArticlesRepository.getRecommendList(10, null)
                viewModel.sleepArticles = p.second.random()
            }
            withContext(Dispatchers.Main) {
                val v = binding ?: return@withContext
                val a = viewModel.sleepArticles ?: return@withContext
                v.includeEmpty.root.isVisible = false
                v.ivCover.let {
                    Glide.with(it).load(a.imgUrl).into(it)
                }
                v.tvTitle2.text = a.title
                v.tvSubTitle.text = a.content
            }
        }
    }

    companion object

}
