/*
 * Shows recipes in a horizontally scrolled list, with native ad rows between them. initData
 * watches scrolling through SimpleScrollStateCallback with RecipeVisibleItemsListener and loads
 * the data on the IO dispatcher through RecipeInitDataLoader. onItemVisible fills each ad row at
 * most once, marking its item view with a true tag and recording it in itemViews. The adapter
 * sizes each card from parentWidth once the row is laid out.
 */
package com.health.bloodsugar.ui.recipe.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.callback.SimpleScrollStateCallback
import com.health.bloodsugar.databinding.LayoutRecipeBinding
import com.health.bloodsugar.ext.roundFloat
import com.health.bloodsugar.ext.trimFloatString
import com.health.bloodsugar.ui.recipe.RecipeViewModel
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.core.ADType
import poly.ad.core.NativeType

/** A horizontal strip of recipes with native ad slots, shown on the "All" articles page. */
class RecipeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class SourceType { NewsAll }

    val binding = LayoutRecipeBinding.inflate(LayoutInflater.from(context), this, true)
    var sourceType = SourceType.NewsAll
    val recipeAdapter by lazy(RecipeAdapterFactory(context, this))

    /** Ad rows that have asked for an ad; their tags are cleared when the page is hidden. */
    val itemViews = ArrayList<View?>()
    var scrollStateCallback: SimpleScrollStateCallback? = null

    fun initData(lifecycleScope: LifecycleCoroutineScope) {
        // Calling initData again adds no second scroll listener, but the data load runs on every
        // call.
        if (scrollStateCallback == null) {
            scrollStateCallback = SimpleScrollStateCallback(binding.dataList, RecipeVisibleItemsListener(this)).also {
                binding.dataList.addOnScrollListener(it.newScrollCallback())
            }
        }
        lifecycleScope.launch(Dispatchers.IO) { RecipeInitDataLoader(this@RecipeView, true).load() }
    }

    /** Fills the ad row at position once it is on screen. */
    fun onItemVisible(position: Int) {
        val item = recipeAdapter.data.getOrNull(position) ?: return
        val nativeType = item.nativeType ?: return
        val holder = binding.dataList.findViewHolderForLayoutPosition(position) as? BaseViewHolder ?: return
        // A true tag means this row has already asked for an ad.
        if (holder.itemView.tag == true) return
        val placeholder = holder.getViewOrNull<View>(R.id.placeholderAd)
        // Skips when no native ad is ready and the placeholder isn't visible either.
        if (!AdControl.isAdReady(ADType.NATIVE) && placeholder?.visibility != View.VISIBLE) return
        holder.itemView.tag = true
        itemViews.add(holder.itemView)
        AdControl.showNative(
            holder.getView<ViewGroup>(R.id.rl_ad), nativeType, "Information_Recipe_${item.position}",
            RecipeAdPlaceholderAction(holder), RecipeAdCallback(holder)
        )
    }

    class RecipeAdapter : BaseMultiItemQuickAdapter<RecipeViewModel.MultiItem, BaseViewHolder>(null) {
        var parentWidth = 0

        init {
            addChildClickViewIds(R.id.cv_root)
            addItemType(0, R.layout.item_all_recipe)
            // Type 0 is a recipe card; an item whose type equals NativeType.Native7.ordinal gets
            // the ad placeholder layout.
            addItemType(NativeType.Native7.ordinal, R.layout.layout_native_7_placeholder)
        }

        override fun convert(holder: BaseViewHolder, item: RecipeViewModel.MultiItem) {
            // Card width is parentWidth / 2.3, so 1080 gives 469 and a little over two cards fit
            // across.
            val width = Ref.IntRef().apply { element = (parentWidth / 2.3f).toInt() }
            holder.itemView.post(WidthPreDrawRunnable(holder.itemView, width))
            // Ad rows have no entity and stop here, after only the width is set.
            val recipe = item.entity ?: return
            holder.itemView.post(CardWidthRunnable(holder.itemView, holder, width))
            holder.itemView.post(IconWidthRunnable(holder.itemView, holder, width))
            holder.setVisible(R.id.cl_empty, true)
            Glide.with(holder.itemView).load(recipe.iconUrl).listener(RecipeImageListener(holder))
                .into(holder.getView(R.id.iv_icon))
            holder.setText(R.id.tv_name, recipe.name)
            holder.setText(R.id.tv_kcal, recipe.calories.roundFloat(1).trimFloatString() + " kcal")
        }
    }
}
