/*
 * Runs the AI doctor chat screen. The user's typed questions go from the input panel to the view
 * model, and the view model's LiveData streams for new, updated and deleted messages, the full
 * list and capture state drive the chat adapter and the panel's touch and keyboard locks. Taps
 * inside message items come back through the adapter's uiObserver streams and become view model
 * calls, ads or an evaluation dialog. A message parked in pendingMessage is re-sent only when a
 * VipChangeEvent with isBigChange arrives. The activity is also the panel's AiDoctorUiProxy and
 * answers isInterceptingTouch by scanning the adapter for an unfinished reply.
 */
package com.health.bloodsugar.ui.aidoctor

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.android.flowbus.flowObserver
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.databinding.ActivityAiDoctorChatBinding
import com.health.bloodsugar.dp.table.AIDoctorMessageEntity
import com.health.bloodsugar.dp.table.MessageContent
import com.health.bloodsugar.event.AiDoctorConversationDeleteEvent
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.dialog.CommonTipDialog
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.widget.aidoctor.AiDoctorInputPanel
import com.health.bloodsugar.ui.widget.aidoctor.AiDoctorUiProxy
import com.health.bloodsugar.ui.widget.aidoctor.KeyBoardUtils
import com.health.bloodsugar.utils.DisplayUtil
import com.health.bloodsugar.utils.logDebugWithTag
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.click
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType

class AiDoctorChatActivity : BaseActivity<AiDoctorChatViewModel>(), AiDoctorUiProxy {

    lateinit var mViewBind: ActivityAiDoctorChatBinding

    companion object {
        /**
         * The conversation id extra is written only when non-null, so initView reads its -1
         * default for a chat opened without one.
         */
        fun start(activity: BaseActivity<*>, conversationId: Int? = null, faq: String? = null, from: String = "Home_Consult") {
            val intent = Intent(activity, AiDoctorChatActivity::class.java).apply {
                conversationId?.let { putExtra("conversation_id", it) }
                putExtra("from", from)
                faq?.let { putExtra("intent_key_faq", it) }
            }
            activity.startActivity(intent)
        }
    }

    /**
     * The spacer header makes adapter positions run one per header ahead of indices in
     * chatAdapter.data, which the removal code in deletedIndex has to account for.
     */
    val chatAdapter by lazy {
        AiDoctorChatAdapter().apply {
            // Thin spacer header above the first message
            val view = View(this@AiDoctorChatActivity)
            view.layoutParams = ViewGroup.LayoutParams(1, DisplayUtil.dpToPx(10f))
            addHeaderView(view)
        }
    }

