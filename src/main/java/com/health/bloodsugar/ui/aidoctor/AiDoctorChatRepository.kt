/*
 * Keeps one AI doctor chat conversation and its messages in the local database, and runs the
 * question-and-answer exchange with the server. A caller either loads an existing conversation
 * with initConversation or leaves it null, in which case the first sendMessage creates one; every
 * later write uses currentConversation's id. sendMessage stores a user question. receiverMessage
 * then stores a placeholder reply whose status decides whether an ad, a request or a no-network
 * state comes next. doAskToAiDoctor fills that placeholder with the server answer. receiverMessage
 * and doAskToAiDoctor share chatCount and adShown to space out the rewarded-ad gate.
 */
package com.health.bloodsugar.ui.aidoctor

import com.health.bloodsugar.CTX
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.AIDoctorConversationEntity
import com.health.bloodsugar.dp.table.AIDoctorMessageEntity
import com.health.bloodsugar.dp.table.MessageContent
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.NetworkUtil
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.network.entity.req.AiDoctorQuestionReq
import com.health.bloodsugar.track.EventReport

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import poly.ad.core.ADType

class AiDoctorChatRepository {
    /**
     * Null until a conversation is loaded or created. Most queries below fall back to id -1
     * without one, but msgCount falls back to 0.
     */
    var currentConversation: AIDoctorConversationEntity? = null
    /**
     * Creation time in milliseconds, as text. It is sent as the time parameter of every answer
     * report, so all answers from one repository instance share this value.
     */
    val sessionId: String = System.currentTimeMillis().toString()
    /**
     * receiverMessage gates a non-VIP user on chatCount % 3 == 0, so counts 0, 3 and 6 land on the
     * ad gate.
     */
    var chatCount = 0
    /**
     * When true, receiverMessage skips the ad gate; doAskToAiDoctor resets it after each answer.
     */
    var adShown = false

    suspend fun initConversation(currentConversationId: Int) {
        // -1 means a new chat: currentConversation stays null and checkFirstMessage creates the
        // row on the first send.
        if (currentConversationId == -1) return
        currentConversation =
            SQLDatabase.getDatabase().aiDoctorConversationDao.queryConversation(currentConversationId)
    }

    suspend fun loadChatMessage(): List<AIDoctorMessageEntity> {
        return withContext(Dispatchers.IO) {
            SQLDatabase.getDatabase().aiDoctorMessageDao
                .queryAllMessage(currentConversation?.id ?: -1)
        }
    }

    private suspend fun checkFirstMessage() {
        // The conversation is created only once, on the first text message.
        if (currentConversation != null) return
        val insertOrUpdate = SQLDatabase.getDatabase().aiDoctorConversationDao.insertOrUpdate(
            AIDoctorConversationEntity().apply {
                this.timestamp = System.currentTimeMillis()
            }
        )

        // insertOrUpdate returns row ids, and the last one belongs to the new conversation. It is
        // read back so currentConversation holds the stored id.
        val newConversationId = insertOrUpdate.last().toInt()
        this@AiDoctorChatRepository.currentConversation =
            SQLDatabase.getDatabase().aiDoctorConversationDao.queryConversation(
                    newConversationId,
                )
    }

    suspend fun sendMessage(message: String): AIDoctorMessageEntity {
        return withContext(Dispatchers.IO) {
            // Must run before the entity is built, so conversationId gets the real id rather than
            // -1.
            checkFirstMessage()
            val content = MessageContent.TextMessage(content = message)
            val timestamp = System.currentTimeMillis()
            // direct 0 marks a user message, the only kind receiverMessage accepts; status 1 is
            // the same value doAskToAiDoctor sets on an answered reply.
            val entity = AIDoctorMessageEntity(
                content = content,
                conversationId = currentConversation?.id ?: -1,
                direct = 0,
                status = 1,
                timestamp = timestamp,
            )
            val insertOrUpdate =
                SQLDatabase.getDatabase().aiDoctorMessageDao.insertOrUpdate(entity)
            val newMessageId = insertOrUpdate.last().toInt()
            // The insert id is copied onto the entity so callers can refer to it, for example as
            // replayId in receiverMessage.
            entity.id = newMessageId
            withContext(Dispatchers.IO) {
                // Makes this message the conversation's latest and moves the conversation's
                // timestamp to it.
                currentConversation?.let {
                    it.lastMessage = entity
                    it.timestamp = entity.timestamp
                    SQLDatabase.getDatabase().aiDoctorConversationDao.insertOrUpdate(it)
                }
            }
            entity
        }
    }

