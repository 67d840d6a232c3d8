/*
 * Shows a two-column, paged grid of recipes with native ad rows mixed in. Pages arrive through
 * viewModel.pageFlow and go to handlePageData, which replaces the adapter list on a refresh and
 * appends to it otherwise. Pull-to-refresh and the error view's retry request the first page, and
 * scrolling near the end requests the next one. isLoading and hasMore are shared by the scroll
 * listener, the page handler and the adapter's bottom-margin rule. An ad row is filled when it
 * attaches to the window, and a tag of true on its item view marks it as filled until it detaches
 * or onHidden clears it.
 */
package com.health.bloodsugar.ui.recipe

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.observeEvent
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.FragmentRecipeBinding
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.ext.roundFloat
import com.health.bloodsugar.ext.trimFloatString
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.main.articles.ArticlesFragment
import com.health.bloodsugar.ui.main.record.ICheckAdShow
import com.healthapplines.healthsense.bloodsugarhub.R
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class RecipeFragment : BaseFragment<RecipeViewModel>(), ICheckAdShow {
    /**
     * Set to true when a next-page request starts and cleared on every page emission, so repeated
     * idle scroll events cannot queue duplicate requests.
     */
    var isLoading = false
    /**
     * Nulled in onDestroyView, and every use goes through a safe call, so callbacks that arrive
     * after the view is gone do nothing.
     */
    var binding: FragmentRecipeBinding? = null
    /**
     * Reset to true on pull-to-refresh, then taken from each page's hasMoreData. It gates paging,
     * and convert also reads it to decide which items get the bottom margin.
     */
    var hasMore = true
    /**
     * Collects the item views that were given an ad, so onHidden can clear their filled markers.
     */
    val adViews = ArrayList<View>()

    /**
     * The lazy value outlives the view. It attaches itself to the rvData that exists on first
     * access, and if binding is null at that moment nothing is attached.
     */
    private val recipeAdapter by lazy {
        RecipeAdapter().apply {
            binding?.rvData?.adapter = this
            binding?.rvData?.layoutManager = GridLayoutManager(requireContext(), 2)
            binding?.rvData?.addItemDecoration(SpaceItemDecoration(ConvertUtils.dp2px(10f)))
            setOnItemClickListener(RecipeFragmentCallbacks(this, this@RecipeFragment))
        }
    }

    override fun initView(bundle: Bundle?) {
        binding?.run {
            // recipeAdapter is read first, so on first use its lazy block attaches it alone.
            if (recipeAdapter !== rvData?.adapter) {
                // Runs when the view has been recreated: the adapter already exists, but the new
                // RecyclerView has no adapter, layout manager or spacing yet.
                rvData?.adapter = recipeAdapter
                rvData?.layoutManager = GridLayoutManager(requireContext(), 2)
                rvData?.addItemDecoration(SpaceItemDecoration(ConvertUtils.dp2px(10f)))
            }
            // A retry from the error view reloads from the first page.
            viewNetError.refresh {
                viewModel.loadData(true)
            }
            swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.c5))
            // Resetting hasMore lets a list that had reached its end page again after the refresh.
            swipeRefresh.setOnRefreshListener {
                hasMore = true
                viewModel.loadData(true)
            }

            rvData?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Checks only when scrolling settles. The cast works because GridLayoutManager
                    // extends LinearLayoutManager.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading) {
                        val layoutManager =
                            recyclerView.layoutManager as LinearLayoutManager
                        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                        // Example: with 20 items the threshold is 17, so a last visible position
                        // of 18 starts loading the next page while hasMore is true.
                        if (lastVisibleItem > recipeAdapter.itemCount - 3 && hasMore) {
                            isLoading = true
                            viewModel.loadData(false)
                        }
                    }
                }
            })

            rvData?.addOnChildAttachStateChangeListener(object :
                RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {

                    // Returns when there is no binding.
                    val pos = rvData?.getChildAdapterPosition(view) ?: return
                    // Positions below itemCount minus the footer count are header or data rows, so
                    // footers never reach the ad logic.
                    val startPos =
                        recipeAdapter.itemCount - recipeAdapter.footerLayoutCount
                    if (pos <= startPos - 1) {
                        val currentArticlesId = ArticlesFragment.currentTypeId
                        // Ads are placed only when ArticlesFragment.currentTypeId is 101 or the
                        // host activity is a RecipeActivity.
                        if (currentArticlesId == 101 || mActivity is RecipeActivity) {
                            val realPosition =
                                pos - recipeAdapter.headerLayoutCount
                            if (realPosition >= 0) {
                                val item = recipeAdapter.data[realPosition]
                                // A non-null nativeType marks an ad row rather than a recipe.
                                if (item.nativeType != null) {
                                    val childAt =
                                        binding?.rvData?.findViewHolderForLayoutPosition(pos) as? BaseViewHolder
                                            ?: return
                                    // A tag of true means this row already asked for an ad during
                                    // its current attachment.
                                    if (childAt.itemView.tag != true && binding != null) {
                                        val adView: View? = childAt.getView(R.id.placeholderAd)
                                        // Skips the row when no native ad is ready and the
                                        // placeholder is not showing. The row stays unmarked, so
                                        // it is tried again on a later attach.
                                        if (!AdControl.isAdReady(ADType.NATIVE) && adView?.visibility != View.VISIBLE) {
                                            return
                                        }
                                        // The row is marked and recorded before showNative, so a
                                        // second attach event cannot request a second ad.
                                        childAt.itemView.tag = true
                                        adViews.add(childAt.itemView)

                                        // The NativeType is the one whose ordinal equals the row's
                                        // view type, which is Native7 as registered in the
                                        // adapter. The placement name carries the item's position.
                                        // The first lambda hides the item view's first child.
                                        AdControl.showNative(
                                            childAt.getView<ViewGroup>(R.id.rl_ad),
                                            NativeType.values().filter { it.ordinal == childAt.itemViewType }
                                                .first(),
                                            "Information_Recipe_${item.position}",
                                            {
                                                (childAt.itemView as ViewGroup).getChildAt(0).visibility =
                                                    View.GONE
                                            },
                                            object : SimpleAdShowCallBack() {
                                                override fun onAdDismissed() {
                                                    // Removes the item's vertical padding and shows its
                                                    // first child again, undoing what the first lambda
                                                    // hid.
                                                    childAt.itemView.setPadding(
                                                        childAt.itemView.paddingLeft,
                                                        0,
                                                        childAt.itemView.paddingRight,
                                                        0
                                                    )
                                                    (childAt.itemView as ViewGroup).getChildAt(0).visibility =
                                                        View.VISIBLE
                                                }

                                                override fun onAdClosed(
                                                    platform: Platform,
                                                    adId: String,
                                                    d: Double,
                                                    z: Boolean,
                                                    type: ADType?
                                                ) {
                                                    super.onAdClosed(
                                                        platform,
                                                        adId,
                                                        d,
                                                        z,
                                                        type
                                                    )
                                                    // Hides the placeholder once the ad is closed, so a
                                                    // later attach returns early when no native ad is
                                                    // ready.
                                                    childAt.getView<View>(R.id.placeholderAd)
                                                        .setVisibility(View.GONE)
                                                }
                                            },
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onChildViewDetachedFromWindow(view: View) {
                    // Clearing the marker lets the row request an ad again the next time it
                    // attaches.
                    view.tag = null
                }
            })
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Keeps the binding so the other methods can reach the views. onDestroyView drops it.
        return FragmentRecipeBinding.inflate(inflater, container, false)
            .apply { binding = this }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewReady() {
        // Shows the refresh spinner until handlePageData stops it.
        binding?.swipeRefresh?.setRefreshing(true)
        viewModel.loadData(true)
    }

    override fun createObserver() {
        lifecycleScope.launch {
            launch {
                // isLoading is cleared as soon as a page is emitted, but the page is applied only
                // once the lifecycle is at least STARTED.
                viewModel.pageFlow.collect {
                    isLoading = false
                    lifecycle.withStarted {
                        handlePageData(it)
                    }
                }
            }
        }

        // A VIP change with isBigChange reloads from the first page.
        observeEvent<VipChangeEvent>(Dispatchers.Main.immediate, Lifecycle.State.STARTED) {
            if (it.isBigChange) {
                viewModel.loadData(true)
            }
        }
    }

    private fun RecipeFragment.handlePageData(it: RecipeViewModel.PageData) {
        val isRefresh = it.isRefresh
        val recipeList = it.recipeLit
        // Only an empty or null first page shows the error view and disables swipe. An empty later
        // page still updates hasMore and appends nothing.
        if (isRefresh && recipeList.isNullOrEmpty()) {
            binding?.flNetError?.visibility = View.VISIBLE
            binding?.swipeRefresh?.visibility = View.GONE
            binding?.swipeRefresh?.isEnabled = false
            binding?.swipeRefresh?.isRefreshing = false
        } else {
            binding?.flNetError?.visibility = View.GONE
            binding?.swipeRefresh?.visibility = View.VISIBLE
            binding?.swipeRefresh?.isEnabled = true
            binding?.swipeRefresh?.isRefreshing = false
            hasMore = it.hasMoreData
            if (it.isRefresh) {
                // setList replaces the content on a refresh, and addData appends on a later page.
                recipeList?.let { list -> recipeAdapter.setList(list) }
            } else {
                recipeList?.let { list -> recipeAdapter.addData(list) }
            }
            // A page set while the pager lays out this fragment would wait for another layout pass.
            binding?.rvData?.let { rv -> rv.post { rv.requestLayout() } }
        }
    }

    inner class RecipeAdapter :
        BaseMultiItemQuickAdapter<RecipeViewModel.MultiItem, BaseViewHolder>(null) {
        init {
            // Child clicks are reported for root_view.
            addChildClickViewIds(R.id.root_view)
            // 100 and 101 are recipe layouts. The ad layout uses NativeType.Native7's ordinal,
            // which must not equal 100 or 101.
            addItemType(100, R.layout.item_recipe)
            addItemType(101, R.layout.item_recipe_style1)
            addItemType(NativeType.Native7.ordinal, R.layout.layout_native_7_placeholder)
        }

        override fun convert(holder: BaseViewHolder, item: RecipeViewModel.MultiItem) {
            // The extra bottom margin, 100dp in pixels, goes only to items in the last row once no
            // more data is expected.
            val bottomSis = ConvertUtils.dp2px(100f)

            // Example with hasMore false: with an itemCount of 10, positions 9 and 8 get the
            // margin, since 8 is even. With an itemCount of 9, only position 8 gets it, since 7 is
            // odd. The margin is worked out only when the item is bound.
            val pos = holder.adapterPosition
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).let { itemView ->
                itemView.bottomMargin =
                    if (
                        hasMore ||
                        (pos != itemCount - 1 &&
                        (pos != itemCount - 2 || (itemCount - 2) % 2 != 0))
                    ) {
                        0
                    } else {
                        bottomSis
                    }
                holder.itemView.layoutParams = itemView
            }

            when (item.itemType) {
                100 -> item.entity?.let { entity ->
                    Glide.with(holder.getView<View>(R.id.iv_icon).context)
                        .load(entity.iconUrl)
                        .into(holder.getView<ImageView>(R.id.iv_icon))
                    // Loads the same icon again with a blur. On success it dims the blurred copy
                    // to 0.1 alpha and hides cl_empty. Returning false lets Glide still set the
                    // image.
                    Glide.with(holder.getView<View>(R.id.iv_trans).context)
                        .load(entity.iconUrl)
                        .transform(BlurTransformation(25, 2))
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // On failure cl_empty stays visible, and returning false leaves
                                // failure handling to Glide.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                holder.getView<ImageView>(R.id.iv_trans).alpha = 0.1f
                                holder.setVisible(R.id.cl_empty, false)
                                return false
                            }

                        })
                        .into(holder.getView<ImageView>(R.id.iv_trans))
                    // Calories go through roundFloat(1), then trimFloatString, and " kcal" is
                    // appended.
                    holder.setText(
                        R.id.tv_kcal,
                        (entity.calories.roundFloat(1)).trimFloatString() + " kcal"
                    )

                    holder.setText(R.id.tv_name, entity.name)

                    // The widths depend on the measured item width, so they are set just before
                    // the first draw. Each of the three images is 10dp wider than the item: an
                    // item 300px wide at 3x density gets 330px.
                    holder.itemView.doOnPreDraw {
                        val imageView = holder.getView<View>(R.id.iv_icon)
                        val layoutParams =
                            imageView.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                        layoutParams.width = holder.itemView.width + ConvertUtils.dp2px(10f)
                        holder.getView<View>(R.id.iv_icon).layoutParams = layoutParams

                        val iconEmptyLayoutParams =
                            holder.getView<View>(R.id.iv_icon_empty).layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                        iconEmptyLayoutParams.width =
                            holder.itemView.width + ConvertUtils.dp2px(10f)
                        holder.getView<View>(R.id.iv_icon_empty).layoutParams =
                            iconEmptyLayoutParams


                        val ivIconBottomLayoutParams =
                            holder.getView<View>(R.id.iv_icon_bottom).layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                        ivIconBottomLayoutParams.width =
                            holder.itemView.width + ConvertUtils.dp2px(10f)
                        holder.getView<View>(R.id.iv_icon_bottom).layoutParams =
                            ivIconBottomLayoutParams
                    }


                }

                // Layout 101 shows only the icon and the name.
                101 -> item.entity?.let { entity ->
                    Glide.with(holder.getView<View>(R.id.iv_icon).context)
                        .load(entity.iconUrl)
                        .into(holder.getView<ImageView>(R.id.iv_icon))

                    holder.setText(R.id.tv_name, entity.name)
                }
            }
        }
    }


    /**
     * Spacing for a two-column grid. spanCount must match the GridLayoutManager's two columns.
     */
    class SpaceItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

        private val spanCount: Int = 2

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // An even position is the left column and an odd position the right. Example: with a
            // spacing of 30px, each side of the centre gap gets 15px, so the columns are 30px
            // apart and the outer edges get none.
            val column = position % spanCount

            // 水平方向的间距
            if (column == 0) {
                outRect.right = spacing / 2
                outRect.left = 0
            } else {
                outRect.left = spacing / 2
                outRect.right = 0
            }

            // 垂直方向的间距
            if (position / spanCount == 0) {
                outRect.top =
                    spacing + ConvertUtils.dp2px(8f)
            } else {
                outRect.top = spacing
            }

            outRect.bottom = 0
        }
    }

    override fun setAdVisible(showAd: Boolean) {

    }

    override fun isAdLoaded(): Boolean {
        // Always reports true.
        return true
    }

    override fun loadAd() {

    }

    override fun getArticlesType(): ArticlesType? {
        // Identifies this screen as the Recipe articles type.
        return ArticlesType.Recipe
    }

    override fun onHidden() {
        // Clearing the markers when the fragment is hidden lets the rows that had ads request them
        // again on their next attach.
        adViews.forEach {
            it?.tag = null
        }
    }

    companion object

}
