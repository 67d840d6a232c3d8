/*
 * Shows one recipe that arrives as JSON. initView reads the "recipeJson" extra written by start
 * and parses it into a Recipe. It then records the recipe id in the read list saved through MMKV,
 * and fills the header, macro bars, energy, ingredient, step and nutrition lists from that Recipe.
 * A missing extra or a failed parse finishes the screen before any view is filled or any back
 * handling is registered. Once parsing succeeds, back navigation goes through an interstitial ad
 * whose callbacks finish the activity. The two companion checks each load a native ad into their
 * slot while that slot is on screen, and use the slot's view tag so the ad is not requested again
 * while the slot stays visible.
 */
package com.health.bloodsugar.ui.recipe

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.gson.reflect.TypeToken
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.data.RecipeData
import com.health.bloodsugar.databinding.ActivityRecipeDetailsBinding
import com.health.bloodsugar.ext.roundFloat
import com.health.bloodsugar.ext.trimFloatString
import com.health.bloodsugar.network.entity.resp.Recipe
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.recipe.adapter.EnergyAdapter
import com.health.bloodsugar.ui.recipe.adapter.MaterialAdapter
import com.health.bloodsugar.ui.recipe.adapter.NutritionAdapter
import com.health.bloodsugar.ui.recipe.model.EnergyInfo
import com.health.bloodsugar.ui.walk.adapter.StepAdapter
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.click
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class RecipeDetailsActivity : BaseActivity<BaseViewModel>() {


    override fun isAnswerActivity(): Boolean = true


    override fun createContentView(): View {

        // Assigns the lateinit binding; any use of binding, including in initView and the
        // companion checks, throws UninitializedPropertyAccessException if this has not run first.
        binding = ActivityRecipeDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    lateinit var binding: ActivityRecipeDetailsBinding

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarDefault(binding.llTop)

        // The back arrow goes through the dispatcher rather than calling finish(), so once the
        // callback below is registered it also leads to the interstitial.
        binding.ivBack.click {
            onBackPressedDispatcher.onBackPressed()
        }


        binding.viewSource.setup("https://blog.myfitnesspal.com/recipes/")

        // The body has no suspending call, so it runs straight through; launching it in
        // lifecycleScope ties it to the activity's lifecycle.
        lifecycleScope.launch {

            val recipeJson = intent.getStringExtra("recipeJson")
            // A null or empty extra means there is nothing to show, so the screen closes with no
            // back callback, no view setup and no ads.
            if (recipeJson.isNullOrEmpty()) {
                finish()
                return@launch
            }

            val mRecipe: Recipe?

            try {
                // A null parse result makes the !! below throw, and the catch treats that the same
                // as malformed JSON: print the stack trace, then finish.
                mRecipe = GsonUtils.fromJson<Recipe>(recipeJson, object : TypeToken<Recipe>() {}.type)

                val id = mRecipe!!.id
                // A new list is built with the id appended and then saved under the fixed key; the
                // id is appended on every visit, so opening recipe 5 twice turns [5] into [5, 5].
                RecipeData.readIds = (RecipeData.readIds + id).toMutableList()
                MMKVUtils.putToMMKV("RecipeData_Read_ids", RecipeData.readIds, true)

            } catch (e: Exception) {
                e.printStackTrace()
                finish()
                return@launch
            }


            //返回插屏
            onBackPressedDispatcher.addCallback {
                //返回加载插屏广告
                AdControl.showInter(
                    this@RecipeDetailsActivity, "ArticleDetails_Back_Recipe",
                    object : SimpleAdShowCallBack() {
                        // The back callback consumes every back press, including the one from
                        // ivBack. The activity therefore closes only through these two ad
                        // callbacks: when the interstitial shows, or when its load state is
                        // reported, whatever the loaded value is.
                        override fun onAdShow() {
                            this@RecipeDetailsActivity.finish()
                        }

                        override fun onAdLoadStateChanged(loaded: Boolean) {
                            this@RecipeDetailsActivity.finish()
                        }
                    })
            }

            binding.apply {
                // mRecipe is non-null here because the catch returns on any failure; the check
                // only narrows the type.
                if (mRecipe != null) {

                    Glide.with(this@RecipeDetailsActivity).
                    load(mRecipe.iconUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(ivIcon)
                    tvName.text = mRecipe.name


                    val kcalStr = mRecipe
                        .calories.roundFloat(1).trimFloatString()

                    tvKcalValue.text = kcalStr

                    //营养
                    val proteinProp = mRecipe.proteinProp()
                    val fatProp = mRecipe.fatProp()
                    val carbohydratesProp = mRecipe.carbohydratesProp()

                    // Each macro bar gets width 0 and its proportion as layout weight, so the
                    // three bars share the parent's space in ratio. For example, props 25, 25 and
                    // 50 give a quarter, a quarter and a half. The same values are printed with a
                    // % sign in the energy rows below.
                    val proteinParams = LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.MATCH_PARENT
                        , proteinProp
                    )

                    viewProtein.layoutParams = proteinParams

                    val fatViewParams = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        fatProp
                    )

                    viewFat.layoutParams = fatViewParams

                    val carbohydratesParams = LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.MATCH_PARENT,
                        carbohydratesProp
                    )

                    viewCarbohydrates.layoutParams = carbohydratesParams


                    // Three rows in fixed order, protein, fat, carbohydrate; each pairs a color
                    // with its proportion text and the gram total from the matching Recipe getter.
                    val energyItems = arrayListOf<EnergyInfo>()
                    energyItems.add(
                        EnergyInfo(
                            getString(R.string.App_RecipeContent2),
                            Color.parseColor("#3F60FF"),
                            proteinProp.trimFloatString() + "%",
                            "${mRecipe.proteinAllValue()}g"
                        )
                    )

                    energyItems.add(
                        EnergyInfo(
                            getString(R.string.App_RecipeContent3),
                            Color.parseColor("#00C682"),
                            fatProp.trimFloatString() + "%",
                            "${mRecipe.fatAllValue()}g"
                        )
                    )

                    energyItems.add(
                        EnergyInfo(
                            getString(R.string.App_RecipeContent4),
                            Color.parseColor("#F84810"),
                            carbohydratesProp.trimFloatString() + "%",
                            "${mRecipe.carbohydratesAllValue()}g"
                        )
                    )

                    val energyAdapter = EnergyAdapter(energyItems)

                    // Every list gets its own LayoutManager instance, because RecyclerView does
                    // not allow one manager to be attached to two lists.
                    val energyLayoutManager = LinearLayoutManager(
                        this@RecipeDetailsActivity,
                        LinearLayoutManager.VERTICAL, false
                    )

                    rvEnergy.layoutManager = energyLayoutManager

                    rvEnergy.adapter = energyAdapter


                    //菜谱简介

                    val description = mRecipe.description
                    // Null and empty descriptions both hide the text view instead of leaving a
                    // blank gap.
                    if (description.isNullOrEmpty()) {
                        tvDesc.visibility = View.GONE
                    } else {
                        tvDesc.visibility = View.VISIBLE
                        tvDesc.text = mRecipe.description
                    }

                    //配料


                    val count = if (mRecipe.personCount.endsWith(".0")) {
                        // Drops a trailing .0 so whole counts read naturally: "4.0" becomes "4"
                        // while "2.5" stays as it is; replace removes every ".0" occurrence in the
                        // string, not only the last one.
                        mRecipe.personCount.replace(".0", "", false)
                    } else {
                        mRecipe.personCount
                    }

                    // The cleaned count fills the format argument of App_RecipeContent8.
                    tvMaterialCount.text = getString(
                        R.string.App_RecipeContent8,
                        count
                    )

                    val materialLayoutManager = LinearLayoutManager(
                        this@RecipeDetailsActivity,
                        LinearLayoutManager.VERTICAL, false
                    )

                    rvMaterial.layoutManager = materialLayoutManager

                    rvMaterial.adapter =
                        MaterialAdapter(mRecipe.foods)


                    val stepLayoutManager = LinearLayoutManager(
                        this@RecipeDetailsActivity,
                        LinearLayoutManager.VERTICAL, false
                    )

                    rvStep.layoutManager = stepLayoutManager
                    rvStep.adapter = StepAdapter(mRecipe.steps)

                    //营养

                    val nutritionLayoutManager = LinearLayoutManager(
                        this@RecipeDetailsActivity,
                        LinearLayoutManager.VERTICAL, false
                    )

                    rvNutrition.layoutManager = nutritionLayoutManager
                    rvNutrition.adapter = NutritionAdapter(
                        mRecipe.getNutritionalCompositions()
                    )


                }
                // Posted to the root view's queue, so the task runs on the main thread after
                // initView returns, with the views above already bound.
                binding.root.post(RecipeDetailsRefreshTask(this@RecipeDetailsActivity))

                binding.nsv.setOnScrollChangeListener(
                    RecipeDetailsScrollListener(this@RecipeDetailsActivity)
                )

                // Reached only after a successful parse, since every earlier failure returns from
                // the coroutine.
                AdControl.showBannerSimple(
                    binding.bannerAd,
                    "ArticleDetails_Recipe"
                )

            }
        }

        binding.nsv.setOnScrollChangeListener(
            ToolbarScrollListener(
                Ref.IntRef(),
                this@RecipeDetailsActivity
            )
        )
    }


    companion object {

        /**
         * Serializes the whole Recipe with Gson into the "recipeJson" extra, the only input
         * initView reads, so the Recipe must survive a round trip through Gson and the TypeToken
         * parse there.
         */
        fun start(activity: AppCompatActivity, recipe: Recipe) {
            val intent = Intent(activity, RecipeDetailsActivity::class.java)
            val json = GsonUtils.toJson(recipe)
            intent.putExtra("recipeJson", json)
            activity.startActivity(intent)
        }


        @JvmStatic
        fun checkShowNative(activity: RecipeDetailsActivity) {

            // getHitRect fills the rect with nsv's bounds, but getLocalVisibleRect then overwrites
            // it with the ad view's own visible part. Only its Boolean result, true when any part
            // of the ad view is on screen, decides the branch.
            val scrollRect = android.graphics.Rect()
            activity.binding.nsv.getHitRect(scrollRect)

            if (activity.binding.viewAd.root.getLocalVisibleRect(scrollRect)) {
                // Shows the ad when the tag is not already true and either the placeholder is
                // still visible (no ad has closed in this slot yet) or a native ad is ready.
                // Repeated calls while the slot stays in view trigger showNative only once.
                if ((activity.binding.viewAd.placeholderAd.visibility == View.VISIBLE
                            || AdControl.isAdReady(ADType.NATIVE))
                    && activity.binding.viewAd.root.tag != true
                ) {
                    // Set before showing, so further calls during the same visible period skip the
                    // request.
                    activity.binding.viewAd.root.tag = true
                    AdControl.showNative(
                        activity.binding.viewAd.rlAd,
                        NativeType.Native5, "Recipe_Detail_1",
                        {
                            // This lambda hides the whole slot, and onAdDismissed below makes it
                            // visible again.
                            activity.binding.viewAd.root.visibility = View.GONE
                        },
                        object : SimpleAdShowCallBack() {
                            override fun onAdDismissed() {
                                activity.binding.viewAd.root.visibility = View.VISIBLE
                            }

                            override fun onAdClosed(
                                platform: Platform,
                                adId: String,
                                revenue: Double,
                                impression: Boolean,
                                adformat: ADType?
                            ) {
                                super.onAdClosed(
                                    platform, adId, revenue,
                                    impression, adformat
                                )
                                // After a close the placeholder is hidden, so later shows in this
                                // slot depend only on AdControl.isAdReady.
                                activity.binding.viewAd.placeholderAd
                                    .visibility = View.GONE
                            }
                        }
                    )
                }
            } else {
                // With the slot off screen, clearing the tag lets its next appearance try to show
                // an ad again.
                activity.binding.viewAd.root.tag = false
            }
        }

        /**
         * Same steps as checkShowNative, for the second slot viewAd2 and placement
         * "Recipe_Detail_2". The two slots keep separate tags and placeholders, so each one shows
         * and resets on its own.
         */
        @JvmStatic
        fun checkShowNative2(activity: RecipeDetailsActivity) {
            val scrollRect = android.graphics.Rect()
            activity.binding.nsv.getHitRect(scrollRect)

            if (activity.binding.viewAd2.root.getLocalVisibleRect(scrollRect)) {
                if ((activity.binding.viewAd2.placeholderAd.visibility == View.VISIBLE
                            || AdControl.isAdReady(ADType.NATIVE))
                    && activity.binding.viewAd2.root.tag != true
                ) {
                    activity.binding.viewAd2.root.tag = true
                    AdControl.showNative(
                        activity.binding.viewAd2.rlAd,
                        NativeType.Native5, "Recipe_Detail_2",
                        {
                            activity.binding.viewAd2.root.visibility = View.GONE
                        },
                        object : SimpleAdShowCallBack() {
                            override fun onAdDismissed() {
                                activity.binding.viewAd2.root.visibility = View.VISIBLE
                            }

                            override fun onAdClosed(
                                platform: Platform,
                                adId: String,
                                revenue: Double,
                                impression: Boolean,
                                adformat: ADType?
                            ) {
                                super.onAdClosed(
                                    platform, adId, revenue,
                                    impression, adformat
                                )
                                activity.binding.viewAd2.placeholderAd
                                    .visibility = View.GONE
                            }
                        }
                    )
                }
            } else {
                activity.binding.viewAd2.root.tag = false
            }
        }


    }


}
