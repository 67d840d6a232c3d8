/*
 * Shows a recipe screen: it inflates the view binding, sends back presses through an interstitial
 * ad before finishing, and places the recipe fragment in its container on first creation.
 */
package com.health.bloodsugar.ui.recipe

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.health.bloodsugar.databinding.ActivityRecipeBinding
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.healthapplines.healthsense.bloodsugarhub.R

class RecipeActivity : BaseActivity<BaseViewModel>() {
    companion object {
        const val DEFAULT_CODE = 0
    }
    lateinit var binding: ActivityRecipeBinding

    override fun createContentView(): View {
        this.binding = ActivityRecipeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The dispatcher callback is handed to the toolbar's navigation listener too, so both back
        // paths share the ad-then-finish logic.
        onBackPressedDispatcher.addCallback {
            showInterstitialAd("ArticleDetails_Back_Recipe") {
                finish()
            }
        }.also {
            binding.toolbar.setNavigationOnClickListener(
                BackPressClickListener(it)
            )
        }

        // After recreation the fragment manager restores the existing fragment, so adding again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fl, RecipeFragment()
                )
                .commit()
        }

    }
}
