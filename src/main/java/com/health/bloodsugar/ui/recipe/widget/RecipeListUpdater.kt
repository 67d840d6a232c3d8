package com.health.bloodsugar.ui.recipe.widget

import com.health.bloodsugar.ui.recipe.RecipeViewModel

internal class RecipeListUpdater(
    private val recipeView: RecipeView,
    private val recipes: ArrayList<RecipeViewModel.MultiItem>
) : Runnable {
    override fun run() {
        recipeView.run {
            // Set before A(recipes) is called; rvRv.width stays 0 until it has been laid out.
            recipeAdapter.parentWidth = binding.rvRv.width
            recipeAdapter.A(recipes)
        }
    }
}
