/*
 * The Parcelable base type for chat message payloads. Its subclasses cover plain text, AI text,
 * evaluation prompts and evaluation results. Each subclass fixes its own msgType, which
 * MessageDeserializer reads to rebuild the right class from JSON.
 */
package com.health.bloodsugar.dp.table

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class MessageContent(
    @MessageType val msgType: Int,
    val ext: String? = null
) : Parcelable {

    @Parcelize
    data class AiTextMessage(
        var content: String? = null,
        val replayContent: String,
        val replayId: Int,
        var contentShowAll: Boolean = true,
    ) : MessageContent(MessageType.AI_TEXT)

    @Parcelize
    data class EvaluateMessage(var evaluateResult: Int) : MessageContent(MessageType.EVALUATE) {
        companion object {
            /**
             * These are the values evaluateResult may hold; zero means no choice was made.
             */
            const val EVALUATE_RESULT_NOT_OPERATED = 0
            const val EVALUATE_RESULT_LIKE = 1
            const val EVALUATE_RESULT_DISLIKE = 2
        }
    }

    @Parcelize
    class EvaluateResultMessage : MessageContent(MessageType.EVALUATE_RESULT)

    @Parcelize
    data class TextMessage(val content: String) : MessageContent(MessageType.TEXT)

}
