/*
 * Shows a two-column grid of quiz modules from HealthTestRepository.cache and decides whether
 * leaving the screen shows an interstitial ad. initView first clears the three test ad scene
 * records and builds the adapter once. It then loads the list on the IO dispatcher and hands each
 * result to onResult, which switches to the main thread to show the empty view or append rows.
 * System back and the header arrow both run one callback, so both exits follow the same ad rule.
 */
package com.health.bloodsugar.ui.healthtest

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.healthapplines.healthsense.bloodsugarhub.R
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.databinding.ActivityHealthTestListBinding
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.QuizModuleList
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.widget.CoverShimmerView
import com.health.bloodsugar.utils.DisplayUtil
import com.health.bloodsugar.utils.NewBarUtils
import com.ui.basers.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HealthTestListActivity : BaseActivity<BaseViewModel>() {
    companion object {
        /**
         * Removes the stored records for the three test-related ad scenes that isBackAdEnabled
         * reads.
         */
        fun resetAdRecords() {
            AdControl.removeSceneRecord("SleepTest_Restart")
            AdControl.removeSceneRecord("SleepTest_Back")
            AdControl.removeSceneRecord("SleepTestTopInfo_Back")
        }

        fun isBackAdEnabled(): Boolean {
            // True only when none of the three scenes has a counted interstitial show, so one show
            // in any of them suppresses the back ad.
            return AdControl.getInterShowCount("SleepTestTopInfo_Back") == 0 &&
                    AdControl.getInterShowCount("SleepTest_Restart") == 0 &&
                    AdControl.getInterShowCount("SleepTest_Back") == 0
        }
    }
    class RvAdapter() : BaseQuickAdapter<QuizModuleList, BaseViewHolder>(
        R.layout.item_sleep_test,null
    ) {

        override fun convert(holder: BaseViewHolder, item: QuizModuleList) {
            // Makes each cell fill its grid column with no side margins, overriding what the item
            // layout declares.
            holder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                leftMargin = 0
                rightMargin = 0
            }
            holder.itemView.setPadding(DisplayUtil.dpToPx(8f), DisplayUtil.dpToPx(12f), DisplayUtil.dpToPx(8f), 0)
            holder.setText(R.id.tvQuizContent, item.healthQuizTitle)
            val ivQuizContent = holder.getView<CoverShimmerView>(R.id.ivQuizContent)
            ivQuizContent.loadCover(item.imgUrl.orEmpty())
            holder.setVisible(R.id.iv_new, item.isShowNew)
            // SKIP hides the status badge, and any other lock type shows the drawable from its
            // resId.
            if(item.lock() == LockType.SKIP){
                holder.setVisible(R.id.iv_pay_status,false)
            }else{
                holder.setVisible(R.id.iv_pay_status,true)
                holder.setImageResource(R.id.iv_pay_status,item.lock().resId)
            }
        }
    }

    lateinit var binding: ActivityHealthTestListBinding
    var adapter: RvAdapter? = null

    override fun createContentView(): View {
        binding = ActivityHealthTestListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerActivity() = true

    fun isHeaderVisible() = true

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.report("HealthTest_More_Show")
        NewBarUtils.fitSystemBarWithMarginDefault(binding.rlHeader)
        resetAdRecords()

        // The null check stops a second initView call from replacing the adapter and its click
        // listener.
        if (adapter == null) {
            adapter = RvAdapter().apply {
                setOnItemClickListener(AdapterItemClickListener(this))
            }
            val dimen16 = DisplayUtil.dpToPx(10f)
            binding.rvData.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = 0
            }
            binding.rvData.setPadding(dimen16,0,dimen16,0)
            val layoutManager = GridLayoutManager(this, 2)

            binding.rvData.layoutManager = layoutManager
            binding.rvData.adapter = adapter
            binding.rvData.isNestedScrollingEnabled = false
        }

        // Called from the IO coroutine, so the UI work is launched on Main. A non-empty list is
        // appended with addData rather than replacing rows already shown.
        val onResult: (List<QuizModuleList>) -> Unit = { result ->
            lifecycleScope.launch(Dispatchers.Main) {
                if (result.isEmpty()) {
                    binding.empty.root.isVisible = true
                } else {
                    binding.empty.root.isVisible = false
                    adapter?.addData(result)
                }
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            // The lambda is passed to getList as its callback, and the list getList returns also
            // goes through onResult.
            val list = HealthTestRepository.cache.getList(false) {
                onResult(it)
            }
            onResult(list)
        }

        val backCall = onBackPressedDispatcher.addCallback {
            if (isBackAdEnabled()) {
                // When the back ad is allowed, finish waits for the ad flow's callback under the
                // scene "SleepTestList_Back". Otherwise the activity closes at once.
                showInterstitialAd("SleepTestList_Back") {
                    finish()
                }
            } else {
                finish()
            }
        }
        binding.ivBack.onClick {
            // Reuses the dispatcher callback so the arrow applies the same ad check as system
            // back.
            backCall.handleOnBackPressed()
        }
    }
}
