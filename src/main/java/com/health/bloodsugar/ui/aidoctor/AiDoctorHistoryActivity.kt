/*
 * Shows the saved AI doctor conversations in a list and lets the user open one in the chat screen
 * or delete it after a confirmation dialog, logging analytics events along the way. The view
 * model's conversations LiveData drives the adapter and the empty-state view. The adapter's
 * updated stream starts the delete flow, and its selected stream opens a chat. Data is requested
 * in initView and again in every onResume, so the list is reloaded whenever the screen comes back
 * to the foreground.
 */
package com.health.bloodsugar.ui.aidoctor

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.databinding.ActivityAiDoctorHistoryBinding
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.dialog.CommonTipDialog
import com.health.bloodsugar.utils.DisplayUtil
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.setOnClick

class AiDoctorHistoryActivity : BaseActivity<AiDoctorHistoryViewModel>() {

    companion object {}

    lateinit var mViewBind: ActivityAiDoctorHistoryBinding
    private val conversationAdapter by lazy {
        AiDoctorConversationAdapter(true)
    }

    override fun createObserver() {
        super.createObserver()
        // Each emission replaces the adapter data through a diff, and the empty view is visible
        // only when the list has no entries.
        viewModel.ui.conversations.observe(this) {
            conversationAdapter.setDiffNewData(it.toMutableList(), null)
            mViewBind.emptyBinding.root.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        // A value on the adapter's updated stream is treated as a delete request: only the confirm
        // button calls deleteConversation, while dismissAction just logs a cancel event.
        conversationAdapter.conversationObserver.value.updatedLiveData.observe(this) { entity ->
            EventReport.logEvent(EventReport, "AI_History_Delete_Click")
            EventReport.logEventWithParams("AI_ConfirmDelete_Show", "from" to "history")
            CustomApp.flavorCommon.beforeDialogShow()
            CommonTipDialog.Builder(R.string.App_Toast4, R.string.App_Ai33, R.drawable.sel_ai_doctor_confirm_bg).apply {
                setConfirmText(R.string.App_Confirm) {
                    EventReport.logEventWithParams("AI_ConfirmDelete_Yes_Click", "from" to "history")
                    viewModel.deleteConversation(lifecycleScope, entity)
                }
                CommonTipDialog.Builder.setCloseText(this, R.string.App_Out_Cancel)
                dismissAction = {
                    EventReport.logEventWithParams("AI_ConfirmDelete_Cancel_Click", "from" to "history")
                }
            }.build().show(supportFragmentManager, "")
        }
        conversationAdapter.conversationObserver.value.selectedLiveData.observe(this) {
            // Conversations without an id are ignored, and the id is converted with toInt before
            // it is passed to the chat screen.
            it.id?.let { conversationId ->
                EventReport.logEvent(EventReport, "AI_History_Record_Click")
                AiDoctorChatActivity.start(this, conversationId.toInt(), from = "History")
            }
        }
    }

    override fun createContentView(): View {
        mViewBind = ActivityAiDoctorHistoryBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.ivToolbarBack.setOnClick {
            finish()
        }
        EventReport.logEvent(EventReport, "AI_History_Show")
        viewModel.requestData(lifecycleScope)
        // 12dp spacer view added to the list
        conversationAdapter.addHeaderView(View(this).apply {
            layoutParams = ViewGroup.LayoutParams(1, DisplayUtil.dpToPx(12f))
        })
        mViewBind.rvHistory.adapter = conversationAdapter
    }

    override fun onResume() {
        super.onResume()
        // On first launch this runs right after the request in initView, so the list is loaded
        // twice; later resumes pick up changes made while another screen was in front.
        viewModel.requestData(lifecycleScope)
    }
}
