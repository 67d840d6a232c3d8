package com.health.bloodsugar.ui.recipe.widget

import com.health.bloodsugar.ui.recipe.RecipeViewModel

internal class RecipeListUpdater(
    private val recipeView: RecipeView,
    private val recipes: ArrayList<RecipeViewModel.MultiItem>
) : Runnable {
    override fun run() {
        recipeView.run {
            // Set before setList(recipes) is called; dataList.width stays 0 until it has been laid out.
            recipeAdapter.parentWidth = binding.dataList.width
            recipeAdapter.setList(recipes)
        }
    }
}
