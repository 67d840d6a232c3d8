/*
 * Shows the FAQ list as a full screen. initView wires the back button, adds a 12dp spacer header,
 * attaches the adapter and then asks the view model to load. createObserver feeds each list the
 * view model posts into the adapter, and opens the chat screen with the text of whichever question
 * is tapped.
 */
package com.health.bloodsugar.ui.aidoctor

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.health.bloodsugar.databinding.ActivityAiDoctorFaqBinding
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.utils.DisplayUtil
import com.ui.basers.onClick

class AiDoctorFaqActivity : BaseActivity<AiDoctorFaqViewModel>() {

    companion object

    private lateinit var mViewBind: ActivityAiDoctorFaqBinding
    private val faqAdapter: AiDoctorFaqAdapter by lazy { AiDoctorFaqAdapter() }

    override fun createObserver() {
        super.createObserver()
        // Each posted list replaces the rows through a diff: first the cached one, then the server
        // one if that request succeeds.
        viewModel.ui.faqList.observe(this) {
            faqAdapter.setDiffNewData(it.toMutableList(), null)
        }

        faqAdapter.ui.faqLiveData.observe(this) {
            EventReport.reportEvent("AI_FAQ_Question_Click")
            AiDoctorChatActivity.start(this, faq = it.content, from = "FAQ")
        }
    }

    override fun createContentView(): View {
        mViewBind = ActivityAiDoctorFaqBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.ivToolbarBack.onClick { finish() }
        EventReport.reportEvent("AI_FAQ_Show")
        faqAdapter.addHeaderView(View(this).apply {
            layoutParams = ViewGroup.LayoutParams(1, DisplayUtil.dpToPx(12f))
        })
        mViewBind.rvFaq.adapter = faqAdapter
        viewModel.requestData(lifecycleScope)
    }
}
