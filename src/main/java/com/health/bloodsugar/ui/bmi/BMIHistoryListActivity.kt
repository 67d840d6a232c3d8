/*
 * Shows saved BMI records in a RecyclerView alongside native ad rows. Each onResume asks
 * BMIViewModel to reload all records. The weightListLive observer then toggles the empty layout,
 * switches the add button's label and replaces the adapter's list. The adapter is built lazily,
 * and on first access it attaches itself to the RecyclerView and installs the child-click
 * listener. Scroll changes go to BmiScrollChangeListener, and checkShowAdFromScroll fills visible
 * ad rows with native ads, using each row view's tag so an ad is requested once per stay on
 * screen. binding is set in createContentView, and every other member that touches it needs that
 * call to have run first.
 */
package com.health.bloodsugar.ui.bmi

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivityBmiHistoryBinding
import com.health.bloodsugar.ui.aidoctor.IndexedObserver
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.utils.DateFormatUtil
import com.health.bloodsugar.utils.DisplayUtil
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class BMIHistoryListActivity : BaseActivity<BMIViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in createContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBmiHistoryBinding

    /**
     * Creating the adapter also sets it on the RecyclerView and registers the child-click handler,
     * so the list shows nothing until something first touches historyAdapter, such as the
     * observer's setList.
     */
    private val historyAdapter by lazy {
        HistoryAdapter().apply {
            binding.recyclerView.adapter = this
            setOnItemChildClickListener(HistoryItemChildClickListener(this, this@BMIHistoryListActivity))
        }
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.weightListLive.observe(this, IndexedObserver(8) {
            it as ArrayList<BMIViewModel.MultiItem>
            // An empty list shows emptyLayout and uses the App_Add_Record text for the button; any
            // records hide it and use App_Re_Calculate instead.
            val empty = it.isEmpty()
            binding.emptyLayout.visibility = if (empty) View.VISIBLE else View.GONE
            binding.addText.text =
                if (empty) getString(R.string.App_Add_Record) else getString(R.string.App_Re_Calculate)
            val position = DEFAULT_INDEX
            // setList replaces the whole data set rather than appending, so each reload fully
            // mirrors the view model's list.
            historyAdapter.setList(it)
        })
    }

    override fun createContentView(): View {
        binding = ActivityBmiHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerActivity(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMarginDefault(binding.toolbar)
        // Tapping the toolbar closes the screen.
        binding.toolbar.onClick { finish() }
        binding.addText.onClick {
            startActivity(Intent(this, BMICalculateActivity::class.java))
        }

        binding.recyclerView.setOnScrollChangeListener(
            BmiScrollChangeListener(this@BMIHistoryListActivity, 1)
        )

    }

    /**
     * For each adapter row with a non-null type that is laid out and at least partly visible,
     * shows a native ad into that row once. When the row leaves view, the mark is cleared so the
     * ad can load again on return.
     */
    fun checkShowAdFromScroll(scrollView: View) {
        val scrollBounds = Rect()
        scrollView.getHitRect(scrollBounds)
        // getLocalVisibleRect overwrites scrollBounds with the list's own visible area, so the hit
        // rect only serves as a buffer. A false result means the list is fully off screen, and no
        // row is checked.
        if (binding.recyclerView.getLocalVisibleRect(scrollBounds)) {
            val layoutManager = binding.recyclerView.layoutManager
            historyAdapter.data.forEachIndexed { pos, item ->
                if (item.type != null) {
                    // Rows not currently laid out give null here and fall to the else branch,
                    // where ?.apply skips them.
                    val childView = layoutManager?.findViewByPosition(pos)
                    if (childView != null && childView.getLocalVisibleRect(scrollBounds)) {
                        // A tag of true means this row already started an ad during its current
                        // visible stretch, so repeated scroll events do not request another.
                        if (childView == null || childView.tag != true) {
                            val holder = binding.recyclerView.findViewHolderForLayoutPosition(pos) as BaseViewHolder
                            val placeholderAd = holder.getView<View>(R.id.placeholderAd)

                            // Proceeds when a native ad is ready or the placeholder is still
                            // showing.
                            if (AdControl.isAdReady(ADType.NATIVE) || placeholderAd?.visibility == View.VISIBLE) {
                                // Set before the request so that scroll events arriving while the
                                // ad loads skip this row.
                                childView?.tag = true
                                //改变间距
                                val topMargin = DisplayUtil.dpToPx(8f)
                                holder.itemView.apply {
                                    // The cast assumes the RecyclerView hands out
                                    // MarginLayoutParams; setting them back triggers a new layout
                                    // with the 8dp gap.
                                    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                                    layoutParams.topMargin = topMargin
                                    setLayoutParams(layoutParams)
                                }
                                // The native style is the NativeType whose ordinal matches the
                                // row's view type, so view type 0 picks the first constant; a type
                                // with no match makes first() throw. Placement names join a prefix
                                // with adIndex, e.g. adIndex 3 gives BMI_History_3.
                                AdControl.showNative(
                                    holder.getView(R.id.rl_ad),
                                    NativeType.values().filter { it.ordinal == holder.itemViewType }
                                        .first(),
                                    "BMI_History_" + item.adIndex,
                                    {
                                        holder.itemView.apply {
                                            (this as ViewGroup).getChildAt(0).visibility = View.GONE
                                        }
                                    },
                                    object : SimpleAdShowCallBack() {
                                        // Undoes the collapsed state set in onCreateDefViewHolder:
                                        // vertical padding goes to 0 and the first child is shown
                                        // again.
                                        override fun onAdDismissed() {
                                            holder.itemView.apply {
                                                setPadding(paddingLeft, 0, paddingRight, 0)
                                                (this as ViewGroup).getChildAt(0).visibility = View.VISIBLE
                                            }
                                        }

                                        override fun onAdClosed(
                                            platform: Platform,
                                            adId: String,
                                            price: Double,
                                            isBidding: Boolean,
                                            adType: ADType?
                                        ) {
                                            super.onAdClosed(
                                                platform,
                                                adId,
                                                price,
                                                isBidding,
                                                adType
                                            )
                                            // Once hidden, the placeholder no longer satisfies the
                                            // visibility check above, so this row shows again only
                                            // when a native ad is ready.
                                            holder.getView<View>(R.id.placeholderAd).apply {
                                                visibility = View.GONE
                                            }
                                        }

                                    }
                                )
                            }
                        }
                    }else{
                        // The row is laid out but off screen; clearing the tag lets it receive a
                        // new ad when it scrolls back into view.
                        childView?.apply { tag = false
                        }
                    }

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, e.g. after BMICalculateActivity, so a newly saved
        // record appears.
        viewModel.loadWeightAll()
    }


    class HistoryAdapter : BaseMultiItemQuickAdapter<BMIViewModel.MultiItem, BaseViewHolder>() {

        init {
            // Taps on these two views go to the listener registered in historyAdapter's
            // initializer.
            addChildClickViewIds(R.id.iv_bg)
            addChildClickViewIds(R.id.iv_delete)
            // view type 100: BMI record, view type 0: native ad placeholder
            addItemType(100, R.layout.item_bmi_history)
            addItemType(0, R.layout.layout_native_1_placeholder)
        }

        override fun convert(holder: BaseViewHolder, item: BMIViewModel.MultiItem) {
            // Only rows carrying a bmiBean are bound; ad rows get nothing set here.
            item.bmiBean?.also { bmibean ->
                holder.setText(R.id.tv_bmi_value, bmibean.bmi.toString())
                bmibean.weightEntity.also { bean ->
                    holder.setText(R.id.tv_weight_value, CacheControl.formatWeight(bean.weight))
                    holder.setText(R.id.tv_date, DateFormatUtil.formatDateHourMinute(bean.timestamp))
                }
                bmibean.bmiLevel.also { level ->
                    holder.setBackgroundColor(R.id.iv_level_color, Color.parseColor(level.color))
                    holder.setText(R.id.tv_level, level.label)
                    holder.setTextColor(R.id.tv_level_value, Color.parseColor(level.color))
                    // Open-ended levels show a single bound: Low3 shows only its max after "<=",
                    // and OverWeight3 shows only its min after ">=". Every other level shows min
                    // and max joined by a hyphen.
                    if (level == BMIViewModel.BMILevel.Low3) {
                        holder.setText(R.id.tv_level_value, "<=" + level.maxValue)
                    } else if (level == BMIViewModel.BMILevel.OverWeight3) {
                        holder.setText(R.id.tv_level_value, ">=" + level.minValue)
                    } else {
                        holder.setText(R.id.tv_level_value, "" + level.minValue + "-" + level.maxValue)
                    }
                }
            }
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val holder = super.onCreateDefViewHolder(parent, viewType)
            // Applies only under a vertical LinearLayoutManager and only to non-record view types.
            // GridLayoutManager extends LinearLayoutManager, so it is excluded first; any other
            // manager type makes the cast throw.
            if (recyclerView.layoutManager !is GridLayoutManager &&
                viewType != 100 && (recyclerView.layoutManager as LinearLayoutManager).orientation != RecyclerView.HORIZONTAL
            ) {
                holder.itemView.apply {
                    // A 1px vertical padding with the content hidden keeps the ad row nearly
                    // invisible until an ad fills it.
                    setPadding(paddingLeft, 1, paddingRight, 1)
                    (this as ViewGroup).getChildAt(0).visibility = View.GONE
                }
            }
            return holder
        }

    }


}
