/*
 * Forwards every position reported as visible to recipeView.onItemVisible, in list order, whether
 * or not it is the first report.
 */
package com.health.bloodsugar.ui.recipe.widget

import com.health.bloodsugar.callback.SimpleScrollStateCallback

internal class RecipeVisibleItemsListener(
    private val recipeView: RecipeView
) : SimpleScrollStateCallback.SimpleVisibleItemsListener() {
    override fun onVisibleItemsChanged(
        visibleItems: ArrayList<Int>, firstTime: Boolean
    ) {
        visibleItems.forEach {
            recipeView.onItemVisible(it)
        }
    }
}
