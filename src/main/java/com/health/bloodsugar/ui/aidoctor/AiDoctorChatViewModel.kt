/*
 * Runs the AI doctor chat screen: each action starts a coroutine that calls the shared
 * AiDoctorChatRepository and then publishes the result through the LiveData fields of UiObserver,
 * which the screen observes. initData must run first, because it sets up the conversation before
 * any messages are loaded. The ask, ad-close and retry paths all go through the repository's
 * doAskToAiDoctor, passing a callback that posts each updated message. Both AtomicBoolean flags
 * are public; within this class askingFlag is only read and retrying is only cleared. captureRV
 * also saves the chat list to the gallery as a series of images.
 */
package com.health.bloodsugar.ui.aidoctor

import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CTX
import com.health.bloodsugar.dp.table.AIDoctorMessageEntity
import com.health.bloodsugar.dp.table.MessageContent
import com.health.bloodsugar.event.AiDoctorConversationDeleteEvent
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.utils.capture.CapturePictureUtils
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AiDoctorChatViewModel : BaseViewModel() {

    val repository: AiDoctorChatRepository = AiDoctorChatRepository()

    /**
     * Cleared when a retry ends, either because the message holds no AI text or because the
     * repository's callback fired; nothing in this class sets it to true.
     */
    val retrying: AtomicBoolean = AtomicBoolean(false)

    var currentMessage: AIDoctorMessageEntity? = null

    private var sendJob: Job? = null

    /**
     * Passed to the repository as a lambda, so each call reads the flag's current value rather
     * than the value it had at launch.
     */
    val askingFlag = AtomicBoolean(false)

    /**
     * Created on first access and holds every LiveData the screen observes.
     */
    val ui by lazy { UiObserver() }

    fun initData(sendEvaluate: Int) {
        // The order matters: messages load only after initConversation finishes, because
        // loadChatMessage reads currentConversation.
        viewModelScope.launch {
            repository.initConversation(sendEvaluate)
            loadChatMessage()
        }
    }

    /**
     * 加载所有消息。
     */
    suspend fun loadChatMessage() {
        val doctorMessages = repository.loadChatMessage()
        val chatItems = doctorMessages.map { ChatItemData(it) }
        ui.chatItems.postValue(chatItems)
        // If currentConversation is null, the left side compares null with -1 and is true, so the
        // hint then depends only on finding a message with direct 1, status 1 and msgType 1.
        val hasPendingFailed = repository.currentConversation?.id != -1 &&
                chatItems.any { chatItem ->
                    chatItem.message.direct == 1 &&
                            chatItem.message.status == 1 &&
                            chatItem.message.content?.msgType == 1
                }
        ui.hintVisible.postValue(hasPendingFailed)
    }

    /**
     * 发送消息provide到AI医生
     */
    fun doAskToAiDoctor(userInput: String) {
        viewModelScope.launch {
            EventReport.reportWithParams(
                "Sum_AIConsulting_Ask",
                arrayOf("time" to repository.sessionId)
            )
            // The user message is posted first, then its receiver message; the real ask only runs
            // when the receiver status is neither 3 nor 2.
            val sendMessage = repository.sendMessage(userInput)
            ui.newMessage.postValue(sendMessage)
            val receiverMessage = repository.receiverMessage(sendMessage)
            ui.newMessage.postValue(receiverMessage)
            //显示广告report
            if (receiverMessage.status == 3) {
                EventReport.report("AI_Chat_RewardedAd_Show")
                return@launch
            }
            //无网络reprot
            if (receiverMessage.status == 2) {
                EventReport.report("AI_Chat_NoNetwork_Show")
                return@launch
            }
            // The receiver message posted above is passed in, and each callback update is posted
            // as a change to it.
            repository.doAskToAiDoctor(userInput, receiverMessage, { askingFlag.get() }) { it ->
                ui.updatedMessage.postValue(it)
            }
        }
    }


    /**
     * 关闭广告时
     */
    fun adCloseAskToAiDoctor(doctorMessage: AIDoctorMessageEntity) {
        viewModelScope.launch {
            val content = doctorMessage.content
            if (content !is MessageContent.AiTextMessage) {
                return@launch
            }
            val replayContent = content.replayContent ?: return@launch
            // The ad is marked as shown before the stored replay text is asked again; a message
            // without AI text or without replayContent is skipped.
            repository.adShown = true
            repository.doAskToAiDoctor(replayContent, doctorMessage) {
                ui.updatedMessage.postValue(it)
            }
        }
    }

    /**
     * 重试
     */
    fun retryAskToAiDoctor(doctorMessage: AIDoctorMessageEntity) {
        viewModelScope.launch {
            val content = doctorMessage.content
            if (content !is MessageContent.AiTextMessage) {
                retrying.set(false)
                return@launch
            }
            val userInput = content.replayContent
            // The status is captured before the call, so the UI is notified only when the retry
            // actually changes it.
            val originalStatus = doctorMessage.status
            repository.doAskToAiDoctor(userInput, doctorMessage) { updated ->
                retrying.set(false)
                if (originalStatus != updated.status) {
                    ui.updatedMessage.postValue(updated)
                }
            }
        }
    }

    fun updateMessage(lifecycleScope: LifecycleCoroutineScope, vararg messageEntitys: AIDoctorMessageEntity) {
        // This runs on the caller's lifecycle scope, so the write stops when that lifecycle ends,
        // not when this ViewModel is cleared.
        lifecycleScope.launch { repository.updateDoctorMessage(*messageEntitys) }
    }

    /**
     * 删除消息
     */
    fun deleteMessage(id: Int) {
        viewModelScope.launch {
            repository.deleteMessage(id)
            // Observers receive the id that was passed in.
            ui.deletedIndex.postValue(id)
        }
    }

    /**
     * 生成一条评估消息并通知界面
     */
    fun sendEvaluateMessage() {
        viewModelScope.launch {
            val receiverMessage = repository.sendEvaluateMesssage()
            ui.newMessage.postValue(receiverMessage)
        }
    }

    fun sendEvaluateResultMessage() {
        viewModelScope.launch {
            val receiverMessage = repository.sendEvaluateResultMesssage()
            ui.newMessage.postValue(receiverMessage)
        }
    }

    fun testAddSend(userInput: String) {
        viewModelScope.launch {
            // Sends 501 inputs numbered by suffix (input0, input1, …), each followed by its
            // receiver message, and then logs the repository's message count.
            repeat(501) {
                val sendMessage = repository.sendMessage(userInput + it)
                ui.newMessage.postValue(sendMessage)
                val receiverMessage = repository.receiverMessage(sendMessage)
                ui.newMessage.postValue(receiverMessage)
            }
            val msgCount = repository.msgCount()
            logDebugWithTag("msgCount>>>$msgCount", "chatdebug")
        }
    }

    fun captureRV(
        recyclerView: RecyclerView,
        layoutBg: ViewGroup
    ) {
        viewModelScope.launch {
            try {
                // This stays true when the adapter is null or has no items, because no snapshot is
                // attempted.
                var allSave = true
                recyclerView.adapter?.let {
                    val count = CapturePictureUtils.defaultCount
                    // The number of batches is rounded up: with 25 items and a count of 10, n = 2
                    // + 1 = 3, starting at items 0, 10 and 20, and only i = 2 is flagged as last.
                    val n = it.itemCount / count + (if (it.itemCount % count != 0) 1 else 0)
                    for (i in 0 until n) {
                        val bitmap = CapturePictureUtils.snapshotByRecyclerView(
                            layoutBg,
                            recyclerView,
                            i * count,
                            i == n - 1
                        )
                        if (bitmap != null) {
                            CapturePictureUtils.saveBitmapToGallery(
                                CTX.application.applicationContext,
                                bitmap
                            )
                        } else {
                            // One failed snapshot switches the toast to App_Toast3, but the
                            // remaining batches are still captured.
                            allSave = false
                        }
                    }
                    // Runs once after all batches, and only when an adapter exists.
                    CapturePictureUtils.recycleCachedBitmaps()
                }
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(CtxActivityManger.getTopActivity()?.getString(if (allSave) R.string.App_Toast2 else R.string.App_Toast3))
                    // Set directly with value, which is allowed here because this block runs on
                    // the main dispatcher.
                    ui.capturing.value = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(CtxActivityManger.getTopActivity()?.getString(R.string.App_Toast2))
                    ui.capturing.value = false
                }
            }
        }
    }

    fun deleteConversation() {
        viewModelScope.launch {
            repository.deleteConversation()
            // The conversation is read after the deletion, so the event is sent only when it and
            // its id are still non-null.
            repository.currentConversation?.let {
                it.id?.let { it1 ->
                    val eventBus = ApplicationScopeViewModelProvider.a() as EventBusCore
                    eventBus.e(
                        AiDoctorConversationDeleteEvent(
                            it1
                        ),
                        AiDoctorConversationDeleteEvent::class.java.name
                    )
                }
            }
            // The toast is shown even when no event was sent.
            ToastUtils.showShort(R.string.App_Delete3)
        }
    }

    /**
     * Coroutines update these fields with postValue, while capturing is set directly on the main
     * thread.
     */
    class UiObserver {
        val newMessage = MutableLiveData<AIDoctorMessageEntity>()
        val updatedMessage = MutableLiveData<AIDoctorMessageEntity>()
        val chatItems = MutableLiveData<List<ChatItemData>>()
        val deletedIndex = MutableLiveData<Int>()
        val capturing = MutableLiveData<Boolean>()
        val hintVisible = MutableLiveData<Boolean>()
    }
}