    override fun createObserver() {
        viewModel.ui.apply {
            newMessage.observe(this@AiDoctorChatActivity){
                // A new message with direct 1 and status 2 or 3 releases the panel's touch lock
                // before it is appended and the list is scrolled.
                if (it.direct == 1 && (it.status == 2 || it.status == 3)) {
                    mViewBind.inputPanel.interceptorTouch = false
                }
                chatAdapter.addData(ChatItemData(it))
                scrollToBottom()
            }
            flowObserver<VipChangeEvent>(lifecycle = Lifecycle.State.CREATED) {
                // Only a change flagged isBigChange resumes the parked message. Its status is
                // reset to 0 and shown, input is locked again, and it is re-sent through
                // adCloseAskToAiDoctor.
                if (it.isBigChange) {
                    pendingMessage?.let { message ->
                        message.status = 0
                        chatAdapter.updateMessage(message)
                        mViewBind.inputPanel.interceptorTouch = true
                        viewModel.adCloseAskToAiDoctor(message)
                    }
                }
            }
            chatItems.observe(this@AiDoctorChatActivity) {
                chatAdapter.setList(it)
                scrollToBottom(true)
                // With no current conversation the id falls back to -1 and counts as new, which
                // hides export and delete and shows the empty view.
                val conversationId = viewModel.repository.currentConversation?.id?:-1
                val isNew = conversationId == -1
                mViewBind.inputPanel.setShowExportAndDelete(!isNew)
                mViewBind.emptyBinding.root.isVisible = isNew
            }
            hintVisible.observe(this@AiDoctorChatActivity){
                mViewBind.inputPanel.showEvaluate = it
            }
            updatedMessage.observe(this@AiDoctorChatActivity) {
                // Status 2 unlocks touch. Status 1 with msgType 1 turns the evaluate hint on
                // instead, and the adapter is refreshed in every case.
                if (it.status == 2) {
                    mViewBind.inputPanel.interceptorTouch = false
                } else if (it.status == 1 && (it.content?.msgType == 1)) {
                    mViewBind.inputPanel.showEvaluate = true
                }
                chatAdapter.updateMessage(it)
            }
            deletedIndex.observe(this@AiDoctorChatActivity) {
                // The loop walks backwards so that removeAt does not shift indices it has not
                // reached yet. The header offset converts a data index to an adapter position:
                // with one header, data index 3 is notified as position 4.
                for (index in chatAdapter.data.indices.reversed()) {
                    if((chatAdapter.data[index] as ChatItemData).message.id == it){
                        chatAdapter.data.removeAt(index)
                        chatAdapter.notifyItemRemoved(chatAdapter.headerLayoutCount + index)
                    }
                }
            }
            capturing.observe(this@AiDoctorChatActivity) {
                // Loading is shown for as long as the view model reports a capture in progress.
                if(it) showLoading("") else dismissLoading()
            }
        }
        chatAdapter.uiObserver.apply {
            textLiveData.observe(this@AiDoctorChatActivity){
                mViewBind.inputPanel.binding.etInput.setText(it)
            }
            messageLiveData.observe(this@AiDoctorChatActivity){
                EventReport.logEvent("AI_Chat_NoNetwork_Refresh_Click")
                viewModel.retryAskToAiDoctor(it)
            }
            countLiveData.observe(this@AiDoctorChatActivity) {
                mViewBind.inputPanel.interceptorTouch = false
                viewModel.deleteMessage(it)
            }
            copyLiveData.observe(this@AiDoctorChatActivity) {
                mViewBind.inputPanel.interceptorTouch = false
                viewModel.updateMessage(lifecycleScope, it)
            }
            messageIndexLiveData.observe(this@AiDoctorChatActivity) {
                // The second pair value chooses the action. A value of 1 saves the evaluation at
                // once. A value of 2 stores the message in viewModel.currentMessage so the dialog
                // callback can reach it, and locks the keyboard while the dialog is open. The
                // callback unlocks the keyboard, saves with result 2 only on success, and clears
                // currentMessage.
                val type = it.second.toInt()
                if (type == 1) {
                    saveEvaluateResult(it.first, type)
                } else if (it.second.toInt() == 2) {
                    viewModel.currentMessage = it.first
                    EventReport.logEvent("AI_Chat_Feedback_Show")
                    AiDoctorEvaluateDialog().apply {
                        resultCallback = { success: Boolean ->
                            mViewBind.inputPanel.interceptorKeyboard = false
                            if (success) {
                                viewModel.currentMessage?.let { message ->
                                    saveEvaluateResult(message, 2)
                                }
                            }
                            viewModel.currentMessage = null
                        }
                    }.show(supportFragmentManager, "")
                    mViewBind.inputPanel.interceptorKeyboard = true
                }

            }
            deleteLiveData.observe(this@AiDoctorChatActivity) {
                // The message is reset and re-sent only when the reward ad reports a successful
                // load; onAdShow only shows a toast.
                AdControl.showRewardAd(
                    this@AiDoctorChatActivity,
                    "AI_Consulting_Ask",
                    object : SimpleAdShowCallBack() {
                        override fun onAdShow() {
                            ToastUtils.showLong(R.string.RewardAD_Toast)
                        }

                        override fun onAdLoadStateChanged(success: Boolean) {
                            if (success) {
                                it.status = 0
                                chatAdapter.updateMessage(it)
                                mViewBind.inputPanel.interceptorTouch = true
                                viewModel.adCloseAskToAiDoctor(it)
                            }
                        }
                    }
                )

            }
            retryLiveData.observe(this@AiDoctorChatActivity) {
                // The message is parked here before the sleep page opens. The VipChangeEvent
                // observer above picks it up again later.
                pendingMessage = it
                CustomApp.flavorCommon.openSleepPage(
                    this@AiDoctorChatActivity,
                    OpenFrom.AiConsulting
                )
            }
        }
        flowObserver<AiDoctorConversationDeleteEvent>(lifecycle = Lifecycle.State.CREATED) {
            val id = it.conversationId
            // The screen closes only when the deleted conversation is the one being shown;
            // deletions of other conversations are ignored.
            if (id == viewModel.repository.currentConversation?.id) {
                finish()
            }
        }
        mViewBind.inputPanel.ui.apply {
            booleanData.observe(this@AiDoctorChatActivity) {
                scrollToBottom(it)
            }
            stringData.observe(this@AiDoctorChatActivity) {
                // Sending the first message of a new chat hides the empty view and shows export
                // and delete without waiting for chatItems to fire.
                if(mViewBind.emptyBinding.root.isVisible){
                    mViewBind.emptyBinding.root.isVisible = false
                }
                if(mViewBind.inputPanel.binding.llyDeleteChat.isVisible.not()) mViewBind.inputPanel.setShowExportAndDelete(true)
                // The text is trimmed and converted to a String before it reaches doAskToAiDoctor.
                val content = it.trim().toString()
                viewModel.doAskToAiDoctor(content)
            }
            unitData.observe(this@AiDoctorChatActivity) {
                viewModel.sendEvaluateMessage()
                EventReport.logEvent("AI_Chat_ChooseScore_Show")
            }
        }
    }

