/*
 * Routes recipe-list item clicks to the details screen and swipe-to-refresh to a first-page
 * reload. The single receiver must be a RecipeAdapter for clicks and a FragmentRecipeBinding for
 * refresh, or the cast throws.
 */
package com.health.bloodsugar.ui.recipe

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.bloodsugar.databinding.FragmentRecipeBinding

class RecipeFragmentCallbacks(
    private val receiver: Any,
    private val fragment: RecipeFragment,
) : OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val recipeAdapter = receiver as RecipeFragment.RecipeAdapter
        val entity = recipeAdapter.data[position].entity
        // Rows without a recipe entity open nothing.
        if (entity != null) {
            RecipeDetailsActivity.start(fragment.mActivity, entity)
        }
    }

    override fun onRefresh() {
        val viewBinding = receiver as FragmentRecipeBinding
        viewBinding.rvData.scrollToPosition(0)
        // Reset before reloading so paging can resume.
        fragment.hasMore = true
        fragment.viewModel.loadData(true)
    }
}
