/*
 * Opens a recipe from the recipe strip on the main screen's Articles tab. The test checks the
 * recipe's name, ingredients and steps, and that its id 2 joins RecipeData.readIds. It then starts
 * the recipe list screen directly, waits until both recipes are listed, and opens the other one.
 */
package com.health.bloodsugar.content

import android.content.Intent
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.data.RecipeData
import com.health.bloodsugar.ui.recipe.RecipeActivity
import com.health.bloodsugar.ui.recipe.RecipeDetailsActivity
import com.healthapplines.healthsense.bloodsugarhub.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class RecipeTest {

    /** Job 23: the recipe strip of the Articles tab opens a recipe with its ingredients and steps; the recipe screen lists them too. */
    @Test
    fun recipeStripOpensARecipe() {
        val main = startMain()
        AppDriver.tap(main, R.id.navigation_articles)
        // The row is found by its title and tapped on its cv_root view. The result is the activity
        // that tap opened.
        val detail = tapInRow(main, "Green salad with eggs", R.id.cv_root)
        assertTrue(detail is RecipeDetailsActivity)
        assertTrue(AppDriver.texts(detail).containsAll(listOf("Green salad with eggs", "Lettuce", "Boiled egg", "Wash and cut the lettuce.")))
        // readIds holds numeric ids, so the check uses the number 2.
        assertTrue(2 in RecipeData.readIds)

        // Started from the application context rather than from the main screen, so the list is
        // checked as a direct entry.
        val list = AppDriver.follow(AppDriver.start(Intent(RuntimeEnvironment.getApplication(), RecipeActivity::class.java)))
        waitForText(list, "Green salad with eggs")
        assertTrue(AppDriver.texts(list).containsAll(listOf("Oat porridge with berries", "Green salad with eggs")))
        assertTrue(tapText(list, "Oat porridge with berries") is RecipeDetailsActivity)
    }
}
