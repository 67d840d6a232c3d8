/*
 * Builds a new RecipeAdapter on each call and attaches a RecipeItemClickListener bound to that
 * same adapter and recipeView.
 */
package com.health.bloodsugar.ui.recipe.widget

import android.content.Context

internal class RecipeAdapterFactory(
    private val context: Context,
    private val recipeView: RecipeView
) : () -> RecipeView.RecipeAdapter {
    override fun invoke(): RecipeView.RecipeAdapter {
        val adapter = RecipeView.RecipeAdapter()
        adapter.setOnItemChildClickListener(RecipeItemClickListener(context, adapter, recipeView))
        return adapter
    }
}