    suspend fun sendEvaluateMesssage(): AIDoctorMessageEntity {
        return withContext(Dispatchers.IO) {
            // A direct 1 EvaluateMessage(0). It does not call checkFirstMessage, so without an
            // earlier sendMessage its conversationId is -1.
            val entity = AIDoctorMessageEntity(
                content = MessageContent.EvaluateMessage(0),
                conversationId = currentConversation?.id ?: -1,
                direct = 1,
                status = 1,
                timestamp = System.currentTimeMillis(),
            )
            val insertOrUpdate = SQLDatabase.getDatabase().aiDoctorMessageDao.insertOrUpdate(
                    entity,
                )
            val newMessageId = insertOrUpdate.last().toInt()
            entity.id = newMessageId
            entity
        }
    }

    suspend fun sendEvaluateResultMesssage(): AIDoctorMessageEntity {
        return withContext(Dispatchers.IO) {
            // Built like sendEvaluateMesssage; neither method updates the conversation's
            // lastMessage.
            val entity = AIDoctorMessageEntity(
                content = MessageContent.EvaluateResultMessage(),
                conversationId = currentConversation?.id ?: -1,
                direct = 1,
                status = 1,
                timestamp = System.currentTimeMillis(),
            )
            val insertOrUpdate = SQLDatabase.getDatabase().aiDoctorMessageDao.insertOrUpdate(entity)
            val newMessageId = insertOrUpdate.last().toInt()
            entity.id = newMessageId
            entity
        }
    }

    suspend fun deleteMessage(messageId: Int) {
        withContext(Dispatchers.IO) {
            // Deletes the message only when it belongs to the current conversation's id.
            SQLDatabase.getDatabase().aiDoctorMessageDao
                .delete(messageId, currentConversation?.id ?: -1)
        }
    }

    suspend fun deleteConversation() {
        withContext(Dispatchers.IO) {
            // Does nothing without a conversation; currentConversation still holds the deleted
            // entity afterwards.
            val entity = currentConversation ?: return@withContext null
            SQLDatabase.getDatabase().aiDoctorConversationDao.delete(entity)
        }
    }

    suspend fun msgCount(): Int {
        return withContext(Dispatchers.IO) {
            SQLDatabase.getDatabase().aiDoctorMessageDao
                .count(currentConversation?.id ?: 0)
        }
    }

    suspend fun receiverMessage(entity: AIDoctorMessageEntity): AIDoctorMessageEntity {
        return withContext(Dispatchers.IO) {
            // Only user-sent (direct 0) messages can be answered, and the content cast below also
            // expects a TextMessage.
            if (entity.direct != 0) {
                throw IllegalArgumentException("AIDoctor消息类型只能设置发送类型消息")
            }
            val question = (entity.content as MessageContent.TextMessage).content
            // Every third question of a non-VIP user waits for a rewarded ad (3) when one can be shown;
            // otherwise the answer is pending (0), or failed (2) without network.
            val messageStatus = if ((if (UserControl.isVip()) 1 else chatCount) % 3 != 0 || adShown) {
                if (NetworkUtil.isNetworkAvailable(CTX.context)) {
                    0
                } else {
                    2
                }
            } else {
                if (!UserControl.isVip()) {
                    if (AdControl.canShowAd(ADType.REWARD, "")) {
                        3
                    } else {
                        if (NetworkUtil.isNetworkAvailable(CTX.context)) {
                            0
                        } else {
                            2
                        }
                    }
                } else {
                    if (NetworkUtil.isNetworkAvailable(CTX.context)) {
                        0
                    } else {
                        2
                    }
                }
            }
            // Placeholder reply: content and replayContent both start as the question, and
            // doAskToAiDoctor later overwrites content with the answer.
            val receiverMessage = AIDoctorMessageEntity(
                content = MessageContent.AiTextMessage(
                    content = question,
                    replayContent = question,
                    replayId = entity.id ?: -1,
                ),
                conversationId = currentConversation?.id ?: -1,
                direct = 1,
                status = messageStatus,
                timestamp = System.currentTimeMillis(),
            )
            val insertOrUpdate =
                SQLDatabase.getDatabase().aiDoctorMessageDao.insertOrUpdate(
                    receiverMessage,
                )
            val newMessageId = insertOrUpdate.last().toInt()
            // Read back from the database so the returned entity carries its new id.
            val newMessage =
                SQLDatabase.getDatabase().aiDoctorMessageDao.queryMessage(
                    newMessageId, receiverMessage.conversationId
                )
            newMessage!!
        }
    }

