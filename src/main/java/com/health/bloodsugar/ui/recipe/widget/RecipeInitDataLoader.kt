package com.health.bloodsugar.ui.recipe.widget

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.data.RecipeData
import com.health.bloodsugar.ui.recipe.RecipeViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import poly.ad.core.ADType
import poly.ad.core.NativeType

/**
 * A data loader for recipes that handles the initialization of the recipe view.
 * It loads data, prepares the item list, and updates the UI on the Main thread.
 *
 * @param recipeView The parent RecipeView instance.
 * @param insertAds Whether the list keeps its parent from intercepting touch events.
 */
internal class RecipeInitDataLoader(
    private val recipeView: RecipeView,
    private val insertAds: Boolean,
) {
    /**
     * Loads the recipes, builds the item list and updates the view on the Main thread.
     */
    suspend fun load() {
        // 1. Fetch data from the data source.
        val resp = RecipeData.requestRecipeList(1)

        // 2. Prepare the list.
        val items = ArrayList<RecipeViewModel.MultiItem>()
        // Numbers inserted ads from 1: seven recipes with ads allowed give ads 1 and 2, after
        // recipes 3 and 6.
        val adPlace = Ref.IntRef()
        // A null response or recipe list adds nothing here, and the branch below then hides the
        // view.
        resp?.recipeList?.forEachIndexed { index, recipe ->
            items.add(RecipeViewModel.MultiItem(0, null, recipe, 0))
            // Insert an ad after every 3 recipes.
            if ((index + 1) % 3 == 0) {
                // A refused slot is skipped without incrementing adPlace, so ad numbers stay
                // contiguous and the next chance comes after three more recipes.
                if (AdControl.canShowAd(ADType.NATIVE, "Information_Recipe_")) {
                    adPlace.element++
                    items.add(RecipeViewModel.MultiItem(0, NativeType.Native7, null, adPlace.element))
                }
            }
        }

        // 3. Switch to the Main thread to update the UI.
        withContext(Dispatchers.Main) {
            // Null and empty responses both hide the whole view instead of showing an empty list.
            if (resp == null) {
                recipeView.visibility = View.GONE
            } else if (resp.recipeList.isEmpty()) {
                recipeView.visibility = View.GONE
            } else {
                recipeView.visibility = View.VISIBLE
                // Setup the RecyclerView.
                recipeView.binding.dataList.layoutManager = LinearLayoutManager(
                    recipeView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                recipeView.binding.dataList.adapter = recipeView.recipeAdapter

                // Use a Runnable to update the adapter data after the view is laid out.
                val updaterRun = RecipeListUpdater(
                    recipeView,
                    items,
                )
                // Posted so RecipeListUpdater runs after layout, when dataList.width is no longer
                // zero.
                recipeView.binding.dataList.post(updaterRun)

                // When requested, disallow the parent from intercepting touch events.
                if (insertAds) {
                    // Each call to load() adds another listener; earlier ones stay attached.
                    recipeView.binding.dataList.addOnItemTouchListener(object :
                        RecyclerView.OnItemTouchListener {
                        override fun onInterceptTouchEvent(
                            rv: RecyclerView, e: MotionEvent
                        ): Boolean {
                            // Stops the parent from taking over the gesture, so horizontal swipes
                            // stay with this list.
                            recipeView.binding.dataList.parent.requestDisallowInterceptTouchEvent(
                                true
                            )
                            // Returning false leaves the gesture to the RecyclerView's own
                            // handling.
                            return false
                        }

                        override fun onTouchEvent(
                            rv: RecyclerView, e: MotionEvent
                        ) {
                        }

                        override fun onRequestDisallowInterceptTouchEvent(
                            disallowIntercept: Boolean
                        ) {
                        }
                    })
                }
            }
        }
    }
}
