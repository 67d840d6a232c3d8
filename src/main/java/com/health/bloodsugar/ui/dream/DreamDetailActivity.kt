/*
 * Opens one dream by the id in the intent, marks it read and asks DreamModel to build the detail
 * rows. The rows arrive through contentList and fill a multi-type adapter; an empty list shows the
 * no-network view instead. The load is posted on tvContent because the model is handed that view.
 * Back runs through one dispatcher callback, which the back icon also triggers. A back
 * interstitial is tried only when the interstitial count for the open scene is zero.
 */
package com.health.bloodsugar.ui.dream

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.databinding.ActivityDreamDetailBinding
import com.health.bloodsugar.network.entity.resp.Dream
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.widget.CoverShimmerView
import com.health.bloodsugar.utils.DisplayUtil
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick

/**
 * One dream: header, text split into lines (through the hidden tvContent) and other dreams to read
 * next. Opening a recommendation and leaving may show an interstitial.
 */
class DreamDetailActivity : BaseActivity<DreamModel>() {

    /** Where the detail was opened from. */
    enum class Source { Home, HomeSleep, Aids, Health, Push, Details }

    lateinit var mViewBind: ActivityDreamDetailBinding

    /**
     * Read lazily from the intent. A missing extra gives -1, which initView treats as no dream and
     * finishes.
     */
    private val dreamId by lazy { intent.getLongExtra(KEY_DREAM_ID, -1L) }

    private val detailAdapter = DetailAdapter()

    override fun createContentView(): View {
        mViewBind = ActivityDreamDetailBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun isStatusBarTransparent(): Boolean = true

    override fun createObserver() {
        viewModel.contentList.observe(this) {
            // Only an empty list counts as failure; any rows hide the no-network view.
            mViewBind.viewNoNetwork.root.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            detailAdapter.setList(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without a valid id nothing else is set up; finish returns Unit, so it can be returned
        // here.
        if (dreamId < 0) return finish()
        DreamRepository.markRead(dreamId)
        // Done on every entry, before the back callback reads the count under the same scene key.
        AdControl.removeSceneRecord("DreamAnalysis_Open")
        NewBarUtils.fitSystemBarWithMarginDefault(mViewBind.ivBack)
        val backCall = onBackPressedDispatcher.addCallback {
            // If an interstitial was already counted for the open scene, back just finishes;
            // otherwise the back placement gets its chance first.
            if (AdControl.getInterShowCount("DreamAnalysis_Open") == 0) {
                showBackAd("DreamAnalysis_Back", DreamDetailFinishAction(this@DreamDetailActivity))
            } else {
                finish()
            }
        }
        // The back icon drives the same callback as system back, so both share the ad check.
        mViewBind.ivBack.onClick(DreamDetailBackClick(backCall))
        // The text is measured in tvContent, which stays laid out but unseen.
        mViewBind.tvContent.visibility = View.INVISIBLE
        mViewBind.rvContent.layoutManager = LinearLayoutManager(this)
        mViewBind.rvContent.addItemDecoration(
            DreamDetailItemDecoration(this, DisplayUtil.dpToPx(16f), DisplayUtil.dpToPx(8f))
        )
        detailAdapter.setOnItemClickListener(DreamDetailClickListener(detailAdapter, this))
        detailAdapter.bindRecyclerView(mViewBind.rvContent)
        AdControl.showBanner(mViewBind.bannerAd, "DreamAnalysisDetail")
        // Posted so the view is attached and laid out before the model uses it.
        mViewBind.tvContent.post { viewModel.loadDreamDetail(dreamId, mViewBind.tvContent) }
    }

    /** Runs action after the interstitial of placeId, or at once when none shows. */
    fun runWithEvent(placeId: String, action: () -> Unit) = showInterstitialAd(placeId, action)

    inner class DetailAdapter : BaseDataAdapter<DreamRepository.DreamContentMulti>() {
        init {
            addItemType(510, R.layout.item_dream_detail_head)
            addItemType(500, R.layout.item_dream_detail_content)
            addItemType(525, R.layout.item_recommend_title)
            addItemType(530, R.layout.item_dream)
            addItemType(10121, R.layout.layout_native_1_placeholder)
        }

        // Ad rows are identified by their adID; content rows return null here.
        override fun getPlaceKey(item: DreamRepository.DreamContentMulti): String? = item.adID

        override fun convert(holder: BaseViewHolder, item: DreamRepository.DreamContentMulti) {
            // The base class binds first, then the typed binding below runs for the known row
            // types.
            super.convert(holder, item)
            when (holder.itemViewType) {
                510 -> {
                    holder.setText(R.id.tv_title, item.headerTitle)
                    Glide.with(context).load(item.headerImg).listener(DreamDetailImageListener())
                        .into(holder.getView<ImageView>(R.id.iv_cover))
                }

                500 -> holder.setText(R.id.tv_content, item.content)
                530 -> {
                    // A recommendation row without a dream is left unbound rather than failing.
                    val recommend = item.recommend ?: return
                    // The shared dream item layout has a second title, bottom background and pay
                    // icon that this list hides.
                    holder.setGone(R.id.tv_title2, true)
                    holder.setGone(R.id.view_bottom_bg, true)
                    holder.setGone(R.id.iv_pay_status, true)
                    holder.setText(R.id.tv_title, recommend.title)
                    holder.setVisible(R.id.iv_new, recommend.isShowNew())
                    holder.getView<CoverShimmerView>(R.id.iv_cover).loadCover(recommend.imgUrl)
                }
            }
        }
    }

    companion object {
        private const val KEY_DREAM_ID = "KEY_DREAM_ID"

        fun start(context: Context, dream: Dream, whereFrom: Source) {
            context.startActivity(Intent(context, DreamDetailActivity::class.java).apply {
                putExtra(KEY_DREAM_ID, dream.id)
                // Stored as the ordinal rather than the name, so reordering Source changes what a
                // stored number means.
                putExtra("source", whereFrom.ordinal)
                // Android needs the new-task flag when starting an activity from a context that is
                // not an activity.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