    override fun createContentView(): View {
        mViewBind = ActivityAiDoctorChatBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun isAnswerActivity(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMarginDefault(mViewBind.clToolbar)
        val intent = getIntent()
        // A missing extra yields -1, which initData receives unchanged.
        val conversationId = intent.getIntExtra("conversation_id", -1)
        val from = intent.getStringExtra("from")
        EventReport.logEvent("AI_Chat_Show", "from" to (from?:""))
        intent.getStringExtra("intent_key_faq")?.let {
            mViewBind.inputPanel.binding.etInput.setText(it)
        }
        // The history entry is hidden only when from equals "History".
        mViewBind.llHistoryRecord.isVisible = from != "History"
        viewModel.initData(conversationId)
        mViewBind.rvChatContent.apply {
            adapter = chatAdapter
        }
        // Registering the proxy lets the panel call isInterceptingTouch below.
        mViewBind.inputPanel.uiProxy = this
        AdControl.preloadAd(ADType.REWARD)
        mViewBind.llHistoryRecord.click {
            EventReport.logEvent("AI_Chat_History_Click")
            startActivity(Intent(this,  AiDoctorHistoryActivity::class.java))
        }
        mViewBind.inputPanel.setOnListener(object : AiDoctorInputPanel.OnExportAndDeleteListener {
            override fun onDeleteChat() {
                EventReport.logEvent("AI_ConfirmDelete_Show",
                    "from" to "chat")
                CommonTipDialog.Builder(
                    R.drawable.sel_ai_doctor_confirm_bg,
                    getString(R.string.App_Toast4),
                    getString(R.string.App_Ai33)
                ).apply {
                    confirmText = getString(R.string.App_Confirm)
                    confirmAction = {
                        EventReport.logEvent("AI_ConfirmDelete_Yes_Click",
                            "from" to "chat")
                        viewModel.deleteConversation()
                    }
                    closeText = getString(R.string.App_Out_Cancel)
                    closeAction = null
                    dismissAction = {
                        EventReport.logEvent("AI_ConfirmDelete_Cancel_Click",
                            "from" to "chat")
                    }
                }.build().show(supportFragmentManager, "")
            }

            override fun onExportChat() {
                // The view model receives both the RecyclerView and the content container it
                // should capture, and it reports progress through capturing.
                val view = mViewBind.rvChatContent
                val capturedView = mViewBind.llyContent
                viewModel.captureRV(view, capturedView)
            }
        })
        mViewBind.ivToolbarBack.click {
            onBackPressed()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        mViewBind.inputPanel.run {
            // Only ACTION_DOWN is checked, against the panel's top edge in window coordinates. If
            // the panel's top is at y=1500, a touch at y=900 closes the keyboard. The event is
            // passed on to super in every case.
            if (ev.action == MotionEvent.ACTION_DOWN) {
                val location = intArrayOf(0, 0)
                this.getLocationInWindow(location)
                if (ev.y < location[1]) {
                    KeyBoardUtils.closeKeyBoard(context, this.binding.etInput)
                }
            }
            return super.dispatchTouchEvent(ev)
        }
    }

    override fun onBackPressed() {
        EventReport.logEvent("AI_Chat_Back_Click")
        // finish is called from both callbacks, so the screen closes whether the ad shows or fails
        // to load.
        AdControl.showInterAd(this, "AI_ConsultingChat_Back", object : SimpleAdShowCallBack(){
            override fun onAdShow() {
                finish()
            }

            override fun onAdLoadStateChanged(success: Boolean) {
                finish()
            }
        })
    }

    /**
     * The precondition is that message content is an EvaluateMessage, because the cast throws
     * otherwise. The result is written into that content, shown in the adapter, saved through the
     * view model, and then followed by sendEvaluateResultMessage.
     */
    private fun saveEvaluateResult(message: AIDoctorMessageEntity, result: Int) {
        val content = message.content as MessageContent.EvaluateMessage
        content.evaluateResult = result
        chatAdapter.updateMessage(message)
        viewModel.updateMessage(lifecycleScope, message)
        viewModel.sendEvaluateResultMessage()
    }

    /**
     * Each AI text message not yet fully shown is marked contentShowAll and collected. The whole
     * batch is saved in one updateMessage call, which is skipped when nothing changed.
     */
    override fun onPause() {
        super.onPause()
        val list: MutableList<AIDoctorMessageEntity> = mutableListOf()
        chatAdapter.data.let {
            for (i in it.size - 1 downTo 0) {
                val data = chatAdapter.data[i] as ChatItemData
                if(data.message.content is MessageContent.AiTextMessage) {
                    val content = data.message.content as MessageContent.AiTextMessage
                    if(!content.contentShowAll) {
                        content.contentShowAll = true
                        list.add(data.message)
                    }
                }
            }
        }
        val array = list.toTypedArray()
        if (array.isNotEmpty()) viewModel.updateMessage(lifecycleScope, *array)
    }

    /**
     * Returns true as soon as the newest-first scan finds an AI text message with direct 1 that
     * has status 0 or is not fully shown. Otherwise it returns false, and the scan time is logged
     * under the "aidoctor" tag.
     */
    override fun isInterceptingTouch(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val result = run {
            chatAdapter.data.let {
                for (i in it.size - 1 downTo 0) {
                    val data = chatAdapter.data[i] as ChatItemData
                    if(data.message.direct == 1 && (data.message.content is MessageContent.AiTextMessage)) {
                        if (data.message.status == 0) {
                            return@run true
                        } else {
                            val content = data.message.content as MessageContent.AiTextMessage
                            if(!content.contentShowAll) return@run true
                        }
                    }
                }
            }
            false
        }
        logDebugWithTag("time>>>${System.currentTimeMillis() - currentTimeMillis}", "aidoctor")
        return result
    }

    /**
     * Nothing happens when the adapter is empty. Unless anyway is true, nothing happens either
     * while the list can still scroll down.
     */
    private fun scrollToBottom(anyway: Boolean = false) {
        chatAdapter.itemCount.let {
            if (it == 0) {
                return
            } else if (anyway.not() && mViewBind.rvChatContent.canScrollVertically(1)) {
                return
            }
        }
        val layoutManager = mViewBind.rvChatContent.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // Int.MIN_VALUE equals LinearLayoutManager's invalid-offset marker, so the last item
            // is scrolled to without a fixed offset.
            layoutManager.scrollToPositionWithOffset(
                chatAdapter.itemCount - 1,
                Int.MIN_VALUE
            )
        } else {
            mViewBind.rvChatContent.scrollToPosition(chatAdapter.itemCount - 1)
        }
    }

    /**
     * Set only by retryLiveData and read by the VipChangeEvent observer; nothing shown here clears
     * it.
     */
    var pendingMessage: AIDoctorMessageEntity? = null
}
