/*
 * Nested-scroll listener that runs the same two static activity checks as the refresh task, in the
 * same order, on every scroll change.
 */
package com.health.bloodsugar.ui.recipe;

import androidx.core.widget.NestedScrollView;

public final class RecipeDetailsScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final RecipeDetailsActivity activity;

    public RecipeDetailsScrollListener(RecipeDetailsActivity recipeDetailsActivity) {
        this.activity = recipeDetailsActivity;
    }

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        RecipeDetailsActivity recipeDetailsActivity = this.activity;
        RecipeDetailsActivity.checkShowNative(recipeDetailsActivity);
        RecipeDetailsActivity.checkShowNative2(recipeDetailsActivity);
    }
}
