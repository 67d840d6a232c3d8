/*
 * Shows the AI doctor home screen, with a FAQ list fed by AiDoctorHomeViewModel, buttons into chat
 * and history, and a back-to-top button driven by scroll position. initView wires the views and
 * starts the FAQ request. createObserver feeds each posted FAQ list into the adapter and opens a
 * chat when the adapter reports a tapped question. Leaving runs through an interstitial ad, and
 * the screen finishes from its callback.
 */
package com.health.bloodsugar.ui.aidoctor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.databinding.ActivityAiDoctorHomeBinding
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.utils.NewBarUtils
import com.ui.basers.onClick
import poly.ad.callback.SimpleAdShowCallBack

class AiDoctorHomeActivity : BaseActivity<AiDoctorHomeViewModel>() {

    /**
     * Assigned in createContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBind: ActivityAiDoctorHomeBinding

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, AiDoctorHomeActivity::class.java))
    }
    private val faqAdapter by lazy { AiDoctorFaqAdapter() }

    override fun createContentView(): View {
        mViewBind = ActivityAiDoctorHomeBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMarginDefault(mViewBind.toolbar)
        EventReport.reportEvent("Al_Home_Show")

        mViewBind.rvQa.adapter = faqAdapter
        mViewBind.rvQa.isNestedScrollingEnabled = false

        // Results arrive twice at most, cached then fresh, through viewModel.ui.faqLiveData
        // observed in createObserver.
        viewModel.requestFaqData(lifecycleScope)

        mViewBind.clConsulting.onClick {
            EventReport.reportEvent("AI_Home_Consult_Click")
            AiDoctorChatActivity.start(this)
        }
        mViewBind.llHistoryRecord.onClick {
            EventReport.reportEvent("AI_Home_History_Click")
            startActivity(Intent(this, AiDoctorHistoryActivity::class.java))
        }

        mViewBind.ivToolbarBack.onClick { onBackPressed() }

        // 滚动超过阈值时显示回到顶部按钮
        var oldScrollY = 0f
        // Compares each offset with the previous one so flyTop changes only when 360 px is
        // crossed; e.g. 300 to 400 shows it, 400 to 200 hides it, 100 to 200 does nothing.
        mViewBind.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, _, _ ->
            if (oldScrollY < 360 && scrollY >= 360) {
                mViewBind.flyTop.visibility = View.VISIBLE
            } else if (oldScrollY > 360 && scrollY <= 360) {
                mViewBind.flyTop.visibility = View.GONE
            }
            oldScrollY = scrollY.toFloat()
        }
        mViewBind.flyTop.onClick {
            EventReport.reportEvent("AI_Home_Top_Click")
            mViewBind.scrollView.smoothScrollTo(0, 0)
        }

    }


    /**
     * Skips super, so the screen closes only from the ad callback: finish runs when the
     * interstitial shows or its loading state changes.
     */
    override fun onBackPressed() {
        EventReport.reportEvent("AI_Home_Back_Click")
        AdControl.showInterAd(this, "AI_Consulting_Back", object : SimpleAdShowCallBack() {
            override fun onAdShow() {
                finish()
            }

            override fun onAdLoadStateChanged(isLoading: Boolean) {
                finish()
            }
        })
    }

    override fun isAnswerActivity() = true

    override fun createObserver() {
        viewModel.ui.faqLiveData.observe(this) {
            faqAdapter.setDiffNewData(it.toMutableList())
        }
        // The adapter publishes the tapped FAQ through its own LiveData; its content goes to the
        // chat screen tagged "Home_Question".
        faqAdapter.ui.faqLiveData.observe(this) {
            EventReport.reportEvent("AI_Home_Question_Click")
            AiDoctorChatActivity.start(this, faq = it.content, from = "Home_Question")
        }
    }
}
