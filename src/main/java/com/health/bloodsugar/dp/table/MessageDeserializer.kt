/*
 * A Gson deserializer that reads msgType first and then decodes the whole object as the matching
 * MessageContent subclass. Codes it does not recognise become a bare MessageContent marked
 * UNKNOWN.
 */
package com.health.bloodsugar.dp.table

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class MessageDeserializer : JsonDeserializer<MessageContent> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): MessageContent? {
        val jsonObject = json.asJsonObject
        // If the msgType field is absent, this line throws.
        val msgType = jsonObject.get("msgType").asInt
        // The shared Gson has no adapter for MessageContent, so decoding a subclass here does not
        // call back into this deserializer.
        val gson = GsonUtils.getGson()
        return when (msgType) {
            MessageType.TEXT -> {
                gson.fromJson(json, MessageContent.TextMessage::class.java)
            }
            MessageType.EVALUATE -> {
                gson.fromJson(json, MessageContent.EvaluateMessage::class.java)
            }
            MessageType.EVALUATE_RESULT -> {
                gson.fromJson(json, MessageContent.EvaluateResultMessage::class.java)
            }
            MessageType.AI_TEXT -> {
                gson.fromJson(json, MessageContent.AiTextMessage::class.java)
            }
            else -> {
                // For unrecognised codes, every other field, ext included, is discarded.
                MessageContent(MessageType.UNKNOWN)
            }
        }
    }
}
