/*
 * Child-click handler for the recipe list. It reads the clicked row from the adapter's data. When
 * that row holds a recipe entity, it opens the details screen, and it first reports a click event
 * if the view's source type is NewsAll.
 */
package com.health.bloodsugar.ui.recipe.widget

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.recipe.RecipeDetailsActivity

internal class RecipeItemClickListener(
    private val context: Context,
    private val adapter: RecipeView.RecipeAdapter,
    private val recipeView: RecipeView
) : OnItemChildClickListener {
    override fun onItemChildClick(
        ada: BaseQuickAdapter<*, *>,
        v: View,
        pos: Int
    ) {
        val m = adapter.data[pos]
        // Rows with a null entity are ignored, so clicks on them do nothing.
        m?.entity?.also { recipe ->
            if (recipeView.sourceType == RecipeView.SourceType.NewsAll) {
                EventReport.reportEvent("News_All_Recipe_Click")
            }

            // The context must be an AppCompatActivity, or this cast throws.
            RecipeDetailsActivity.start(context as AppCompatActivity, recipe)
        }
    }
}
