/*
 * Tells a list differ whether two conversation rows are the same conversation, matched by id. It
 * also tells whether the row's shown content is unchanged, judged only by the last message's id,
 * timestamp and text.
 */
package com.health.bloodsugar.ui.aidoctor

import androidx.recyclerview.widget.DiffUtil
import com.health.bloodsugar.dp.table.AIDoctorConversationEntity
import com.health.bloodsugar.dp.table.MessageContent

class ConversationDiffCallback : DiffUtil.ItemCallback<AIDoctorConversationEntity>() {
    override fun areItemsTheSame(oldItem: AIDoctorConversationEntity, newItem: AIDoctorConversationEntity): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: AIDoctorConversationEntity, newItem: AIDoctorConversationEntity): Boolean {
        // All three checks must pass. If both rows lack a last message, id and timestamp match as
        // null, but the run block returns false, so the row is always treated as changed.
        return oldItem.lastMessage?.id == newItem.lastMessage?.id &&
                oldItem.lastMessage?.timestamp == newItem.lastMessage?.timestamp &&
                kotlin.run {
                    val oldContent = oldItem.lastMessage?.content
                    val newContent = newItem.lastMessage?.content
                    return@run if (oldContent == null || newContent == null) {
                        false
                    } else {
                        if (oldContent is MessageContent.TextMessage && newContent is MessageContent.TextMessage) {
                            oldContent.content == newContent.content
                        } else if (oldContent is MessageContent.AiTextMessage && newContent is MessageContent.AiTextMessage) {
                            oldContent.content == newContent.content
                        } else {
                            // Mixed content types, or any other subtype, count as changed. For
                            // example, two picture messages with equal id and timestamp still
                            // return false.
                            false
                        }
                    }
                }
    }
}
