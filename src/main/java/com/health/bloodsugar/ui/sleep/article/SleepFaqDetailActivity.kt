/*
 * Shows one sleep article or FAQ entry as a list: a title row built from the SleepArticles passed
 * in, then body text and recommendations loaded through FaqDetailViewModel. start stores the
 * article under the "data" extra and sets the companion flag useSharedTransition. onCreate,
 * initView and the back handler read that flag to request content transitions, postpone entry and
 * finish with finishAfterTransition. initView marks the article read, reports an event, wires back
 * handling to an interstitial ad and shows a banner, while afterInit asks the view model for the
 * detail. createObserver feeds errorCode, content and recommendList into the no-network view and
 * the lazily built detailAdapter.
 */
package com.health.bloodsugar.ui.sleep.article

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.databinding.ActivitySleepFaqDetailBinding
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.model.InfoDetailBean
import com.health.bloodsugar.model.NewsShowSource
import com.health.bloodsugar.network.entity.resp.SleepArticles
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.aidoctor.IndexedObserver
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.widget.CoverShimmerView
import com.health.bloodsugar.utils.DisplayUtil
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.animClick
import jp.wasabeef.glide.transformations.BlurTransformation
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType

class SleepFaqDetailActivity :
    BaseActivity<FaqDetailViewModel>() {

    /**
     * Assigned in createContentView. Any use before that, including the first access of
     * detailAdapter, throws because it is lateinit.
     */
    lateinit var mViewBind: ActivitySleepFaqDetailBinding

    /**
     * Read once from the "data" extra that start writes. When it is null, initView returns before
     * any setup.
     */
    val entity by lazy {
        intent.getParcelableExtra<SleepArticles>("data")
    }

    /**
     * The first access attaches the adapter to recyclerView and adds the spacing decoration, a
     * 50dp header spacer and the child click listener. These run once, so later accesses reuse the
     * same adapter.
     */
    val detailAdapter: FaqDetailAdapter by lazy {
        FaqDetailAdapter().also {
            mViewBind.recyclerView.adapter = it

            // Worked number: at a density of 3, space is 42px, so hs is 42 and vs is 21 by integer
            // division. Two stacked rows are then 42px apart.
            val space = DisplayUtil.dpToPx(14f)
            val hs = space
            val vs = space / 2
            // 添加装饰
            mViewBind.recyclerView.addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                    ) {
                        // Rows of type 6 and title rows get no side inset, so they span the full
                        // width. Rows of type 525 get no top or bottom inset. All other
                        // BaseViewHolder rows get both.
                        mViewBind.recyclerView.findContainingViewHolder(view)?.let { holder ->
                            if (holder is BaseViewHolder
                                && holder.itemViewType != 6
                                && holder.itemViewType != BaseDataAdapter.DataType.DATA.DATA_TITILE
                            ) {
                                outRect.left = hs
                                outRect.right = hs
                            }
                            if (holder is BaseViewHolder
                                && holder.itemViewType != 525
                            ) {
                                outRect.bottom = vs
                                outRect.top = vs
                            }

                        }
                    }
                })

            // Appends, at index -1 and in vertical orientation, an empty 50dp-tall view above the
            // first row.
            it.addHeaderView(View(this).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    DisplayUtil.dpToPx(50f)
                )
            }, -1, 1)

            it.bindRecyclerView(mViewBind.recyclerView)
            // Clicks on cl_item, registered in the adapter's init, go to DetailItemClickListener
            // together with this adapter and activity.
            it.setOnItemChildClickListener(DetailItemClickListener(it, this))
        }
    }


    companion object {

        /**
         * Lives in the companion, so one value is shared by every instance. Every start call sets
         * it to true before launching.
         */
        var useSharedTransition = false

        /**
         * The source and pair arguments are not put into the intent. Only the article travels,
         * under the same "data" key that entity reads.
         */
        @JvmStatic
        fun start(
            context: AppCompatActivity,
            entity: SleepArticles,
            source: NewsShowSource,
            vararg pair: Pair<View, String>?
        ) {
            val intent = Intent(context, SleepFaqDetailActivity::class.java)
            intent.putExtra("data", entity)
            useSharedTransition = true

            context.startActivity(intent)
        }

        /**
         * Same as start, with the source fixed to NewsShowSource.Sleep and the pairs spread
         * through unchanged.
         */
        @JvmStatic
        fun startFromSleep(
            context: AppCompatActivity, entity: SleepArticles, vararg pair: Pair<View, String>?
        ) {
            start(
                context, entity, NewsShowSource.Sleep, *pair
            )
        }
    }

    override fun createObserver() {
        super.createObserver()
        // On an error, stops the pull-to-refresh spinner and shows the no-network view over the
        // list.
        viewModel.errorCode.observe(this, IndexedObserver(19) {
            this.mViewBind.swipeRefresh?.isRefreshing = false
            this.mViewBind.noNetworkView?.root?.visibility = View.VISIBLE
        })
        // Builds a fresh list whose first row is the title row for entity. It also inflates a
        // content layout with transparent text and adds it to rootView, so the text is laid out in
        // the hierarchy without being seen.
        viewModel.content.observe(this, IndexedObserver(20) {
            this.mViewBind.noNetworkView.root.visibility = View.GONE
            val arrayListOf = arrayListOf<InfoDetailBean<SleepArticles>>()
            arrayListOf.add(
                InfoDetailBean(
                    this.entity!!, BaseDataAdapter.DataType.DATA.DATA_TITILE
                )
            )

            val contentLayout = LayoutInflater.from(this)
                .inflate(R.layout.item_science_detail_content, null)
            val tvContent = contentLayout.findViewById<TextView>(R.id.tv_content)!!
            tvContent.setTextColor(ContextCompat.getColor(this, R.color.transparent))
            this.mViewBind.rootView.addView(contentLayout)

            // A value that is not a String or null fails this cast with ClassCastException.
            tvContent.text = it as String?


            tvContent.post(
                AddInfoItemRunnable(
                    this, contentLayout, arrayListOf, tvContent
                )
            )
        })

        viewModel.recommendList.observe(this, IndexedObserver(21) {
            // setList replaces every row, including the title row added in initView. The emitted
            // list must therefore carry its own title row if one should stay. The unchecked cast
            // accepts whatever list the view model emits.
            this.detailAdapter.setList(it as ArrayList<InfoDetailBean<SleepArticles>>)
        })
    }

    override fun createContentView(): View {
        mViewBind = ActivitySleepFaqDetailBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    override fun isAnswerActivity(): Boolean {
        return true
    }

    override fun afterInit() {
        // The spinner starts before loading, and errorCode's observer turns it off on failure.
        mViewBind.swipeRefresh.isRefreshing = true
        viewModel.loadDetail(entity)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without an article nothing below runs: no read marking, ads, back callback or list.
        if (entity == null) return
        MMKVUtils.putBoolean("key_use_Science", true, true)

        viewModel.setRead(entity!!)
        // Assigning readedIds back to itself after the add runs the property's setter, if it
        // defines one, with the updated collection.
        SleepArticlesRepository.readedIds.add(entity!!.id.toString())
        SleepArticlesRepository.readedIds =
            SleepArticlesRepository.readedIds

        AdControl.removeSceneRecord("SleepArticles_Open")
        AdControl.removeSceneRecord("Animals_SciencePost_Open")
        AdControl.removeSceneRecord("Faq_Open")

        // Only type 2 reports "SleepArticle". Types 1, 3 and any other value report "SleepFaq".
        if (entity?.type == 2) {
            EventReport.report("SleepArticle")
        } else {
            EventReport.report("SleepFaq")
        }

        if (useSharedTransition) {
            // Holds the enter transition until it is resumed. SharedElementTransitionRunnable is
            // posted for this only in the branch with a non-negative id.
            postponeEnterTransition()
        }

        // The back handler shows an interstitial only if none of the three open placements has
        // shown one yet. The back placement comes from the type: 2 gives SleepArticles_Back, 3
        // gives Animals_SciencePost_Back, anything else gives Faq_Back. For example, a type 1
        // article with all counts at 0 shows "Faq_Back" and then closes. If any count is above 0,
        // it closes at once.
        val backCall = onBackPressedDispatcher.addCallback {

            // Closes with the reverse transition when the flag is set, and with a plain finish
            // otherwise.
            val next: () -> Unit = {
                if (useSharedTransition) {
                    finishAfterTransition()
                } else {
                    finish()
                }
            }
            if (AdControl.getInterShowCount("SleepArticles_Open") == 0 && AdControl.getInterShowCount(
                    "Faq_Open"
                ) == 0 && AdControl.getInterShowCount("Animals_SciencePost_Open") == 0
            ) {
                val placeId = if (entity!!.type == 2) {
                    "SleepArticles_Back"
                } else if (entity!!.type == 3) {
                    "Animals_SciencePost_Back"
                } else {
                    "Faq_Back"
                }

                showInters(placeId) { next() }
            } else {
                next()
            }
        }


        // The status bar is transparent (isStatusBarTransparent), so the back icon gets a margin
        // to clear it.
        NewBarUtils.fitSystemBarWithMarginDefault(mViewBind.backIcon)

        mViewBind.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(this, R.color.c8_7)
        )

        // 视图
        animClick(mViewBind.backIcon) {
            // Routes the on-screen back icon through the same callback, so it follows the same
            // interstitial rules as the system back.
            backCall.handleOnBackPressed()
        }
        mViewBind.swipeRefresh.setOnRefreshListener(SleepFaqClickListener(mViewBind, this))



        // A negative id shows the no-network view and adds no title row. Otherwise the title row
        // from the passed article appears at once, before the content request returns.
        if (entity!!.id < 0) {
            mViewBind.noNetworkView.root.visibility = View.VISIBLE
        } else {

            val arrayListOf = arrayListOf<InfoDetailBean<SleepArticles>>()
            arrayListOf.add(
                InfoDetailBean(
                    this.entity!!, BaseDataAdapter.DataType.DATA.DATA_TITILE
                )
            )
            detailAdapter.setList(arrayListOf)

            if (useSharedTransition) {
                // Posted so the runnable runs after recyclerView lays out the title row.
                mViewBind.recyclerView.post(
                    SharedElementTransitionRunnable(
                        mViewBind, this
                    )
                )
            }
        }

        // The banner placement uses a different mapping from the back ad: type 1 gives Faq_Detail,
        // type 3 gives Animals_SciencePostDetail, and any other type gives SleepArticles_Detail.
        AdControl.showBanner(
            mViewBind.bannerAd, if (entity?.type == 1) {
                "Faq_Detail"
            } else {
                if (entity?.type == 3) {
                    "Animals_SciencePostDetail"
                } else {
                    "SleepArticles_Detail"
                }
            },
            object : SimpleAdShowCallBack() {
                // Allows the banner only while this activity is neither finishing nor destroyed
                // and the app is in the foreground.
                override fun canShow(): Boolean {
                    return !this@SleepFaqDetailActivity.isFinishing
                            && !this@SleepFaqDetailActivity.isDestroyed
                            && CtxActivityManger.isAppForeground(
                        CtxActivityManger.getInstance()
                    )
                }
            },
            ADType.BANNER
        )
    }

    /**
     * An inner class, so it can reach the activity. It maps view types to layouts: content, title,
     * recommendation, 10121 and 525.
     */
    inner class FaqDetailAdapter :
        BaseDataAdapter<InfoDetailBean<SleepArticles>>() {

        init {
            addChildClickViewIds(R.id.cl_item)
            addItemType(DataType.DATA.DATA_CONTENT, R.layout.item_science_detail_content)
            // 正文-大标题
            addItemType(DataType.DATA.DATA_TITILE, R.layout.item_sleep_faq_desc_head)
            addItemType(DataType.DATA.DATA_SCIENCE_RECOMMAND, R.layout.item_sleep_faq_recomend)
            // The recommendation's header ad and title rows (FaqDetailViewModel.loadRecommend).
            addItemType(10121, R.layout.layout_native_1_placeholder)
            addItemType(525, R.layout.item_recommend_title)
        }

        /**
         * Hands each item's placeID to BaseDataAdapter as its place key.
         */
        override fun getPlaceKey(item: InfoDetailBean<SleepArticles>): String {
            return item.placeID
        }


        /**
         * super.convert runs first for every row. Types 10121 and 525 get nothing beyond it here.
         */
        override fun convert(holder: BaseViewHolder, item: InfoDetailBean<SleepArticles>) {
            super.convert(holder, item)
            when (holder.itemViewType) {
                DataType.DATA.DATA_CONTENT -> {
                    holder.setText(R.id.tv_content, item.splitContent)
                }

                DataType.DATA.DATA_TITILE -> {
                    holder.setText(R.id.tv_title, item.info?.title)
                    // Clearing the container's foreground removes any overlay drawn over the title
                    // image.
                    holder.getView<View>(R.id.shimmer_view_container).foreground = null

                    // With no imgUrl, neither the cover nor the blurred background is loaded, and
                    // the previous images stay on a recycled holder. The cover's loadCover starts
                    // only after Glide has delivered the bitmap for the same URL.
                    item.info?.imgUrl?.let {
                        // 使用Glide加载图片并获取宽高
                        Glide.with(context).asBitmap().load(it)
                            .into(object : CustomTarget<Bitmap>() {

                                override fun onResourceReady(
                                    resource: Bitmap, transition: Transition<in Bitmap>?
                                ) {
                                    // 获取图片的宽高
                                    val imageWidth = resource.width
                                    val imageHeight = resource.height

                                    holder.getView<CoverShimmerView>(R.id.iv_icon)
                                        .loadCover(item.info?.imgUrl)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                    // 资源被清除时的回调
                                }
                            })

                        // Loads the same image into iv_bg, centre-cropped and then blurred.
                        Glide.with(context).load(it)
                            .transform(CenterCrop(), BlurTransformation())
                            .into(holder.getView<ImageView>(R.id.iv_bg))
                    }
                }

                DataType.DATA.DATA_SCIENCE_RECOMMAND -> {
                    holder.setText(R.id.tv_title, item.info?.title)
                    holder.setText(R.id.tv_content, item.info?.content)

                    item.info?.imgUrl?.let {
                        holder.getView<CoverShimmerView>(R.id.iv_cover).loadCover(it)
                    }
                }
            }
        }
    }


    override fun finishAfterTransition() {
        // Sets RESULT_OK before the reverse transition. Only the back handler's shared-transition
        // path calls this method.
        setResult(RESULT_OK)
        super.finishAfterTransition()
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        // Window features must be requested before content is set, so this check comes ahead of
        // super.onCreate.
        if (useSharedTransition) {
            requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        }
        super.onCreate(savedInstanceState)
    }
}
