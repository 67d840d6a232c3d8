/*
 * Runnable bound to one recipe details activity; each run hands that activity to two static
 * checks, checkShowNative first and checkShowNative2 second.
 */
package com.health.bloodsugar.ui.recipe;

public final class RecipeDetailsRefreshTask implements Runnable {
    public final RecipeDetailsActivity activity;

    public RecipeDetailsRefreshTask(RecipeDetailsActivity recipeDetailsActivity) {
        this.activity = recipeDetailsActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RecipeDetailsActivity recipeDetailsActivity = this.activity;
        RecipeDetailsActivity.checkShowNative(recipeDetailsActivity);
        RecipeDetailsActivity.checkShowNative2(recipeDetailsActivity);
    }
}