    suspend fun updateDoctorMessage(vararg value: AIDoctorMessageEntity) {
        withContext(Dispatchers.IO) {
            SQLDatabase.getDatabase().aiDoctorMessageDao.insertOrUpdate(*value)
        }
    }

    suspend fun doAskToAiDoctor(
        question: String,
        receiverMessage: AIDoctorMessageEntity,
        isCancelled: () -> Boolean = { false },
        refreshMessage: (AIDoctorMessageEntity) -> Unit,
    ) {
        // Sends the question with the conversation's stored context, or null when there is no
        // conversation.
        val resp = NetApi.shared
            .requestWithNetApi {
                NetApi.shared.apiService.askAiDoctor(
                    AiDoctorQuestionReq(question, currentConversation?.context)
                )
            }
        val body = resp.data
        // On a request error, unless the caller has cancelled, the placeholder becomes failed
        // (status 2) with a fresh timestamp, and is saved and shown.
        if (resp.exception != null) {
            if (isCancelled()) {
                return
            }
            EventReport.reportEvent("AI_Chat_NoNetwork_Show")
            receiverMessage.status = 2
            receiverMessage.timestamp = System.currentTimeMillis()
            SQLDatabase.getDatabase().aiDoctorMessageDao.insertOrUpdate(receiverMessage)
            refreshMessage(receiverMessage)
            return
        }
        // A missing body with no error returns silently and leaves the placeholder in its earlier
        // status.
        if (body == null) return

        // After cancellation the answer is dropped without touching the stored placeholder or the
        // counters.
        if (isCancelled()) return

        val messageContent = receiverMessage.content as MessageContent.AiTextMessage
        receiverMessage.status = 1
        // The server time is multiplied by 1000, so 1_000 becomes 1_000_000, matching the
        // millisecond timestamps stored by the other methods.
        receiverMessage.timestamp = body.timestamp * 1000
        messageContent.content = body.answer
        messageContent.contentShowAll = false
        val messageDao = SQLDatabase.getDatabase().aiDoctorMessageDao
        messageDao.insertOrUpdate(receiverMessage)
        currentConversation?.let {
            // Stores the context returned by the server so the next doAskToAiDoctor request sends
            // it.
            if (body.context != it.context) {
                it.context = body.context
            }
            it.lastMessage = receiverMessage
            it.timestamp = receiverMessage.timestamp
            SQLDatabase.getDatabase().aiDoctorConversationDao.insertOrUpdate(it)
        }
        // A VIP count is set to 1 and then bumped to 2. A non-VIP count goes up by one, so 2
        // becomes 3 and the next question hits the ad gate.
        chatCount = if (UserControl.isVip()) 1 else chatCount
        chatCount += 1
        adShown = false
        EventReport.reportWithParams(
            "Sum_AIConsulting_Answer", arrayOf(
                "time" to sessionId
            )
        )
        // The caller is refreshed on both the failure path and the success path with the same
        // placeholder object.
        refreshMessage(receiverMessage)
    }
}
